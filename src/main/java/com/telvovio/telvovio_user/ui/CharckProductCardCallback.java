/*
 * Receives start and result events from the background tasks that CharckProductCardClickListener
 * starts, and updates the product-card screen. The action code names the task being served: 0 for
 * the ProductAttributeTask of click action 10, 1 for the ServiceProductTask of click action 11,
 * and 2 for the ServiceDataTask of click action 13. onStart shows the progress dialog and clears
 * the shared Constant lists that onResult later inspects. onResult hides the dialog and acts only
 * if those lists are non-empty.
 */
package com.telvovio.telvovio_user.ui;

import android.view.View;

import app.list.IdleListener;

import callback.ResultCallback;
import app.list.ViewTypeAdapter;
import app.wrapper.TaskRunnable;

import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.ToastHelper;

public final class CharckProductCardCallback implements ResultCallback {

    /**
     * Expected to be 0, 1 or 2; any other value behaves as 2 in both methods.
     */
    public final int action;

    public final CharckProductCardActivity activity;

    public CharckProductCardCallback(CharckProductCardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onResult(String tag, String data) {
        final CharckProductCardActivity activity;
        switch (action) {
            case 0:
                activity = this.activity;
                // Dismisses only when the dialog is showing; case 1 below dismisses without this
                // check.
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                // An empty list ends with a no-products toast and leaves the list view as it was.
                if (Constant.arrayList_service_product_fagh.size() > 0) {
                    // Builds a fresh adapter over the shared list and attaches it before making
                    // the list visible, then posts TaskRunnable code 8 on the UI thread.
                    activity.productAdapter = new ViewTypeAdapter(activity, Constant.arrayList_service_product_fagh, new IdleListener(8), 7);
                    activity.productList.setAdapter(activity.productAdapter);
                    activity.productList.setVisibility(View.VISIBLE);
                    activity.runOnUiThread(new TaskRunnable(this, 8));
                } else {
                    ToastHelper.show(activity, "محصولی وجود ندارد...");
                }
                break;

            case 1:
                activity = this.activity;
                activity.progressDialog.dismiss();
                if (Constant.arrayList_service_product.size() > 0) {
                    activity.runOnUiThread(new TaskRunnable(this, 9));
                } else {
                    ToastHelper.show(activity, "محصولی وجود ندارد...");
                }
                break;

            case 2:
            default:
                activity = this.activity;
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
        }
    }

    @Override
    public void onStart() {
        switch (action) {
            case 0:
                activity.progressDialog.show();
                // Clearing before the task runs means an empty list in onResult reflects this call
                // and not entries left from an earlier one.
                Constant.arrayList_service_product_fagh.clear();
                break;

            case 1:
                activity.progressDialog.show();
                Constant.arrayList_service_product.clear();
                break;

            case 2:
            default:
                // Empties the three lists that click actions 7 to 9 open choice dialogs over.
                Constant.arrayList_service_pahna.clear();
                Constant.arrayList_service_size.clear();
                Constant.arrayList_service_fagh.clear();
                activity.progressDialog.show();
        }
    }
}
