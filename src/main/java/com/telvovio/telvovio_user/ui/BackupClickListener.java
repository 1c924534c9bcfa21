/*
 * Maps the action code given at construction to a navigation from the backup screen. Code 0 opens
 * the question screen on top and keeps the backup screen. Codes 1 to 5, and any other value, open
 * profile, main, transactions, wallet or notifications and finish the backup screen. Only the
 * profile branch adds NEW_TASK; the other finishing branches use CLEAR_TOP alone.
 */
package com.telvovio.telvovio_user.ui;

import android.content.Intent;
import android.view.View;

public final class BackupClickListener implements View.OnClickListener {

    public final int action;

    public final BackupActivity activity;

    public BackupClickListener(BackupActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (action) {
            case 0:
                // A plain start with no flags and no finish, so Back from the question screen
                // returns here.
                activity.startActivity(new Intent(activity, QuestionActivity.class));
                break;

            case 1:
                intent = new Intent(activity, ProfileActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 2:
                intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP alone reuses an existing main instance in this task by clearing the
                // activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 3:
                intent = new Intent(activity, TransactionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 4:
                intent = new Intent(activity, WalletActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 5:
            // Code 5 and any unknown code both land on notifications.
            default:
                intent = new Intent(activity, NotifActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }
}
