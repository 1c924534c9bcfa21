/*
 * Handles the profile screen's clicks, with one mode per listener instance. The car modes keep
 * three things in step: the checkbox images and plate backgrounds on screen, the index saved
 * through SharePref, and Constant.itemUserCarSelect taken from Constant.itemUser's car list. The
 * other modes only start another screen, and modes 3 and above also finish this one.
 */
package com.telvovio.telvovio_user.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.utils.Constant;

/**
 * Click handler for ProfileActivity. Modes 0 and 1 pick the first or second car, 2 opens
 * QuestionActivity, 3 opens the wallet, and any other mode opens notifications.
 */
public final class ProfileMenuClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    /**
     * Fixed at construction; it picks the branch of onClick that runs.
     */
    public final int mode;

    public ProfileMenuClickListener(ProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // sharePref stores "0" for the first car and "1" for the second, matching the list
                // index used below. Clicking the car already selected does nothing.
                if (activity.sharePref.getCar().equals("1")) {
                    activity.checkCar1.setImageResource(R.drawable.ic_checkbox_enable);
                    activity.checkCar2.setImageResource(R.drawable.ic_checkbox_disable);
                    activity.linearPlat1.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_platinum1));
                    activity.linearPlat2.setBackground(ContextCompat.getDrawable(activity, R.color.textColorPrimary));
                    // After this, another mode 0 click finds "0" and does nothing, while mode 1
                    // now finds "0" and can switch back.
                    activity.sharePref.setCar("0");
                    // The user needs at least one car here, because get(0) throws on an empty
                    // list.
                    Constant.itemUserCarSelect = Constant.itemUser.getArrayListCar().get(0);
                    return;
                }
                // Reached when the saved index isn't "1", including the "" that SharePref returns
                // before any car was saved; nothing on screen or in Constant changes.
                return;
            case 1:
                // The second car can only be picked when the list has more than one entry, which
                // keeps get(1) in range.
                if (Constant.itemUser.getArrayListCar().size() > 1) {
                    // Only a switch from "0" happens here. With "" saved, meaning no choice yet,
                    // neither this mode nor mode 0 changes anything.
                    if (activity.sharePref.getCar().equals("0")) {
                        activity.checkCar1.setImageResource(R.drawable.ic_checkbox_disable);
                        activity.checkCar2.setImageResource(R.drawable.ic_checkbox_enable);
                        activity.linearPlat2.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_platinum1));
                        activity.linearPlat1.setBackground(ContextCompat.getDrawable(activity, R.color.textColorPrimary));
                        activity.sharePref.setCar("1");
                        Constant.itemUserCarSelect = Constant.itemUser.getArrayListCar().get(1);
                        return;
                    }
                    return;
                }
                // With fewer than two cars the tap is ignored, whatever index is saved.
                return;
            case 2:
                // Started without flags and without finish, so going back returns to the profile,
                // unlike modes 3 and above.
                activity.startActivity(new Intent(activity, QuestionActivity.class));
                return;
            case 3:
                Intent intent = new Intent(activity, WalletActivity.class);
                // NEW_TASK with CLEAR_TOP, followed by finish(), removes ProfileActivity from the
                // back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                return;
            default:
                Intent intent2 = new Intent(activity, NotifActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent2);
                activity.finish();
                return;
        }
    }
}
