/*
 * Handles the start and end of background requests for MapActivity, with the mode given at
 * construction choosing the behaviour in both callbacks. onStart shows the activity's progress
 * dialog for mode 2 and every mode above it, and onResult dismisses it again for those same modes.
 * Mode 0 fills the address text from Constant.itemAddressNeshan, mode 1 hands work to a
 * TaskRunnable on the UI thread, and mode 2 applies a discount reply to the shown price. Every
 * other mode returns to MainActivity after clearing the shared selection state.
 */
package com.telvovio.telvovio_user.ui;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.utils.Constant;

import androidx.core.content.ContextCompat;
import callback.ResultCallback;
import app.wrapper.TaskRunnable;

import java.text.NumberFormat;
import java.util.Locale;

public final class MapResultListener implements ResultCallback {

    public final MapActivity activity;
    public final int mode;

    public MapResultListener(MapActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public final void onResult(String result, String menu) {

        // No mode reads result; only menu matters, and only in mode 2.
        switch (mode){
            case 0: {
                // A null address item shows a fixed error message in the same text view instead.
                if (Constant.itemAddressNeshan != null) {
                    activity.addressText.setText(Constant.itemAddressNeshan.getFormatted_address());
                } else
                    activity.addressText.setText("اشکال در پیدا کردن آدرس");
                break;
            }
            case 1: {
                // runOnUiThread runs the task at once when already on the UI thread and posts it
                // otherwise.
                activity.runOnUiThread(new TaskRunnable(MapResultListener.this, 18));
                break;
            }
            case 2: {
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                // A menu of "0" marks a rejected code and changes the button background and
                // message; menu must be non-null here or equals throws.
                if (menu.equals("0")) {
                    activity.discountButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.btn_login));
                    activity.discountMessageText.setText("کد اشتباه است");
                } else {
                    try {
                        // Any other menu is the discount amount: 150000 with menu "20000" shows
                        // "130,000". A non-numeric menu or a null factor is caught and printed,
                        // which leaves the price unchanged while the message below is still set.
                        if (Constant.itemServiceFactorSelect.amount_without_discount > 0) {
                            activity.priceText.setText(NumberFormat.getNumberInstance(Locale.US).format(Constant.itemServiceFactorSelect.amount_without_discount - Integer.parseInt(menu)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    activity.discountButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.btn_add_background));
                    activity.discountMessageText.setText("اعمال شد.");
                }
                break;
            }
            default: {
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                Intent intent = new Intent(activity, MainActivity.class);
                // These flags start MainActivity as a fresh task, removing the activities left
                // behind it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                Constant.arrayList_service_cat_select.clear();
                Constant.arrayList_service_product_select_factor.clear();
                Constant.arrayList_service_salery_count_select.clear();
                Constant.arrayList_service_product_count_select.clear();
                Constant.arrayList_service_factor_list.clear();
                Constant.isKarshenas = false;
                activity.finish();
                break;
            }
        }
    }


    @Override
    public final void onStart() {
        switch (mode) {
            case 0:
            case 1:
                break;
            case 2: {
                activity.progressDialog.show();
                break;
            }
            default: {
                activity.progressDialog.show();
                break;
            }
        }
    }


}
