/*
 * Serves ProfileActivity as a listener for three kinds of work: request results, upload progress
 * and Picasso image loads. For request results, mode picks the request: onStart prepares the
 * screen, showing a dialog or, for mode 0, clearing the kilometer list, and onResult closes the
 * dialog and reports the outcome. Modes 1 and 3 use myProgressDialog, modes 4 to 6 use
 * progressDialog, and mode 2 and any other value show none. Upload progress and errors drive
 * mProgressDialog whatever the mode.
 */
package com.telvovio.telvovio_user.ui;

import android.view.View;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;
import com.telvovio.telvovio_user.utils.ToastHelper;

import callback.ResultCallback;
import callbacks.UploadCallbacks;

public final class ProfileUploadCallbacks implements ResultCallback, UploadCallbacks, com.squareup.picasso.Callback {

    // Selects which profile request this callback reacts to.
    public final int mode;
    public final ProfileActivity activity;

    public ProfileUploadCallbacks(ProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Shows the default avatar.
    @Override
    public void onError() {
        activity.imgUser.setImageResource(R.drawable.profile);
    }

    /**
     * Called with the path of the failed upload; besides closing the dialog it zeroes the bar, so
     * a later upload starts at 0 instead of the old percentage.
     */
    public void onUploadError(String path) {
        Methods.LogCat("on error "+path);
        if (activity.mProgressDialog.isShowing()) {
            activity.mProgressDialog.dismiss();
        }
        activity.mProgressDialog.setProgress(0);
    }

    /**
     * Opens the dialog on the first progress report, so an upload that never reports progress
     * shows no dialog; later calls only move the bar.
     */
    public void onUploadProgress(int progress) {
        Methods.LogCat("percentage " + progress);
        if (!activity.mProgressDialog.isShowing()) {
            activity.mProgressDialog.show();
        }
        activity.mProgressDialog.setProgress(progress);
    }

    private void onReset() {

    }

    private void onCleanup() {

    }

    @Override
    public void onStart() {
        switch (mode) {
            case 0:
                Constant.arrayList_kilometer.clear();
                return;

            case 1:
                activity.myProgressDialog.show();
                return;

            case 2:
                return;

            case 3:
                activity.myProgressDialog.show();
                return;

            case 4:
                activity.progressDialog.show();
                return;

            case 5:
                activity.progressDialog.show();
                return;

            case 6:
                activity.progressDialog.show();
                return;

            default:
                return;
        }
    }

    @Override
    public void onSuccess() {
    }


    @Override
    public void onResult(String status, String msg) {
        switch (mode) {
            case 0:
                // The chart image is revealed only when the kilometer list, emptied in onStart,
                // has entries again by the time the result arrives; otherwise its visibility is
                // left unchanged.
                if (Constant.arrayList_kilometer.size() > 0) {
                    activity.imgChart.setVisibility(View.VISIBLE);
                }
                return;

            case 1:
                if (activity.myProgressDialog.isShowing()) {
                    activity.myProgressDialog.dismiss();
                }
                // Success is the status text "1", compared ignoring case here; on success the
                // profile is reloaded so the new picture shows.
                if (status.equalsIgnoreCase("1")) {
                    ToastHelper.show(activity, "عکس پروفایل تغییر کرد");
                    activity.loadProfileAfterChange();
                } else {
                    ToastHelper.show(activity, "خطا در تغییر مشخصات");
                }
                return;

            case 2:
                try {
                    // Fills the header from Constant.itemUser, loading the avatar with the default
                    // image as placeholder and the car labels from the first car. If the car list
                    // is empty or any lookup throws, the catch stops there and the remaining
                    // labels keep their old text.
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(activity).load(Constant.itemUser.getAvatar());
                    request.placeholder(R.drawable.profile);
                    request.into(activity.imgUser, null);
                    activity.txtName = (CustomTextView) activity.findViewById(R.id.textViewName);
                    activity.txtCarName1.setText(Constant.itemUser.getArrayListCar().get(0).getTitle());
                    activity.txtPlate11.setText(Constant.itemUser.getArrayListCar().get(0).getPlate1());
                    activity.txtPlate21.setText(Constant.itemUser.getArrayListCar().get(0).getPlate2());
                    activity.txtPlate31.setText(Constant.itemUser.getArrayListCar().get(0).getPlate3());
                    activity.txtPlate41.setText(Constant.itemUser.getArrayListCar().get(0).getPlate4());
                } catch (Exception ignored) {
                }
                return;

            case 3:
                ProfileActivity act = activity;
                if (act.myProgressDialog.isShowing()) {
                    act.myProgressDialog.dismiss();
                }
                return;

            case 4:
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                // Unlike mode 1, the status must equal "1" exactly, case included.
                if (status.equals("1")) {
                    activity.loadProfileAfterChange();
                    ToastHelper.show(activity, "تغییرات با موفقیت انجام شد.");
                } else {
                    ToastHelper.show(activity, "خطا در تغییر خودرو");
                }
                return;

            case 5:
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                if (status.equals("1")) {
                    ToastHelper.show(activity, "تغییرات با موفقیت انجام شد.");
                } else {
                    ToastHelper.show(activity, "خطا در افزودن خودرو");
                }
                return;

            case 6:
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                // The same message is shown whatever the status is.
                ToastHelper.show(activity, "خودرو برای عملیات انتخاب شد.");
                return;

            default:
                try {
                    // Copies the invite counters from Constant; any failure is rethrown unchecked
                    // instead of being swallowed.
                    activity.txtInviteRegister.setText(Constant.registerUser);
                    activity.txtInviteRegisterActive.setText(Constant.registerActive);
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
                return;
        }
    }
}
