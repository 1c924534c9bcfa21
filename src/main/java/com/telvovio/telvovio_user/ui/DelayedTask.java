/*
 * Runs one of two deferred UI actions picked by mode, and the cast applied to target depends on
 * that mode. Mode 0 expects a ResultCallbacks whose own target is a LoginActivity; every other
 * mode expects a MainActivity and refreshes its service adapter.
 */
package com.telvovio.telvovio_user.ui;

import android.content.Intent;

public final class DelayedTask implements Runnable {

    public final int mode;
    public final Object target;

    public DelayedTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                try {
                    // Waits 500 ms before opening the code screen; an interrupt is only printed,
                    // and the launch still goes ahead.
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                LoginActivity loginActivity = (LoginActivity) ((ResultCallbacks)target).target;

                Intent intent = new Intent(loginActivity, CodeActivity.class);
                intent.putExtra("mobile", loginActivity.edt_phone.getText().toString());
                intent.putExtra("name", "");
                intent.putExtra("family", "");
                intent.putExtra("refral", "");
                intent.putExtra("login", true);
                loginActivity.startActivity(intent);
                return;

            default:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.serviceAdapter.notifyDataSetChanged();
                return;
        }
    }
}
