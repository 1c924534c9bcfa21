/*
 * Click handler for HelpActivity's navigation bar, where mode selects one of five destinations: 0
 * profile, 1 main, 2 transactions, 3 wallet, and any other value notifications. Each branch starts
 * the destination and then finishes the help screen, so it is dropped from the back stack.
 */
package com.telvovio.telvovio_user.ui;

import android.content.Intent;
import android.view.View;

public final class HelpNavClickListener implements View.OnClickListener {

    public final int mode;
    public final HelpActivity activity;

    public HelpNavClickListener(HelpActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {
        HelpActivity act = this.activity;
        switch (mode) {
            case 0:
                Intent profileIntent = new Intent(act, ProfileActivity.class);
                // Only the profile launch adds FLAG_ACTIVITY_NEW_TASK to CLEAR_TOP; with CLEAR_TOP
                // an instance already in the task is brought forward and the activities above it
                // are finished.
                profileIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                act.startActivity(profileIntent);
                act.finish();
                return;

            case 1:
                Intent mainIntent = new Intent(act, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                act.startActivity(mainIntent);
                act.finish();
                return;

            case 2:
                Intent transactionIntent = new Intent(act, TransactionActivity.class);
                transactionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                act.startActivity(transactionIntent);
                act.finish();
                return;

            case 3:
                Intent walletIntent = new Intent(act, WalletActivity.class);
                walletIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                act.startActivity(walletIntent);
                act.finish();
                return;

            default:
                // Values of 4 and up, and negative values, all land here.
                Intent notifIntent = new Intent(act, NotifActivity.class);
                notifIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                act.startActivity(notifIntent);
                act.finish();
                return;
        }
    }
}
