/*
 * Routes clicks from CharkhActivity to other screens using a fixed action number. Action 0 first
 * checks the shared selected-services list in Constant. When that list has entries, it records the
 * first one as the current category and then opens CharkhLeftRightActivity.
 */
package com.telvovio.telvovio_user.ui;

import android.content.Intent;
import android.view.View;

import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.ToastHelper;

public final class CharkhNavListener implements View.OnClickListener {
    public final CharkhActivity activity;
    /**
     * Picks the branch in onClick. Actions 1 and 3 both open MainActivity, and 2 and 4 both open
     * ProfileActivity. Action 5 opens WalletActivity, and any other number, including negatives,
     * opens NotifActivity.
     */
    public final int action;

    public CharkhNavListener(CharkhActivity charkhActivity, int i) {
        action = i;
        activity = charkhActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        switch (action) {
            case 0:
                // With an empty selection list nothing opens and only a toast is shown.
                // Constant.itemCatSelect is set just before the next screen starts, so that screen
                // can read the chosen category from it.
                if (Constant.arrayList_service_cat_select.size() > 0) {
                    Constant.itemCatSelect = Constant.arrayList_service_cat_select.get(0);
                    intent = new Intent(activity, CharkhLeftRightActivity.class);
                    activity.startActivity(intent);
                    return;
                }
                ToastHelper.show(activity, "لطفا خدمات را انتخاب کنید.");
                return;
            case 1:
                intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                return;
            case 2:
                intent = new Intent(activity, ProfileActivity.class);
                activity.startActivity(intent);
                return;
            case 3:
                intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                return;
            case 4:
                intent = new Intent(activity, ProfileActivity.class);
                activity.startActivity(intent);
                return;
            case 5:
                intent = new Intent(activity, WalletActivity.class);
                activity.startActivity(intent);
                return;
            default:
                intent = new Intent(activity, NotifActivity.class);
                activity.startActivity(intent);
                return;
        }
    }
}
