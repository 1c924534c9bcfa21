/*
 * Handles every click on the product-card screen, with the action code set at construction picking
 * the behaviour. Codes 0 to 4 open profile, main, profile, wallet or notifications on top of this
 * screen without finishing it. Codes 5 and 6 serve the location-permission dialog, and 7 to 9 open
 * choice dialogs. Code 10 sends the three chosen values to a ProductAttributeTask, and 11 moves to
 * the next selected category or on to the map. Code 12 goes back, and 13 and 14 switch between
 * order form and product list. Tasks report to CharckProductCardCallback, and state lives in
 * static Constant fields.
 */
package com.telvovio.telvovio_user.ui;

import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import app.list.ViewTypeAdapter;
import app.task.ProductAttributeTask;
import app.task.ServiceDataTask;
import app.task.ServiceProductTask;
import app.wrapper.TaskRunnable;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.ToastHelper;

public final class CharckProductCardClickListener implements View.OnClickListener {

    /**
     * Fixed per instance; codes above 13 behave as 14.
     */
    public final int action;

    public final CharckProductCardActivity activity;

    public CharckProductCardClickListener(CharckProductCardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CharckProductCardActivity activity;
        switch (action) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, ProfileActivity.class));
                break;

            case 1:
                this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                break;

            case 2:
                this.activity.startActivity(new Intent(this.activity, ProfileActivity.class));
                break;

            case 3:
                this.activity.startActivity(new Intent(this.activity, WalletActivity.class));
                break;

            case 4:
                this.activity.startActivity(new Intent(this.activity, NotifActivity.class));
                break;

            case 5:
                activity = this.activity;
                // The answer to request code 666 arrives in the activity's
                // onRequestPermissionsResult; the dialog is dismissed right away without waiting
                // for it.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 666);
                // activity.dialog is only created by action 11 below, which attaches actions 5 and
                // 6 to that dialog's two buttons.
                activity.dialog.dismiss();
                return;

            case 6:
                activity = this.activity;
                activity.dialog.dismiss();
                return;

            case 7:
                // Each of 7 to 9 passes its own shared list and a distinct code to
                // showProductDialog: 2 with fagh, 1 with size, 3 with pahna.
                CharckProductCardActivity.showProductDialog(this.activity, Constant.arrayList_service_fagh, 2);
                break;

            case 8:
                CharckProductCardActivity.showProductDialog(this.activity, Constant.arrayList_service_size, 1);
                break;

            case 9:
                CharckProductCardActivity.showProductDialog(this.activity, Constant.arrayList_service_pahna, 3);
                break;

            case 10:
                activity = this.activity;
                // A "." in any of the three text views counts as not chosen, so the task runs only
                // once all three hold a value.
                if (activity.countText.getText().toString().equalsIgnoreCase(".")
                        || activity.totalText.getText().toString().equalsIgnoreCase(".")
                        || activity.headerText.getText().toString().equalsIgnoreCase(".")) {
                    ToastHelper.show(activity, "لطفا موارد را انتخاب کنید");
                } else {
                    final ProductAttributeTask task = new ProductAttributeTask();
                    task.tag = "";
                    task.listener = new CharckProductCardCallback(activity, 0);
                    // Arguments go in the order total, count, header; callback code 0 shows the
                    // progress dialog on start and fills the product list on return.
                    task.execute(activity.totalText.getText().toString(),
                            activity.countText.getText().toString(),
                            activity.headerText.getText().toString());

                }
                break;

            case 11:
                activity = this.activity;
                // arrayList_service_cat_select works as a queue of chosen categories. Its head
                // becomes the current category, and a product load starts for it with
                // itemDefaultSelect's id. The head is then removed. Example: with [A, B], the
                // first click loads A and leaves [B], the next loads B and leaves [], and a third
                // goes to the else branch.
                if (Constant.arrayList_service_cat_select.size() > 0) {
                    // Both product lists are emptied before the new load so the previous
                    // category's items are not shown with the new ones.
                    Constant.arrayList_service_product.clear();
                    Constant.arrayList_service_product_fagh.clear();
                    activity.runOnUiThread(new TaskRunnable(this, 10));
                    final ServiceProductTask task = new ServiceProductTask(new CharckProductCardCallback(activity, 1));
                    task.execute(Constant.itemDefaultSelect.getId(), Constant.arrayList_service_cat_select.get(0).getId());
                    // Set before the loop so the loop can find that same entry; it stops at the
                    // first id match, removing one entry even if ids repeat.
                    Constant.itemCatSelect = Constant.arrayList_service_cat_select.get(0);

                    for (int i = 0; i < Constant.arrayList_service_cat_select.size(); i++) {
                        if (Constant.arrayList_service_cat_select.get(i).getId().equals(Constant.itemCatSelect.getId())) {
                            Constant.arrayList_service_cat_select.remove(i);
                            break;
                        }
                    }
                    activity.categoryTitle.setText(Constant.itemCatSelect.getName());
                } else {
                    for (int i = 0; i < Constant.arrayList_service_cat_select.size(); i++) {
                        if (Constant.arrayList_service_cat_select.get(i).getId().equals(Constant.itemCatSelect.getId())) {
                            Constant.arrayList_service_cat_select.remove(i);
                            break;
                        }
                    }

                    // Without fine-location permission a yes/no dialog appears whose buttons are
                    // actions 5 and 6; with it granted, the map screen opens directly.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                        activity.dialog = new Dialog(activity);
                        activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Not cancelable, so only its two buttons close the dialog.
                        activity.dialog.setCancelable(false);
                        activity.dialog.setContentView(R.layout.dialog_gps_enable);
                        final Button btnYes = (Button) activity.dialog.findViewById(R.id.button_dialog_yes);
                        final Button btnNo = (Button) activity.dialog.findViewById(R.id.button_dialog_no);
                        btnYes.setOnClickListener(new CharckProductCardClickListener(activity, 5));
                        btnNo.setOnClickListener(new CharckProductCardClickListener(activity, 6));

                        activity.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        activity.dialog.show();
                        // Set after show() so the window spans the full width and its height wraps
                        // the content.
                        activity.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        activity.startActivity(new Intent(activity, MapActivity.class));
                    }
                }
                break;

            case 12:
                activity = this.activity;
                activity.onBackPressed();
                break;

            case 13:
                activity = this.activity;
                // Highlights one tab and dims the other, then shows the order form and hides the
                // product list; action 14 applies the reverse styling.
                activity.settingsLayout.setBackground(ContextCompat.getDrawable(activity, 2131230823));
                activity.priceText.setTextColor(activity.getResources().getColor(R.color.color_text_2));
                activity.historyLayout.setBackground(ContextCompat.getDrawable(activity, R.color.color_text_2));
                activity.statusText.setTextColor(activity.getResources().getColor(R.color.color_white));
                activity.orderLayout.setVisibility(View.VISIBLE);
                activity.productList.setVisibility(View.GONE);
                // Starts a ServiceDataTask with code 1 and no arguments; its callback, code 2,
                // clears the three choice lists first and hides the progress dialog when done.
                final ServiceDataTask serviceTask = new ServiceDataTask(1);
                serviceTask.extra = "";
                serviceTask.listener = new CharckProductCardCallback(activity, 2);
                serviceTask.execute(new String[0]);
                break;

            case 14:
            default:
                activity = this.activity;
                activity.historyLayout.setBackground(ContextCompat.getDrawable(activity, 2131230823));
                activity.statusText.setTextColor(activity.getResources().getColor(R.color.color_text_2));
                activity.settingsLayout.setBackground(ContextCompat.getDrawable(activity, R.color.color_text_2));
                activity.priceText.setTextColor(activity.getResources().getColor(R.color.color_white));
                activity.orderLayout.setVisibility(View.GONE);
                // Rebuilds the adapter over arrayList_service_product and posts TaskRunnable code
                // 11 on the UI thread before the list is made visible.
                activity.productAdapter = new ViewTypeAdapter(activity, Constant.arrayList_service_product, new ResultCallbacks(this, 5), 7);
                activity.runOnUiThread(new TaskRunnable(this, 11));
                activity.productList.setVisibility(View.VISIBLE);
                break;
        }
    }

}
