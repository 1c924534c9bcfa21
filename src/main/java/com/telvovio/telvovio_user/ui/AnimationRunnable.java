/*
 * Runs one of two steps that retire MainActivity's service-start hint. Mode 0 stops the running
 * view animation and fades the hint out while sliding it 10 pixels down over 400 ms, then
 * schedules itself in mode 1 as the end action. Any other mode hides the view and restores its
 * alpha and translation.
 */
package com.telvovio.telvovio_user.ui;

import android.view.View;

public final class AnimationRunnable implements Runnable {
    public final int mode;
    public final UpdateReceiver receiver;

    public AnimationRunnable(UpdateReceiver receiver, int mode) {
        this.mode = mode;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Step 1: fade out then hide
                MainActivity activity = receiver.activity;
                // clearAnimation stops the endless shake that UpdateReceiver started; otherwise
                // the shake would keep running under the fade.
                activity.serviceStartHint.clearAnimation();
                activity.serviceStartHint.animate()
                        .alpha(0f)
                        .translationY(10f)
                        .setDuration(400)
                        .withEndAction(new AnimationRunnable(receiver, 1))
                        .start();
                break;
                // Step 2: hide the view
            default:
                activity = this.receiver.activity;
                activity.serviceStartHint.setVisibility(View.GONE);
                // Restoring alpha 1 and translation 0 undoes the fade-out, so the hidden view
                // holds its default values.
                activity.serviceStartHint.setAlpha(1f);
                activity.serviceStartHint.setTranslationY(0f);
                break;
        }
    }
}
