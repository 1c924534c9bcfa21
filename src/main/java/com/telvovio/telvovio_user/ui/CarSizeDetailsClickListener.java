package com.telvovio.telvovio_user.ui;

import android.content.Intent;
import android.view.View;

/**
 * Action codes follow BackupClickListener's from its code 1 on: 0 profile, 1 main, 2 transactions,
 * 3 wallet; 4 and any unknown code open notifications. Each target reuses an instance already in
 * the stack, and this screen is finished.
 */
public final class CarSizeDetailsClickListener implements View.OnClickListener {

    public final int action;

    public final CharckDetailsCarSizeActivity activity;

    public CarSizeDetailsClickListener(CharckDetailsCarSizeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Class<?> target;
        switch (action) {
            case 0:
                target = ProfileActivity.class;
                break;

            case 1:
                target = MainActivity.class;
                break;

            case 2:
                target = TransactionActivity.class;
                break;

            case 3:
                target = WalletActivity.class;
                break;

            default:
                target = NotifActivity.class;
                break;
        }
        Intent intent = new Intent(activity, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
