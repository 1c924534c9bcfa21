/*
 * Handles clicks on the Masrafi product-card screen. Action 2 takes the next category from the
 * shared arrayList_service_cat_select queue and starts a product load for it. Once the queue is
 * empty it shows a location-permission dialog or opens the map, and actions 0 and 1 are that
 * dialog's buttons. Action 3 goes back, and 4 to 8, with any unknown code, open profile, main,
 * transactions, wallet or notifications and finish this screen. State lives in static Constant
 * fields that other screens also read and write.
 */
package com.telvovio.telvovio_user.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import app.task.ServiceProductTask;
import app.wrapper.TaskRunnable;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.utils.Constant;

public final class MasrafiProductCardClickListener implements View.OnClickListener {

    public final int action;

    public final MasrafiProductCardActivity activity;

    public MasrafiProductCardClickListener(MasrafiProductCardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MasrafiProductCardActivity activity;
        Intent intent;
        switch (action) {
            case 0:
                activity = this.activity;
                // Asks for fine location with request code 666, whose answer arrives in the
                // activity's onRequestPermissionsResult, and closes the dialog without waiting for
                // it.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 666);
                activity.Fragment_alert.dismiss();
                break;

            case 1:
                activity = this.activity;
                // activity.Fragment_alert is only assigned in case 2, so these two actions need that
                // dialog to exist.
                activity.Fragment_alert.dismiss();
                break;

            case 2:
                activity = this.activity;
                // Read once before any change; the list is only modified further down.
                int size = Constant.arrayList_service_cat_select.size();
                int i;
                if (size > 0) {
                    // Clearing before the new ServiceProductTask starts keeps the previous
                    // category's items off the screen; TaskRunnable code 22 is then posted on the
                    // UI thread.
                    Constant.arrayList_service_product.clear();
                    activity.runOnUiThread(new TaskRunnable(this, 22));
                    final ServiceProductTask task = new ServiceProductTask(new ResultCallbacks(activity, 7));

                    // The load gets the default item's id and the queue head's id, and reports to
                    // ResultCallbacks with code 7.
                    task.execute(Constant.itemDefaultSelect.getId(), Constant.arrayList_service_cat_select.get(0).getId());
                    // Example: with queue [A, B], this click loads A, makes it current, removes it
                    // and shows its name. The next click does the same for B, and a third finds
                    // the queue empty.
                    Constant.itemCatSelect = Constant.arrayList_service_cat_select.get(0);
                    // Removes only the first entry whose id equals the current one, which is the
                    // head just taken.
                    for (i = 0; i < Constant.arrayList_service_cat_select.size(); i++) {
                        if (Constant.arrayList_service_cat_select.get(i).getId().equals(Constant.itemCatSelect.getId())) {
                            Constant.arrayList_service_cat_select.remove(i);
                            break;
                        }
                    }
                    activity.txt_category_title.setText(Constant.itemCatSelect.getName());
                } else {
                    for (i = 0; i < Constant.arrayList_service_cat_select.size(); i++) {
                        if (Constant.arrayList_service_cat_select.get(i).getId().equals(Constant.itemCatSelect.getId())) {
                            Constant.arrayList_service_cat_select.remove(i);
                            break;
                        }
                    }
                    // Without fine-location permission the yes/no dialog appears; with it granted,
                    // the map screen opens directly.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                        final Dialog dialog = new Dialog(activity);
                        // Kept on the activity so actions 0 and 1 can dismiss this same dialog.
                        activity.Fragment_alert = dialog;
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        activity.Fragment_alert.setCancelable(false);
                        activity.Fragment_alert.setContentView(R.layout.dialog_gps_enable);
                        final Button btYes = (Button) activity.Fragment_alert.findViewById(R.id.button_dialog_yes);
                        final Button btno = (Button) activity.Fragment_alert.findViewById(R.id.button_dialog_no);
                        btYes.setOnClickListener(new MasrafiProductCardClickListener(activity, 0));
                        btno.setOnClickListener(new MasrafiProductCardClickListener(activity, 1));
                        activity.Fragment_alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        activity.Fragment_alert.show();
                        // Set after show() so the window spans the full width and its height wraps
                        // the content.
                        activity.Fragment_alert.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);

                    } else {
                        activity.startActivity(new Intent(activity, MapActivity.class));
                    }
                }
                break;

            case 3:
                activity = this.activity;
                activity.onBackPressed();
                break;

            case 4:
                activity = this.activity;
                intent = new Intent(activity, ProfileActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 5:
                activity = this.activity;
                intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 6:
                activity = this.activity;
                intent = new Intent(activity, TransactionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 7:
                activity = this.activity;
                intent = new Intent(activity, WalletActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 8:
            // Code 8 and any unknown code open notifications.
            default:
                activity = this.activity;
                intent = new Intent(activity, NotifActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
        }
    }
}
