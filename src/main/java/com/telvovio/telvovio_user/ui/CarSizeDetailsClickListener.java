package com.telvovio.telvovio_user.ui;

import android.view.View;

/**
 * Every action code, known or not, ends in throw null, which raises a NullPointerException.
 * getClass() runs first, so a null activity fails at that call.
 */
public final class CarSizeDetailsClickListener implements View.OnClickListener {

    public final int action;

    public final CharckDetailsCarSizeActivity activity;

    public CarSizeDetailsClickListener(CharckDetailsCarSizeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.getClass();
                throw null;

            case 1:
                activity.getClass();
                throw null;

            case 2:
                activity.getClass();
                throw null;

            case 3:
                activity.getClass();
                throw null;

            default:
                activity.getClass();
                throw null;
        }
    }
}
