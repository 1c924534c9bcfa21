/*
 * Shared click handler for several screens, where mode decides both the destination and which
 * activity type host is cast to. Mode 0 needs a DraftActivity and mode 1 a QuestionActivity, both
 * returning to MainActivity; mode 2 needs a SplashActivity and opens a web address in an external
 * viewer; any other mode needs a TransactionActivity and opens notifications.
 */
package com.telvovio.telvovio_user.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Must be the activity type that the mode expects, or the cast in onClick throws
     * ClassCastException on the first click.
     */
    public final base.BaseActivity host;

    public NavigationClickListener(base.BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(android.view.View view) {
        Intent intent;
        switch (mode) {
            case 0:
                DraftActivity act0 = (DraftActivity) this.host;
                intent = new Intent(act0, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                act0.startActivity(intent);
                act0.finish();
                break;

            case 1:
                QuestionActivity act1 = (QuestionActivity) this.host;
                intent = new Intent(act1, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                act1.startActivity(intent);
                act1.finish();
                break;

            case 2:
                SplashActivity act2 = (SplashActivity) this.host;
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example"));
                // The splash screen is not finished here, so it is still there after the viewer
                // returns.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                act2.startActivity(intent);
                break;

            default:
                TransactionActivity act3 = (TransactionActivity) this.host;
                intent = new Intent(act3, NotifActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                act3.startActivity(intent);
                act3.finish();
                break;
        }
    }
}
