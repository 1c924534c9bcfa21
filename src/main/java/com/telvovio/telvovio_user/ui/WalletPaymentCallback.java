/*
 * Receives the results of two wallet requests from WalletActivity. Mode 0 handles a payment
 * request: on code "1" it opens the returned message as a URI with a view intent and sets
 * Constant.pay; otherwise it clears the flag and shows a toast. Any other mode reloads the wallet
 * list: onStart empties Constant.arrayList_wallet, and on message "1" the activity's adapter is
 * told to redraw.
 */
package com.telvovio.telvovio_user.ui;

import android.content.Intent;
import android.net.Uri;

import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.ToastHelper;

import callback.ResultCallback;

public final class WalletPaymentCallback implements ResultCallback {

    public final int mode;
    public final WalletActivity activity;

    public WalletPaymentCallback(WalletActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        switch (mode) {
            case 0: {
                activity.progressDialog.show();
                break;
            }
            default: {
                // The shared wallet list is emptied as soon as the request starts, before the
                // dialog shows.
                Constant.arrayList_wallet.clear();
                activity.progressDialog.show();
            }
        }
    }

    @Override
    public void onResult(String code, String message) {
        switch (mode) {
            case 0: {

                // Both modes dismiss the dialog first, before any navigation or toast.
                if (activity.progressDialog.isShowing())
                    activity.progressDialog.dismiss();

                // Mode 0 checks code, while the other mode checks message; here message carries
                // the address to open.
                if (code.equals("1")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(message));
                    // NEW_TASK lets the view intent open in a separate task, such as a browser.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    // Set to true only after the view intent is started; the failure branch sets
                    // it to false.
                    Constant.pay = true;
                } else {
                    Constant.pay = false;
                    ToastHelper.show(activity, "\u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0645\u06a9\u0627\u0646 \u067e\u0630\u06cc\u0631 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f");
                }
                break;
            }
            default: {

                if (activity.progressDialog.isShowing())
                    activity.progressDialog.dismiss();

                if (message.equals("1")) {
                    activity.adapter.notifyDataSetChanged();
                } else {
                    ToastHelper.show(activity, "\u067e\u0631\u062f\u0627\u062e\u062a\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f");
                }
            }
        }
    }
}
