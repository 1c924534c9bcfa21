/*
 * Serves as the service picker's selection listener and as the result callback of the category
 * load on the Charkh screen. Selecting a service stores its id in activity.selectedName. onStart
 * shows the progress dialog and empties arrayList_service_cat. onResult hides the dialog and posts
 * TaskRunnable code 12 on the UI thread only if the list got entries.
 */
package com.telvovio.telvovio_user.ui;

import callback.ResultCallback;
import app.list.ServiceSelectListener;
import app.wrapper.TaskRunnable;

import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;

public final class CharkhServiceCallback
        implements ServiceSelectListener, ResultCallback {

    public final CharkhActivity activity;

    public CharkhServiceCallback(CharkhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceSelected(ItemService item) {
        activity.selectedName = item.getId();
        Methods.LogCat("Service_Cat : " + activity.selectedName);
    }

    @Override
    public void onResult(String tag, String data) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (Constant.arrayList_service_cat.size() > 0) {
            activity.runOnUiThread(new TaskRunnable(this, 12));
        }
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
        Constant.arrayList_service_cat.clear();
    }
}
