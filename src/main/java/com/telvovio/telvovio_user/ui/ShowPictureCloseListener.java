/*
 * Closes ShowPictureActivity on a click; the action code is stored, but code 0 and every other
 * code both call finish(), so the code does not change behaviour.
 */
package com.telvovio.telvovio_user.ui;

import android.view.View;

public final class ShowPictureCloseListener implements View.OnClickListener {

    public final ShowPictureActivity activity;
    public final int action;

    public ShowPictureCloseListener(ShowPictureActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;

            default:
                activity.finish();
                break;
        }
    }
}
