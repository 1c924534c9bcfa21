/*
 * Handles clicks on OilProductCardActivity, including the two buttons of its location-permission
 * dialog. Action 2 is the step to the next category. While selected service categories remain, it
 * loads products for the next one. Once the list is used up, it moves to another service screen
 * chosen by the Constant.Safi, Constant.Charck and Constant.Masrafi flags, or to MapActivity when
 * none is set. Opening the map needs fine location permission. Without it, a dialog is built whose
 * buttons are new instances of this class with actions 0 and 1.
 */
package com.telvovio.telvovio_user.ui;

import android.view.ViewGroup;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.utils.Constant;

import app.task.ServiceProductTask;
import app.wrapper.TaskRunnable;

public final class OilProductCardClickListener implements View.OnClickListener {
    public final OilProductCardActivity activity;
    public final int action;

    public OilProductCardClickListener(OilProductCardActivity oilProductCardActivity, int i) {
        action = i;
        activity = oilProductCardActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        int i = action;
        OilProductCardActivity oilProductCardActivity = activity;
        switch (i) {
            case 0:
                // Request code 666 is returned with the permission result to the activity, so the
                // activity can tell this request apart. The dialog closes right after asking.
                ActivityCompat.requestPermissions(oilProductCardActivity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 666);
                oilProductCardActivity.dialog.dismiss();
                return;
            case 1:
                Dialog androidDialog = oilProductCardActivity.dialog;
                androidDialog.dismiss();
                return;
            case 2:
                // While selected categories remain, products are reloaded for the first one, and
                // that entry is then removed so the next click reaches the one after it.
                if (Constant.arrayList_service_cat_select.size() > 0) {
                    // The product list is cleared before the request, so once ServiceProductTask
                    // reports to ResultCallbacks action 9 it holds only the new category's
                    // products.
                    Constant.arrayList_service_product.clear();
                    // Runs TaskRunnable with this listener and 25 on the UI thread before the
                    // request starts.
                    oilProductCardActivity.runOnUiThread(new TaskRunnable(this, 25));
                    String id = Constant.arrayList_service_cat_select.get(0).getId();
                    AsyncTask asyncTask = new ServiceProductTask(new ResultCallbacks(oilProductCardActivity, 9));
                    // The request parameters are the default service id first and the selected
                    // category id second.
                    asyncTask.execute(new String[]{Constant.itemDefaultSelect.getId(), id});
                    Constant.itemCatSelect = Constant.arrayList_service_cat_select.get(0);
                    int i2 = 0;
                    // Removes the first entry whose id matches itemCatSelect, which was just set
                    // to entry 0. Example: with selection [A, B], the first click loads A and
                    // leaves [B]. The next click loads B and empties the list, and the click after
                    // that takes the empty-list path below.
                    while (i2 < Constant.arrayList_service_cat_select.size()) {
                        if (Constant.arrayList_service_cat_select.get(i2).getId().equals(Constant.itemCatSelect.getId())) {
                            Constant.arrayList_service_cat_select.remove(i2);
                            break;
                        } else {
                            i2++;
                        }
                    }
                    // Shows the name of the category whose products are now loading.
                    oilProductCardActivity.txt.setText(Constant.itemCatSelect.getName());
                    return;
                }
                int i3 = 0;
                while (i3 < Constant.arrayList_service_cat_select.size()) {
                    if (Constant.arrayList_service_cat_select.get(i3).getId().equals(Constant.itemCatSelect.getId())) {
                        Constant.arrayList_service_cat_select.remove(i3);
                        break;
                    } else {
                        i3++;
                    }
                }
                // The flags are tested in this order, so Safi beats Charck and Charck beats
                // Masrafi when more than one equals 1. Each one sets itemDefaultSelect to a fixed
                // index of arrayList_service_default (1, 3 or 2), so the Charck case needs at
                // least four entries.
                if (Constant.Safi == 1) {
                    Constant.itemDefaultSelect = Constant.arrayList_service_default.get(1);
                    intent = new Intent(oilProductCardActivity, SafiActivity.class);
                    oilProductCardActivity.startActivity(intent);
                    return;
                } else if (Constant.Charck == 1) {
                    Constant.itemDefaultSelect = Constant.arrayList_service_default.get(3);
                    intent = new Intent(oilProductCardActivity, CharkhActivity.class);
                    oilProductCardActivity.startActivity(intent);
                    return;
                } else if (Constant.Masrafi == 1) {
                    Constant.itemDefaultSelect = Constant.arrayList_service_default.get(2);
                    intent = new Intent(oilProductCardActivity, MasrafiActivity.class);
                    oilProductCardActivity.startActivity(intent);
                    return;
                } else {
                    int i4 = 0;
                    while (i4 < Constant.arrayList_service_cat_select.size()) {
                        if (Constant.arrayList_service_cat_select.get(i4).getId().equals(Constant.itemCatSelect.getId())) {
                            Constant.arrayList_service_cat_select.remove(i4);
                            break;
                        } else {
                            i4++;
                        }
                    }
                    // The map opens directly only when fine location permission is already
                    // granted; otherwise this dialog is shown instead.
                    if (ContextCompat.checkSelfPermission(oilProductCardActivity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                        oilProductCardActivity.dialog = new Dialog(oilProductCardActivity);
                        oilProductCardActivity.dialog.requestWindowFeature(1);
                        // Because the dialog is not cancelable, back presses and outside touches
                        // do not close it, and only its two buttons do.
                        oilProductCardActivity.dialog.setCancelable(false);
                        oilProductCardActivity.dialog.setContentView(2131492961);
                        Button allowButton = (Button) oilProductCardActivity.dialog.findViewById(R.id.allow_button);
                        Button cancelButton = (Button) oilProductCardActivity.dialog.findViewById(R.id.cancel_button);
                        // Both buttons act on the dialog stored on the activity: action 0 requests
                        // the permission and action 1 only dismisses it.
                        allowButton.setOnClickListener(new OilProductCardClickListener(oilProductCardActivity, 0));
                        cancelButton.setOnClickListener(new OilProductCardClickListener(oilProductCardActivity, 1));
                        oilProductCardActivity.dialog.getWindow().setBackgroundDrawableResource(17170445);
                        oilProductCardActivity.dialog.show();
                        Dialog androidDialog2 = oilProductCardActivity.dialog;
                        // The layout is set after show, widening the dialog window to the full
                        // width with its height fitted to the content.
                        androidDialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        intent = new Intent(oilProductCardActivity, MapActivity.class);
                        oilProductCardActivity.startActivity(intent);
                    }
                    return;
                }
            case 3:
                // Action 3 hands the click to the activity's own back handling.
                oilProductCardActivity.onBackPressed();
                return;
            case 4:
                intent = new Intent(oilProductCardActivity, ProfileActivity.class);
                // Actions 4 to 7 and any higher number open their screen with CLEAR_TOP and
                // NEW_TASK, then finish this activity so it does not stay behind.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                oilProductCardActivity.startActivity(intent);
                oilProductCardActivity.finish();
                return;
            case 5:
                intent = new Intent(oilProductCardActivity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                oilProductCardActivity.startActivity(intent);
                oilProductCardActivity.finish();
                return;
            case 6:
                intent = new Intent(oilProductCardActivity, TransactionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                oilProductCardActivity.startActivity(intent);
                oilProductCardActivity.finish();
                return;
            case 7:
                intent = new Intent(oilProductCardActivity, WalletActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                oilProductCardActivity.startActivity(intent);
                oilProductCardActivity.finish();
                return;
            default:
                intent = new Intent(oilProductCardActivity, NotifActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                oilProductCardActivity.startActivity(intent);
                oilProductCardActivity.finish();
                return;
        }
    }
}
