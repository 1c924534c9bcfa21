/*
 * Mode 0 empties the static Constant lists arrayList_service_cat_select,
 * arrayList_service_product_select_factor, arrayList_service_salery_count_select and
 * arrayList_service_product_count_select; any other mode changes no state. It holds no activity
 * reference, so one instance can serve any view.
 */
package com.telvovio.telvovio_user.ui;

import android.view.View;

import com.telvovio.telvovio_user.utils.Constant;

public final class ServiceResetListener implements View.OnClickListener {
    public final int mode;

    public ServiceResetListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = MainActivity.DEFAULT_VALUE;
                Constant.arrayList_service_cat_select.clear();
                Constant.arrayList_service_product_select_factor.clear();
                Constant.arrayList_service_salery_count_select.clear();
                Constant.arrayList_service_product_count_select.clear();
                return;
            default:
                int i2 = TransactionActivity.INITIAL_STATE;
                return;
        }
    }
}
