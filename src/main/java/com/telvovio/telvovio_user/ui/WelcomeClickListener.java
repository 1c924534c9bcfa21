/*
 * Click handler for the welcome screen: index 0 opens RulesActivity and any other index opens
 * LoginActivity, and neither case finishes the welcome screen.
 */
package com.telvovio.telvovio_user.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telvovio.telvovio_user.ui.register.RulesActivity;

public final class WelcomeClickListener implements View.OnClickListener {
    public final int index;
    public final WelcomeActivity activity;

    public WelcomeClickListener(WelcomeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (index) {
            case 0:
                activity.startActivity(new Intent(activity, RulesActivity.class));
                break;
            default:
                Context context = activity;
                context.startActivity(new Intent(context, LoginActivity.class));
                break;
        }
    }
}
