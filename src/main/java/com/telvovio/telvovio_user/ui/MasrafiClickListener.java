/*
 * Routes clicks on the Masrafi screen by the action code given at construction. Code 0 continues
 * to the product-card screen, and code 1 opens main on top of this screen. Codes 2 to 6, and any
 * unknown code, open profile, main, transactions, wallet or notifications with NEW_TASK and
 * CLEAR_TOP and finish this screen.
 */
package com.telvovio.telvovio_user.ui;

import android.content.Intent;
import android.view.View;

import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.ToastHelper;

public final class MasrafiClickListener implements View.OnClickListener {

    public final int action;

    public final MasrafiActivity activity;

    public MasrafiClickListener(MasrafiActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (action) {
            case 0: {
                // Proceeds only when at least one service category has been chosen. The first
                // chosen entry becomes itemCatSelect before the next screen starts, and it stays
                // in the list. Example: with [A, B] selected, itemCatSelect becomes A and the list
                // is unchanged. With nothing selected, a toast asks the user to pick services.
                if (Constant.arrayList_service_cat_select.size() > 0) {
                    Constant.itemCatSelect = Constant.arrayList_service_cat_select.get(0);
                    activity.startActivity(new Intent(activity, MasrafiProductCardActivity.class));
                } else {
                    ToastHelper.show(activity, "لطفا خدمات را انتخاب کنید.");
                }
                break;
            }

            case 1:
                // Unlike code 3, this sets no flags and keeps this screen in the back stack.
                activity.startActivity(new Intent(activity, MainActivity.class));
                break;

            case 2:
                // Code 2 and every later code finish this screen after the start, so Back from the
                // target does not return here.
                intent = new Intent(activity, ProfileActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 3:
                intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 4:
                intent = new Intent(activity, TransactionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 5:
                intent = new Intent(activity, WalletActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;

            case 6:
            // Code 6 and any unknown code open notifications.
            default:
                intent = new Intent(activity, NotifActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }
}
