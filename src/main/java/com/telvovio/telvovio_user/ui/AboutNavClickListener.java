/*
 * Routes a click on the about screen to one of five screens. The action code set at construction
 * picks the target: 0 profile, 1 transactions, 2 main, 3 wallet, and 4 or any other code
 * notifications. Every branch starts the target with NEW_TASK and CLEAR_TOP and then finishes the
 * about screen, so each navigation replaces this screen instead of stacking on top of it.
 */
package com.telvovio.telvovio_user.ui;

import android.content.Intent;
import android.view.View;

public final class AboutNavClickListener implements View.OnClickListener {

    /**
     * Fixed per instance and selects the destination; an unknown value falls through to the
     * notifications branch.
     */
    public final int action;

    public final AboutActivity activity;

    public AboutNavClickListener(AboutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (action) {
            case 0:
                intent = new Intent(activity, ProfileActivity.class);
                // CLEAR_TOP makes Android pop the activities above an existing instance of the
                // target in its task instead of pushing a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                // Finishing here takes the about screen off the back stack, so Back from the
                // target does not return to it.
                activity.finish();
                break;

            case 1:
                intent = new Intent(activity, TransactionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 2:
                intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 3:
                intent = new Intent(activity, WalletActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 4:
            // Label 4 shares this branch with default, so an out-of-range code such as 7 opens
            // notifications rather than doing nothing.
            default:
                intent = new Intent(activity, NotifActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }
}
