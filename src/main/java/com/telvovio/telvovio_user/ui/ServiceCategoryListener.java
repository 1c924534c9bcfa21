/*
 * Links MasrafiActivity to a service-category list and to its loading request. A selection stores
 * the chosen item's id in activity.cat. A request clears and refills the shared
 * Constant.arrayList_service_cat while the activity's progress dialog is shown.
 */
package com.telvovio.telvovio_user.ui;

import app.list.ServiceSelectListener;

import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;

import callback.ResultCallback;
import app.wrapper.TaskRunnable;

public final class ServiceCategoryListener implements ServiceSelectListener, ResultCallback {

    public final MasrafiActivity activity;

    public ServiceCategoryListener(MasrafiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceSelected(ItemService item) {
        activity.cat = item.getId();
        Methods.LogCat("Service_Cat : " + activity.cat);
    }

    @Override
    public void onResult(String result, String menu) {
        if (activity.pd.isShowing()) {
            activity.pd.dismiss();
        }
        // The follow-up task runs only when the load produced at least one category.
        if (Constant.arrayList_service_cat.size() > 0) {
            activity.runOnUiThread(new TaskRunnable(ServiceCategoryListener.this, 21));
        }
    }

    @Override
    public void onStart() {
        activity.pd.show();
        // Clearing before the load keeps categories from an earlier request out of the size check.
        Constant.arrayList_service_cat.clear();
    }

}
