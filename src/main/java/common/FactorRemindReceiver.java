/*
 * Redraws the given DraftActivity's adapter on every broadcast it receives. The intent is not
 * read, so the filter it is registered with decides what triggers it.
 */
package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvovio.telvovio_user.ui.DraftActivity;

/** The open requests changed (FACTOR_START_REMIND): the requests screen shows them again. */
public final class FactorRemindReceiver extends BroadcastReceiver {
    public final DraftActivity activity;
    public final int kind;

    public FactorRemindReceiver(DraftActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only rebinds the rows from the adapter's current data and loads nothing itself.
        activity.draftAdapter.notifyDataSetChanged();
    }
}
