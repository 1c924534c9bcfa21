/*
 * Receives the image picker's result for ProfileActivity and forwards the chosen content Uri to
 * handleSelectedImage.
 */
package com.telvovio.telvovio_user.ui;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ProfileImagePickerCallback implements ActivityResultCallback<ActivityResult> {

    public final ProfileActivity activity;

    public ProfileImagePickerCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Cancelled picks and results without an Intent are ignored; a Uri missing from a present
        // Intent is still passed on as null.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Uri data1 = result.getData().getData();
            activity.handleSelectedImage(data1);
        }
    }
}
