/*
 * Navigates away from the notifications screen by action code: 0 profile, 1 main, 2 transactions,
 * and 3 or any other code wallet. Profile is started with NEW_TASK and CLEAR_TOP, the other three
 * with CLEAR_TOP alone. Each branch finishes the notifications screen after starting the target,
 * so Back does not return to it.
 */
package com.telvovio.telvovio_user.ui;

import android.content.Intent;
import android.view.View;

public final class NotifClickListener implements View.OnClickListener {

    public final int action;

    public final NotifActivity activity;

    public NotifClickListener(NotifActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (action) {
            case 0:
                intent = new Intent(activity, ProfileActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 1:
                intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP alone reuses an existing main instance in this task by removing the
                // activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 2:
                intent = new Intent(activity, TransactionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 3:
            // Code 3 and any unknown code open the wallet.
            default:
                intent = new Intent(activity, WalletActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
        }
    }
}
