/*
 * Reacts to a finished version lookup for SettingActivity. It shows the installed version code in
 * two labels and compares it with the static Constant.itemVersion. The result sets
 * newVersionAvailable for the update action in SettingClickListener.
 */
package com.telvovio.telvovio_user.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.utils.Constant;

public final class SettingVersionCallback implements callback.ResultCallback {
    public final SettingActivity activity;

    public SettingVersionCallback(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing needs to happen when the lookup starts.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onResult(String newVersion, String updateUrl) {
        try {
            // Flags 0 asks for the basic package info only. A missing package throws
            // NameNotFoundException, which is caught below and leaves every label unchanged.
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            int version = packageInfo.versionCode;
            activity.labelPassword.setText("" + version);
            activity.labelLanguage.setText("" + version);
            // The comparison is between integers: a published "42" against an installed 41 enables
            // the update action. A non-numeric version leaves the label as it was.
            if (Integer.parseInt(Constant.itemVersion.getVersion()) > version) {
                // Read by SettingClickListener code 7 to decide whether to open the update link.
                activity.newVersionAvailable = true;
                activity.labelProfile.setText("نسخه جدید موجود است");
                activity.labelProfile.setTextColor(activity.getResources().getColor(R.color.green_500));
            } else {
                activity.labelProfile.setText("نسخه به روز است");
                activity.labelProfile.setTextColor(activity.getResources().getColor(R.color.green_500));
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException ignored) {
        }
    }
}
