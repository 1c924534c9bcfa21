/*
 * Handles a click by running one small behaviour chosen by a fixed action code on an untyped
 * target. Most codes only write a log line or do nothing. Code 7 runs a SimpleCallback, 8 shows or
 * hides a ServiceViewHolder's extras panel, and 11 opens RegisterActivity from RulesActivity and
 * finishes the rules screen. The target must be of the class that the chosen code casts it to.
 */
package app.list;

import android.content.Intent;
import android.view.View;


import com.telvovio.telvovio_user.ui.register.RegisterActivity;
import com.telvovio.telvovio_user.ui.register.RulesActivity;
import com.telvovio.telvovio_user.utils.Methods;


public final class GenericClickListener implements View.OnClickListener {

    public final Object target;
    public final int action;

    /**
     * The third argument is accepted but not stored.
     */
    public GenericClickListener(int action, Object target, Object target2) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                Methods.LogCat("Backup...");
                break;
            case 1:
                // nothing to do for this action
                break;
            case 2:
                // nothing to do for this action
                break;
            case 3:
                // nothing to do for this action
                break;
            case 4:
                Methods.LogCat("Notif...");
                break;
            case 5:
                Methods.LogCat("Click");
                break;

            case 6:
                Methods.LogCat("Click");
                break;

            case 7:
                // The listener only triggers the callback; what it does is up to whoever built it.
                SimpleCallback callback = (SimpleCallback) target;
                callback.run();
                break;
            case 8:
                ServiceViewHolder holder = (ServiceViewHolder) target;
                // Anything other than GONE, including INVISIBLE, becomes GONE.
                if (holder.extrasLayout.getVisibility() == View.GONE) {
                    holder.extrasLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.extrasLayout.setVisibility(View.GONE);
                }
                break;
            case 9:
                Methods.LogCat("Transaction...");
                break;
            case 10:
                Methods.LogCat("Wallet...");
                break;
            case 11:
                RulesActivity rulesActivity = (RulesActivity) target;
                Intent i = new Intent(rulesActivity, RegisterActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Finishing after the start removes the rules screen, so pressing back does not
                // return to it.
                rulesActivity.startActivity(i);
                rulesActivity.finish();
                break;
        }
    }

    /**
     * Two-argument form with the target first and the action second.
     */
    public GenericClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
