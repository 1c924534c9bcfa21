/*
 * One click handler for the wallet screen, where the index fixed at construction picks the action.
 * Indexes 0 to 2 close the success or charge dialog, and 3 toggles the history panel. Index 4
 * sends the entered amount as a payment request. Index 5, 6, 7 and every other value open another
 * screen and then finish the wallet screen.
 */
package com.telvovio.telvovio_user.ui;

import android.content.Intent;
import android.view.View;

import app.task.RequestTask;

public final class WalletClickListener implements View.OnClickListener {
    public final int index;
    public final WalletActivity activity;

    public WalletClickListener(WalletActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.successDialog.dismiss();
                break;
            case 1:
                activity.chargeDialog.dismiss();
                break;
            case 2:
                activity.chargeDialog.dismiss();
                break;
            case 3:
                // Any state other than VISIBLE, including INVISIBLE, is switched to VISIBLE.
                if (activity.layoutHistory.getVisibility() == View.VISIBLE) {
                    activity.layoutHistory.setVisibility(View.GONE);
                } else {
                    activity.layoutHistory.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                // An empty amount does nothing. The text is not trimmed, so spaces alone are still
                // sent. The request is a RequestTask of type 9, and its result goes to a
                // WalletPaymentCallback with index 0.
                if (!activity.amountInput.getText().toString().isEmpty()) {
                    WalletPaymentCallback callback = new WalletPaymentCallback(activity, 0);
                    RequestTask task = new RequestTask(9);
                    task.result = "";
                    task.listener = callback;
                    task.execute(new String[]{activity.amountInput.getText().toString()});
                }
                break;
            case 5:
                Intent intent3 = new Intent(activity, ProfileActivity.class);
                // Only the profile case adds FLAG_ACTIVITY_NEW_TASK; the other cases use
                // FLAG_ACTIVITY_CLEAR_TOP alone.
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent3);
                activity.finish();
                break;
            case 6:
                Intent intent2 = new Intent(activity, MainActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent2);
                activity.finish();
                break;
            case 7:
                Intent intent = new Intent(activity, TransactionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            // Reached for index 8 and above and for negative indexes, all of which open the
            // notification screen.
            default:
                Intent intent1 = new Intent(activity, NotifActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent1);
                activity.finish();
                break;
        }
    }
}
