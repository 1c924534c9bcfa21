/*
 * Handles taps in MainActivity's renewalDialog, turning the charge id given at construction into
 * an ItemCharch whose second argument is 1, 2 or 3 by action code. Codes 0 and 1 add that item to
 * the static change or ring list only when selectedService is 17 or 22 and the list does not
 * already contain it. The default branch also books a fixed product into the shared factor and
 * count lists. Every branch dismisses renewalDialog.
 */
package com.telvovio.telvovio_user.ui;

import android.view.View;

import com.telvovio.telvovio_user.items.ItemCharch;
import com.telvovio.telvovio_user.items.ItemCount;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.utils.Constant;

public final class MainCharchClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final int chargeId;

    public MainCharchClickListener(MainActivity activity, int chargeId, int action) {
        this.action = action;
        this.activity = activity;
        this.chargeId = chargeId;
    }

    @Override
    public final void onClick(View v) {
        int charge = chargeId;
        switch (action) {
            case 0: {
                int mode = MainActivity.DEFAULT_VALUE;
                ItemCharch item = new ItemCharch(charge, 1);
                // Under any selectedService other than 17 or 22 nothing is stored, yet the dialog
                // still closes.
                if (activity.selectedService == 17 && !Constant.arrayList_check_change.contains(item)) {
                    Constant.arrayList_check_change.add(item);
                }
                if (activity.selectedService == 22 && !Constant.arrayList_check_ring.contains(item)) {
                    Constant.arrayList_check_ring.add(item);
                }
                activity.renewalDialog.dismiss();
                break;
            }
            case 1: {
                int mode = MainActivity.DEFAULT_VALUE;
                ItemCharch item = new ItemCharch(charge, 2);
                if (activity.selectedService == 17 && !Constant.arrayList_check_change.contains(item)) {
                    Constant.arrayList_check_change.add(item);
                }
                if (activity.selectedService == 22 && !Constant.arrayList_check_ring.contains(item)) {
                    Constant.arrayList_check_ring.add(item);
                }
                activity.renewalDialog.dismiss();
                break;
            }
            default: {
                int mode = MainActivity.DEFAULT_VALUE;
                ItemCharch item = new ItemCharch(charge, 3);
                // Unlike codes 0 and 1, this adds the item without checking selectedService or an
                // existing entry.
                Constant.arrayList_check_change.add(item);
                // countProduct is lowered first, and the ItemCount takes that new value minus one:
                // from 5 it becomes 4, and the count entry records 3.
                Constant.countProduct--;
                ItemService service = new ItemService("3330023", "جابجایی لاستیک", "", "", "", 0, 0, "", "", "", "", activity.selectedAlt, activity.selectedService, null);
                Constant.arrayList_service_product_select_factor.add(service);
                ItemCount count = new ItemCount("3330023", Constant.countProduct - 1, 0, 0);
                Constant.arrayList_service_product_count_select.add(count);
                activity.renewalDialog.dismiss();
                break;
            }
        }
    }
}
