/*
 * Click handler for QuestionActivity, with mode picking where to go: 0 opens ProfileActivity, 1
 * runs the back action, 2 opens TransactionActivity, 3 opens WalletActivity, and any other value
 * opens NotifActivity. Every case except 1 starts its target and then calls finish, so
 * QuestionActivity does not stay on the back stack.
 */
package com.telvovio.telvovio_user.ui;

import android.content.Intent;
import android.view.View;

public final class QuestionClickListener implements View.OnClickListener {
    public final QuestionActivity activity;
    public final int mode;

    public QuestionClickListener(QuestionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                int i = QuestionActivity.initialIndex;
                Intent intent = new Intent(activity, ProfileActivity.class);
                // Only mode 0 adds FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP means that if the target
                // already runs in the task, the activities above it are closed and it comes to the
                // front.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                return;
            case 1:
                int i2 = QuestionActivity.initialIndex;
                // Going through onBackPressed rather than finish means any back handling
                // QuestionActivity overrides still runs.
                activity.onBackPressed();
                return;
            case 2:
                int i3 = QuestionActivity.initialIndex;
                Intent intent2 = new Intent(activity, TransactionActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent2);
                activity.finish();
                return;
            case 3:
                int i4 = QuestionActivity.initialIndex;
                Intent intent3 = new Intent(activity, WalletActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent3);
                activity.finish();
                return;
            default:
                int i5 = QuestionActivity.initialIndex;
                Intent intent4 = new Intent(activity, NotifActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent4);
                activity.finish();
                return;
        }
    }
}
