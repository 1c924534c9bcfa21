/*
 * Serves SafiActivity as the service picker listener, storing the chosen service's id in
 * activity.id and logging it, and also as the callback of a service category load. onStart shows
 * the progress dialog and empties Constant.arrayList_service_cat. onResult closes the dialog and,
 * only if that list gained entries, posts TaskRunnable(this, 27) to the UI thread.
 */
package com.telvovio.telvovio_user.ui;

import callback.ResultCallback;
import app.list.ServiceSelectListener;
import app.wrapper.TaskRunnable;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;

public final class ServiceCatCallback implements ServiceSelectListener, ResultCallback {
    public final SafiActivity activity;

    public ServiceCatCallback(SafiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceSelected(ItemService service) {
        this.activity.id = service.getId();
        Methods.LogCat("Service_Cat : " + activity.id);
    }

    @Override
    public void onResult(String response, String error) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (Constant.arrayList_service_cat.size() > 0) {
            activity.runOnUiThread(new TaskRunnable(this, 27));
        }
    }

    @Override
    public void onStart() {
        this.activity.progressDialog.show();
        Constant.arrayList_service_cat.clear();
    }
}
