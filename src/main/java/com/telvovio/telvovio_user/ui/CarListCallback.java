/*
 * Puts the result of a car list request into a RecyclerView on ProfileActivity, with mode choosing
 * between Constant.arrayList_brand_car and Constant.arrayList_build_car. onStart empties the
 * chosen static list and shows the activity's progress dialog. onResult closes the dialog and,
 * when the response is "1" and the list has entries, installs a new CarListAdapter whose item
 * callback is ResultCallbacks tagged 1 for brands or 2 for builds.
 */
package com.telvovio.telvovio_user.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import callback.ResultCallback;
import app.list.CarListAdapter;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.ToastHelper;

public final class CarListCallback implements ResultCallback {
    public final ProfileActivity activity;
    public final LinearLayout emptyView; 
    public final RecyclerView recycler;
    public final CustomTextView title; 
    // 0 fills the brand list, 1 fills the build list
    public final int mode;

    /**
     * Both constructors take the same four types, and only the argument order decides the mode;
     * this order gives mode 0.
     */
    public CarListCallback(ProfileActivity activity, CustomTextView title, LinearLayout emptyView, RecyclerView recycler) {
        this.mode = 0;
        this.activity = activity;
        this.title = title;
        this.emptyView = emptyView;
        this.recycler = recycler;
    }

    /**
     * The order recycler, emptyView, title gives mode 1, which both switches reach through their
     * default branch.
     */
    public CarListCallback(ProfileActivity activity, RecyclerView recycler, LinearLayout emptyView, CustomTextView title) {
        this.mode = 1;
        this.activity = activity;
        this.recycler = recycler;
        this.emptyView = emptyView;
        this.title = title;
    }

    @Override
    public final void onResult(String response, String error) {
        switch (this.mode) {
            case 0:
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                // Only the exact string "1" counts as success, and response must be non-null
                // because equals is called on it; any other value leaves the recycler as it was.
                if (response.equals("1")) {
                    if (Constant.arrayList_brand_car.size() > 0) {
                        // Only the brand adapter is also kept in activity.brandAdapter; the build
                        // adapter is held only by the recycler.
                        activity.brandAdapter = new CarListAdapter(activity, Constant.arrayList_brand_car, new ResultCallbacks(this, 1));
                        this.recycler.setAdapter(activity.brandAdapter);
                        return;
                    }
                    ToastHelper.show(activity, "موردی یافت نشد");
                    this.emptyView.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                activity.progressDialog.dismiss();
                if (response.equals("1")) {
                    if (Constant.arrayList_build_car.size() > 0) {
                        CarListAdapter adapter = new CarListAdapter(activity, Constant.arrayList_build_car, new ResultCallbacks(this, 2));
                        this.recycler.setAdapter(adapter);
                        return;
                    }
                    ToastHelper.show(activity, "موردی یافت نشد");
                    this.emptyView.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStart() {
        switch (this.mode) {
            case 0:
                // onResult checks the size of this same static list, so it counts only entries
                // added after this clear.
                Constant.arrayList_brand_car.clear();
                this.activity.progressDialog.show();
                return;
            default:
                Constant.arrayList_build_car.clear();
                this.activity.progressDialog.show();
                return;
        }
    }
}
