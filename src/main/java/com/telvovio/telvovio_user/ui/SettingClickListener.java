/*
 * Handles clicks on SettingActivity, branching on the action code fixed at construction. Codes 0
 * and 1 store the vibrate preference and close the vibrate chooser that code 13 toggles, while
 * code 11 and the default toggle the sound chooser. Codes 2 to 6 replace this screen with a
 * navigation target. Code 7 relies on newVersionAvailable, which SettingVersionCallback sets, and
 * code 8 logs out by blanking the stored preferences and the static user.
 */
package com.telvovio.telvovio_user.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telvovio.telvovio_user.items.ItemUser;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.ToastHelper;

public final class SettingClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Codes 0 and 1 keep the label text and the stored value in step, writing "Off"
                // here and "Default" in case 1.
                activity.labelSupport.setText("خاموش");
                activity.prefs.setVibrateMessage("Off");
                // Hiding the chooser after a pick closes the panel that code 13 opened.
                activity.layoutVibrateState.setVisibility(View.GONE);
                break;
            }
            case 1: {
                activity.labelSupport.setText("روشن");
                activity.prefs.setVibrateMessage("Default");
                activity.layoutVibrateState.setVisibility(View.GONE);
                break;
            }
            case 2: {
                Intent intent = new Intent(activity, ProfileActivity.class);
                // The task flags plus finish mean back does not return to settings; codes 3 to 6
                // follow the same pattern.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 3: {
                Intent intent = new Intent(activity, TransactionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 4: {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 5: {
                Intent intent = new Intent(activity, WalletActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 6: {
                Intent intent = new Intent(activity, NotifActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 7: {
                // newVersionAvailable stays false until SettingVersionCallback finds a higher
                // published version, so before then this branch only shows a toast.
                if (activity.newVersionAvailable) {
                    Uri uri = Uri.parse(Constant.itemVersion.getWeb_url());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK lets the viewer open in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else {
                    ToastHelper.show(activity, "نسخه به روز است");
                }
                break;
            }
            case 8: {
                // Blanks all three stored preference values and the static itemUser before opening
                // WelcomeActivity. Only this activity is finished, since no task-clearing flags
                // are set.
                activity.prefs.setSharedPreferences("", "", "");
                Constant.itemUser = new ItemUser("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null, "", "");
                activity.startActivity(new Intent(activity, WelcomeActivity.class));
                activity.finish();
                break;
            }
            case 9: {
                // Codes 9 and 10 open their screens on top, leaving settings on the back stack.
                activity.startActivity(new Intent(activity, QuestionActivity.class));
                break;
            }
            case 10: {
                activity.startActivity(new Intent(activity, BackupActivity.class));
                break;
            }
            case 11: {
                // Code 11 and the default branch, which catches 14 and above as well as negatives,
                // toggle the same sound layout.
                if (activity.layoutSoundState.getVisibility() == View.VISIBLE) {
                    activity.layoutSoundState.setVisibility(View.GONE);
                } else {
                    activity.layoutSoundState.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 12: {
                // Opens a fixed web address in whichever app handles ACTION_VIEW.
                Uri uri = Uri.parse("https://developer.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intent);
                break;
            }
            case 13: {
                // Toggles the vibrate chooser, which codes 0 and 1 hide again after a choice.
                if (activity.layoutVibrateState.getVisibility() == View.VISIBLE) {
                    activity.layoutVibrateState.setVisibility(View.GONE);
                } else {
                    activity.layoutVibrateState.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                if (activity.layoutSoundState.getVisibility() == View.VISIBLE) {
                    activity.layoutSoundState.setVisibility(View.GONE);
                } else {
                    activity.layoutSoundState.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
