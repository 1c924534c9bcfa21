/*
 * Handles clicks on SafiProductCardActivity, branching on the action code fixed at construction.
 * Code 2 works through the static list of selected categories. While entries remain, it starts a
 * product fetch for the first one and removes it; once the list is empty, it moves on to the next
 * screen, which may need the location-permission dialog whose buttons use codes 0 and 1. Codes 3
 * and up handle back and navigation targets.
 */
package com.telvovio.telvovio_user.ui;

import android.view.ViewGroup;
import android.content.pm.PackageManager;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.task.ServiceProductTask;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.utils.Constant;

public final class ProductCardClickListener implements View.OnClickListener {
    public final int action;
    public final SafiProductCardActivity activity;

    public ProductCardClickListener(SafiProductCardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // The outcome is delivered to the activity's permission-result callback with
                // request code 666.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 666);
                activity.dialog.dismiss();
                break;
            }
            case 1: {
                activity.dialog.dismiss();
                break;
            }
            case 2: {
                // Each tap consumes one category. With [A, B] selected, the first tap fetches A
                // and leaves [B], the second fetches B and leaves [], and the third takes the else
                // path.
                if (Constant.arrayList_service_cat_select.size() > 0) {
                    // Emptied before the asynchronous fetch starts, so products of the previous
                    // category are gone from the list.
                    Constant.arrayList_service_product.clear();
                    activity.runOnUiThread(new app.wrapper.TaskRunnable(this, 28));
                    String id = Constant.arrayList_service_cat_select.get(0).getId();
                    // The fetch uses the current default service id and the first category id; its
                    // result goes to a ResultCallbacks built with code 12.
                    ServiceProductTask serviceProductTask = new ServiceProductTask(new ResultCallbacks(activity, 12));
                    serviceProductTask.execute(
                            Constant.itemDefaultSelect.getId(),
                            id);
                    Constant.itemCatSelect = Constant.arrayList_service_cat_select.get(0);
                    // itemCatSelect was just taken from index 0, so the loop matches on its first
                    // pass and removes that element.
                    for (int i = 0; i < Constant.arrayList_service_cat_select.size(); ++i) {
                        if (!Constant.arrayList_service_cat_select.get(i).getId().equals(Constant.itemCatSelect.getId()))
                            continue;
                        Constant.arrayList_service_cat_select.remove(i);
                        break;
                    }
                    activity.txt.setText(Constant.itemCatSelect.getName());
                } else {
                    int index = 0;
                    while (index < Constant.arrayList_service_cat_select.size()) {
                        if (Constant.arrayList_service_cat_select.get(index).getId().equals(Constant.itemCatSelect.getId())) {
                            Constant.arrayList_service_cat_select.remove(index);
                            break;
                        }
                        ++index;
                    }
                    // Charck is tested before Masrafi, so when both are 1 the flow goes to
                    // CharkhActivity. get(3) and get(2) need the default list to hold at least
                    // four and three entries.
                    if (Constant.Charck == 1) {
                        Constant.itemDefaultSelect = Constant.arrayList_service_default.get(3);
                        activity.startActivity(new Intent(activity, CharkhActivity.class));
                    } else if (Constant.Masrafi == 1) {
                        Constant.itemDefaultSelect = Constant.arrayList_service_default.get(2);
                        activity.startActivity(new Intent(activity, MasrafiActivity.class));
                    } else if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                        // Replacing activity.dialog lets cases 0 and 1 dismiss this new dialog.
                        activity.dialog = new Dialog(activity);
                        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before
                        // setContentView.
                        activity.dialog.requestWindowFeature(1);
                        // The dialog is not cancelable, so only the grant or cancel button closes
                        // it.
                        activity.dialog.setCancelable(false);
                        activity.dialog.setContentView(R.layout.dialog_permission);
                        ((Button) activity.dialog.findViewById(R.id.dialog_setting_btn_done)).setOnClickListener(new ProductCardClickListener(activity, 0));
                        ((Button) activity.dialog.findViewById(R.id.dialog_setting_btn_cancel)).setOnClickListener(new ProductCardClickListener(activity, 1));
                        activity.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        activity.dialog.show();
                        // Set after show so the window spans the full width, with its height
                        // fitting the content.
                        activity.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        activity.startActivity(new Intent(activity, MapActivity.class));
                    }
                }
                break;
            }
            case 3: {
                this.activity.onBackPressed();
                break;
            }
            case 4: {
                Intent intent = new Intent(activity, ProfileActivity.class);
                // NEW_TASK with CLEAR_TOP removes activities above an existing ProfileActivity,
                // and finish removes this screen, so back does not return here. Cases 5 to 7 and
                // the default repeat this for other screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 5: {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 6: {
                Intent intent = new Intent(activity, TransactionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 7: {
                Intent intent = new Intent(activity, WalletActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            default: {
                // Any code above 7, or a negative one, opens NotifActivity.
                Intent intent = new Intent(activity, NotifActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
        }
    }
}
