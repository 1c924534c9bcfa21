/*
 * Drives HomeActivity's category load: onStart shows the progress dialog and empties the shared
 * category list, and onResult hides the dialog, then either attaches the category adapter or shows
 * a toast when the list is still empty.
 */
package com.telvovio.telvovio_user.ui;

import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.ToastHelper;

import callback.ResultCallback;
import app.wrapper.TaskRunnable;

public final class HomeResultCallback implements ResultCallback {

    public final HomeActivity activity;

    public HomeResultCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String jsonStatus, String userMessage) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (Constant.arrayList_category.size() > 0) {
            activity.recyclerView.setAdapter(activity.categoryAdapter);
            // Hands the follow-up step, code 13, to the UI thread through TaskRunnable.
            activity.runOnUiThread(new TaskRunnable(this,13));
        } else {
            ToastHelper.show(activity, "موردی پیدا نشد لطفا مجدد تلاش کنید");
        }
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
        Constant.arrayList_category.clear();
    }
}
