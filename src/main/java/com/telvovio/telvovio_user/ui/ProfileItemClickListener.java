/*
 * Forwards a click to one of two buttons found by id inside ProfileActivity's invite dialog, so
 * those buttons' own listeners do the work. Action 0 picks the first button and any other number
 * picks the second.
 */
package com.telvovio.telvovio_user.ui;

import android.view.View;

public final class ProfileItemClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public final int action;
    public final String code;

    public ProfileItemClickListener(ProfileActivity profileActivity, String str, int i) {
        action = i;
        activity = profileActivity;
        code = str;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // The lookup happens at click time, so dialogInviteFreinds must already exist with
                // its content view set.
                activity.dialogInviteFreinds.findViewById(2131296369).performClick();
                return;
            default:
                activity.dialogInviteFreinds.findViewById(2131296573).performClick();
        }
    }
}
