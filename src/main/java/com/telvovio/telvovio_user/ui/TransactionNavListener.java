/*
 * Leaves TransactionActivity and finishes it: mode 0 opens ProfileActivity, mode 1 opens
 * MainActivity, and any other mode opens WalletActivity. Each branch starts the target before
 * finishing. All branches use CLEAR_TOP so activities above an existing instance of the target are
 * removed, and only the profile branch adds NEW_TASK.
 */
package com.telvovio.telvovio_user.ui;

import android.content.Intent;
import android.view.View;

public final class TransactionNavListener implements View.OnClickListener {

    public final int mode;
    public final TransactionActivity activity;

    public TransactionNavListener(TransactionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch (mode) {
            case 0: {

                Intent intent = new Intent(activity, ProfileActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 1: {

                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            // Covers every mode other than 0 and 1.
            default: {

                Intent intent = new Intent(activity, WalletActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
