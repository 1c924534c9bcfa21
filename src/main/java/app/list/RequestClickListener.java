/*
 * Handles taps on a customer request row. Kind 0 opens the dialer with the mobile number of the
 * service in the request's selected factor. Any other kind opens the map screen in a mode chosen
 * by the request status. Both paths reach the hosting DraftActivity through the row holder's
 * adapter.
 */
package app.list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telvovio.telvovio_user.items.CustomerRequestItem;
import com.telvovio.telvovio_user.ui.DraftActivity;
import com.telvovio.telvovio_user.ui.MapActivity;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;

import callbacks.ActivityResultAdapter;
import sort.ServiceComparator;

public final class RequestClickListener implements View.OnClickListener {
    public final int kind;
    public final RequestHolder holder;
    public final CustomerRequestItem request;

    public RequestClickListener(RequestHolder requestHolder, CustomerRequestItem customerRequestItem, int i) {
        this.kind = i;
        this.holder = requestHolder;
        this.request = customerRequestItem;
    }

    @Override
    public final void onClick(View view) {
        CustomerRequestItem customerRequestItem = this.request;
        switch (this.kind) {
            case 0:
                ((DraftActivity) holder.adapter.context).startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + customerRequestItem.selectedFactor.service.mobile)));
                return;
            default:
                ActivityResultAdapter activityResultAdapter = (ActivityResultAdapter) holder.adapter.listener;
                // If the adapter has no listener set, the tap does nothing.
                if (activityResultAdapter != null) {
                    DraftActivity draftActivity = (DraftActivity) activityResultAdapter.activity;
                    int i = DraftActivity.DEFAULT_VALUE;
                    draftActivity.getClass();
                    int i2 = customerRequestItem.requestStatus;
                    // Status 1 shows the factor offers, status 0 shows a wait toast, and any other
                    // value opens the reminder list for the selected factor.
                    if (i2 == 1) {
                        // The shared list is cleared and then replaced by a sorted copy. The
                        // request's own factors keep their order, while the map screen reads the
                        // sorted list from Constant.
                        Constant.arrayList_service_factor_list.clear();
                        ArrayList arrayList = new ArrayList(customerRequestItem.factors);
                        Collections.sort(arrayList, new ServiceComparator(1));
                        Constant.arrayList_service_factor_list = arrayList;
                        Intent intent = new Intent(draftActivity, MapActivity.class);
                        intent.putExtra("show_factor_offers", true);
                        draftActivity.startActivity(intent);
                        return;
                    } else if (i2 == 0) {
                        ToastHelper.show(draftActivity, "منتظر ارسال فاکتور بمانید...");
                        return;
                    } else {
                        // The selected factor is passed through a static field on Constant, so it
                        // must be set before MapActivity starts.
                        Constant.itemServiceFactorSelect = customerRequestItem.selectedFactor;
                        Intent intent2 = new Intent(draftActivity, MapActivity.class);
                        intent2.putExtra("start_list_remind", true);
                        draftActivity.startActivity(intent2);
                        return;
                    }
                }
                return;
        }
    }
}
