/*
 * Runs as a callback that only dismisses the owning MainActivity's profileDialog; it keeps no
 * other state.
 */
package com.telvovio.telvovio_user.ui;

public final class MainDialogDismissListener implements app.list.SimpleCallback {
    public final MainActivity activity;

    public MainDialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.profileDialog.dismiss();
    }
}
