package com.telvovio.telvovio_user.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The contact rows of HelpActivity: 0 phone and 3 tell open the dialer, 1 chat and 2 support list
 * the support staff, and 4 issue opens the questions.
 */
public final class HelpClickListener implements View.OnClickListener {
    public final HelpActivity activity;
    public final int action;

    public HelpClickListener(HelpActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
            case 3:
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:")));
                break;
            case 4:
                activity.startActivity(new Intent(activity, QuestionActivity.class));
                break;
            default:
                activity.startActivity(new Intent(activity, BackupActivity.class));
                break;
        }
    }
}
