/*
 * Handles a click for MapFactorAdapter: mode 0 dismisses the adapter's dialog, and any other mode
 * opens the phone dialer filled with the mobile number in Constant.itemService, started from the
 * adapter's activity.
 */
package app.list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telvovio.telvovio_user.utils.Constant;

public final class CallClickListener implements View.OnClickListener {
    public final int mode;
    public final MapFactorAdapter adapter;

    public CallClickListener(MapFactorAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.adapter.dialog.dismiss();
                break;

            default:
                this.adapter.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + Constant.itemService.getMobile())));
                break;
        }
    }
}
