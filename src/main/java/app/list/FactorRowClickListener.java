/*
 * Handles the call and details buttons of a MapFactorAdapter row and reads the factor from
 * adapter.factors at the stored position. The details path records the chosen factor in a shared
 * Constant field, then starts RequestTask kind 6 with the service id as its only parameter. The
 * outcome goes to a TaggedWrapper of kind 5 that is bound to the same adapter.
 */
package app.list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.task.RequestTask;
import app.wrapper.TaggedWrapper;

import com.telvovio.telvovio_user.items.ItemFactor;
import com.telvovio.telvovio_user.utils.Constant;

/**
 * mode 0 dials the factor's service number, and any other mode starts a request for the factor.
 * position is captured at bind time, so later changes to factors can make it point at another row
 * or fall out of range.
 */
public final class FactorRowClickListener implements View.OnClickListener {
    public final int mode;
    public final MapFactorAdapter adapter;
    public final int position;

    public FactorRowClickListener(MapFactorAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so it needs no call permission.
                Uri number = Uri.parse("tel:" + ((ItemFactor) adapter.factors.get(this.position)).service.mobile);
                // service.mobile is used exactly as stored, so the dialer shows whatever text the
                // factor carries.
                Intent dial = new Intent("android.intent.action.DIAL", number);
                adapter.activity.startActivity(dial);
                break;

            default:
                // The request task takes a one-element parameter array.
                String[] params = new String[1];
                // The factor is stored in the shared Constant field before the request starts. The
                // rating submit in ThreeArgClickListener later reads its id from there.
                Constant.itemServiceFactorSelect = (ItemFactor) adapter.factors.get(this.position);
                // service_id is turned into a string, for example 42 becomes "42".
                params[0] = ((ItemFactor) adapter.factors.get(this.position)).service_id + "";
                // The wrapper is handed the adapter itself, so whatever handles the response can
                // reach the adapter's fields.
                TaggedWrapper wrapper = new TaggedWrapper(adapter, 5);
                RequestTask task = new RequestTask(6);
                // result is set to an empty string before the task runs.
                task.result = "";
                task.listener = wrapper;
                // The listener is attached before execute so the outcome of this run reaches the
                // wrapper.
                task.execute(params);
                break;
        }
    }
}
