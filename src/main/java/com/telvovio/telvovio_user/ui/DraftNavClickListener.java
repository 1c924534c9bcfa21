/*
 * Click handler for the navigation controls of a DraftActivity, with mode picking the destination.
 * Mode 0 opens MapActivity on top of the draft, mode 2 acts like the back button, and every other
 * mode starts another screen and then finishes the draft so it leaves the back stack.
 */
package com.telvovio.telvovio_user.ui;

import android.content.Intent;
import android.view.View;

public final class DraftNavClickListener implements View.OnClickListener {

    public final int mode;
    public final DraftActivity activity;

    public DraftNavClickListener(DraftActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        Intent intent;
        switch (mode) {
            case 0:
                intent = new Intent(activity, MapActivity.class);
                // The draft is not finished in this branch, so returning from the map lands back
                // on it.
                intent.putExtra("start_list_remind", true);
                activity.startActivity(intent);
                break;

            case 1:
                intent = new Intent(activity, ProfileActivity.class);
                // Within this listener, NEW_TASK is added to CLEAR_TOP only for the profile
                // screen; CLEAR_TOP brings an instance already in the task forward and finishes
                // the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 2:
                activity.onBackPressed();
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

            default:
                intent = new Intent(activity, NotifActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }
}
