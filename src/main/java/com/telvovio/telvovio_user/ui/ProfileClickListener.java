/*
 * Lets extra views and dialog buttons reuse the click handlers already attached to
 * ProfileActivity's views. Most actions call performClick on a view held by the activity, so that
 * view's own listener does the work. Actions 0, 10 and 13 only dismiss a dialog.
 */
package com.telvovio.telvovio_user.ui;

import android.view.View;

/**
 * Maps each action number to the ProfileActivity view or dialog whose handler does that work.
 * Renumbering means updating every place a listener is created with that number.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    /**
     * Chosen at construction. Numbers 0 to 20 each have their own branch, and any other value
     * falls to linearTrans.
     */
    public final int action;

    public ProfileClickListener(ProfileActivity profileActivity, int i) {
        action = i;
        activity = profileActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // dialogKilometrSelect must be set when this action runs, because dismiss is
                // called on it without a null check. The same holds for the dialogs used in
                // actions 10 and 13.
                activity.dialogKilometrSelect.dismiss();
                return;

            case 1:
                activity.linearHome.performClick();
                return;

            case 2:
                activity.imgInvite.performClick();
                return;

            case 3:
                activity.txtNameFamily.performClick();
                return;

            case 4:
                activity.imgBackProf.performClick();
                return;

            case 5:
                activity.txtdraft.performClick();
                return;

            case 6:
                activity.txtRules.performClick();
                return;

            case 7:
                activity.txtLogout.performClick();
                return;

            case 8:
                activity.imgChart.performClick();
                return;

            case 9:
                activity.linearCarEdit1.performClick();
                return;

            case 10:
                // getDialogChangeImage and dialogChangeImage are separate fields. This action
                // dismisses the first one, while actions 12 and 17 click buttons inside the
                // second.
                activity.getDialogChangeImage.dismiss();
                return;

            case 11:
                activity.imgUser.performClick();
                return;

            case 12:
                // The button is looked up by id inside the dialog at click time. dialogChangeImage
                // must already hold its content view, because a null result from findViewById
                // would throw here.
                activity.dialogChangeImage.findViewById(2131296364).performClick();
                return;

            case 13:
                activity.carChangeDialog.dismiss();
                return;

            case 14:
                activity.linearCarEdit2.performClick();
                return;

            case 15:
                activity.linearEdit.performClick();
                return;

            case 16:
                activity.imgEdit.performClick();
                return;

            case 17:
                activity.dialogChangeImage.findViewById(2131296367).performClick();
                return;

            case 18:
                activity.txtSetting.performClick();
                return;

            case 19:
                activity.txtaboutUs.performClick();
                return;

            case 20:
                activity.txtNotif.performClick();
                return;

            // Covers 21 and above as well as negative numbers.
            default:
                activity.linearTrans.performClick();
        }
    }
}
