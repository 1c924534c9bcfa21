/*
 * Handles clicks on SafiActivity, branching on the action code fixed at construction. Code 0
 * continues to the product card screen only if at least one category is selected. Code 1 opens
 * MainActivity while keeping this screen, and codes 2 and above replace this screen with a
 * navigation target.
 */
package com.telvovio.telvovio_user.ui;

import android.content.Intent;
import android.view.View;

import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.ToastHelper;

public final class SafiNavClickListener implements View.OnClickListener {
    public final int action;
    public final SafiActivity activity;

    public SafiNavClickListener(SafiActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Only reads the first category. ProductCardClickListener's code 2 is what removes
                // categories as they are used.
                if (Constant.arrayList_service_cat_select.size() > 0) {
                    Constant.itemCatSelect = Constant.arrayList_service_cat_select.get(0);
                    activity.startActivity(new Intent(activity, SafiProductCardActivity.class));
                } else {
                    // With nothing selected, the user gets a toast and stays on this screen.
                    ToastHelper.show(activity, "لطفا خدمات را انتخاب کنید.");
                }
                break;
            }
            case 1: {
                // No flags and no finish, so SafiActivity remains below MainActivity on the back
                // stack.
                activity.startActivity(new Intent(activity, MainActivity.class));
                break;
            }
            case 2: {
                Intent intent = new Intent(activity, ProfileActivity.class);
                // CLEAR_TOP with NEW_TASK clears anything above an existing ProfileActivity, and
                // finish drops this screen. Cases 3 to 5 and the default do the same for their
                // targets.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 3: {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 4: {
                Intent intent = new Intent(activity, TransactionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 5: {
                Intent intent = new Intent(activity, WalletActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            default: {
                // Reached by code 6 and above, and by negative codes.
                Intent intent = new Intent(activity, NotifActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
        }
    }
}
