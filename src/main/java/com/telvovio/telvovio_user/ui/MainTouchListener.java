/*
 * On each touch whose action is 0 (MotionEvent.ACTION_DOWN), makes the activity's factorRowA
 * visible. It returns false for every event, so the view's normal touch handling still runs.
 */
package com.telvovio.telvovio_user.ui;

import android.view.MotionEvent;
import android.view.View;

public final class MainTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public MainTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = MainActivity.DEFAULT_VALUE;
        if (motionEvent.getAction() == 0) {
            activity.factorRowA.setVisibility(View.VISIBLE);
            return false;
        }
        return false;
    }
}
