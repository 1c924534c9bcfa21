/*
 * Serves the oil screen as the service picker's listener, storing the chosen service's id in
 * activity.id, and as the result callback of the category load. onStart shows the progress dialog
 * and empties the shared arrayList_service_cat. onResult closes the dialog if it is showing and
 * posts TaskRunnable code 24 on the UI thread only when entries arrived.
 */
package com.telvovio.telvovio_user.ui;

import callback.ResultCallback;
import app.list.ServiceSelectListener;
import app.wrapper.TaskRunnable;

import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;

public final class OilServiceCallback implements ServiceSelectListener, ResultCallback {

    public final OilActivity activity;

    public OilServiceCallback(OilActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceSelected(ItemService item) {
        activity.id = item.getId();
        Methods.LogCat("Service_Cat : " + activity.id);
    }

    @Override
    public void onResult(String tag, String data) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (Constant.arrayList_service_cat.size() > 0) {
            activity.runOnUiThread(new TaskRunnable(this, 24));
        }
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
        Constant.arrayList_service_cat.clear();
    }
}
