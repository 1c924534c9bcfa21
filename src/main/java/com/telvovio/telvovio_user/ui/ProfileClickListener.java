package com.telvovio.telvovio_user.ui;

import android.view.View;

/**
 * Maps each action number to one static handler on ProfileActivity. Renumbering means updating
 * every place a listener is created with that number.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public final int action;

    public ProfileClickListener(ProfileActivity profileActivity, int i) {
        action = i;
        activity = profileActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // The handlers are static, so the activity is passed in explicitly.
            case 0:
                ProfileActivity.onKilometerDialogClose(activity, v);
                return;

            case 1:
                ProfileActivity.onHomeClick(activity, v);
                return;

            case 2:
                ProfileActivity.onInviteClick(activity, v);
                return;

            case 3:
                ProfileActivity.onOpenProfileEditClick(activity, v);
                return;

            case 4:
                ProfileActivity.showMainLayout(activity, v);
                return;

            case 5:
                ProfileActivity.onDraftClick(activity, v);
                return;

            case 6:
                ProfileActivity.onRulesClick(activity, v);
                return;

            case 7:
                ProfileActivity.onLogoutClick(activity, v);
                return;

            case 8:
                ProfileActivity.onKilometerClick(activity, v);
                return;

            case 9:
                ProfileActivity.onChangeFirstCarClick(activity, v);
                return;

            case 10:
                ProfileActivity.onProfileDialogCancel(activity, v);
                return;

            case 11:
                ProfileActivity.onChangeImageClick(activity, v);
                return;

            case 12:
                ProfileActivity.onCameraPermissionDialogClick(activity, v);
                return;

            case 13:
                ProfileActivity.onCarDialogCancel(activity, v);
                return;

            case 14:
                ProfileActivity.onChangeSecondCarClick(activity, v);
                return;

            case 15:
                ProfileActivity.onSaveProfileClick(activity, v);
                return;

            case 16:
                ProfileActivity.onToggleNameEditClick(activity, v);
                return;

            case 17:
                ProfileActivity.onChangeImageRequest(activity, v);
                return;

            case 18:
                ProfileActivity.onSettingsClick(activity, v);
                return;

            case 19:
                ProfileActivity.onAboutClick(activity, v);
                return;

            case 20:
                ProfileActivity.onDiscountClick(activity, v);
                return;

            // Any number above 20 lands here, so an unknown action opens transactions instead of
            // failing.
            default:
                ProfileActivity.onTransactionClick(activity, v);
        }
    }
}
