/*
 * Routes clicks from OilActivity by action number. Action 0 checks the shared selected-services
 * list, logs each entry's name, and records the first entry as the current category before opening
 * OilProductCardActivity. Action 1 opens MainActivity as a normal new screen. Actions 2 to 5, and
 * any other number, open their screen with CLEAR_TOP and NEW_TASK and then finish OilActivity.
 */
package com.telvovio.telvovio_user.ui;

import android.content.Intent;
import android.view.View;

import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;
import com.telvovio.telvovio_user.utils.ToastHelper;

public final class OilNavListener implements View.OnClickListener {
    public final OilActivity activity;
    public final int action;

    public OilNavListener(OilActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // An empty list opens nothing and only shows a toast.
                if (Constant.arrayList_service_cat_select.size() > 0) {
                    for (int i = 0; i < Constant.arrayList_service_cat_select.size(); i++) {
                        Methods.LogCat("List Add: " + Constant.arrayList_service_cat_select.get(i).getName());
                    }
                    // Only the first selected entry becomes Constant.itemCatSelect, and the list
                    // is left as it is. OilProductCardClickListener later removes entries from it
                    // as it moves through them.
                    Constant.itemCatSelect = Constant.arrayList_service_cat_select.get(0);
                    Intent intent = new Intent(activity, OilProductCardActivity.class);
                    activity.startActivity(intent);
                } else {
                    ToastHelper.show(activity, "لطفا خدمات را انتخاب کنید.");
                }
                return;
            }

            case 1: {
                // Action 3 also opens MainActivity, but this action sets no flags and keeps
                // OilActivity on the back stack.
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                return;
            }

            case 2: {
                Intent intent = new Intent(activity, ProfileActivity.class);
                // With NEW_TASK, CLEAR_TOP removes any activities above an existing
                // ProfileActivity in its task. Calling finish afterwards closes OilActivity as
                // well.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
                return;
            }

            case 3: {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
                return;
            }

            case 4: {
                Intent intent = new Intent(activity, TransactionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
                return;
            }

            case 5: {
                Intent intent = new Intent(activity, WalletActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
                return;
            }

            // Any number other than 0 to 5 opens NotifActivity in the same way.
            default: {
                Intent intent = new Intent(activity, NotifActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
        }
    }
}
