/*
 * Handles MainActivity clicks under an integer action code. Code 0 toggles selection place 4,
 * shown by factorRowI and flag G, following the same count updates and service 17 and 19 rules as
 * MainActivityClickListener's row toggles, and pairing with place 3 for service 19. Code 1 asks
 * for fine location permission and closes dialogA2, and any other code only closes dialogA2.
 */
package com.telvovio.telvovio_user.ui;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.utils.Constant;

public final class PermissionDialogClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int action;

    public PermissionDialogClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                {
                    MainActivity act = activity;
                    // Deselecting lowers countProduct and countSalery by 1, while selecting raises
                    // them by 1.
                    if (act.isLoggedFlagG) {
                        Constant.countProduct--;
                        Constant.countSalery--;
                        act.isLoggedFlagG = false;
                        act.factorRowI.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_mi));
                        act.titleTextC1.setTextColor(ContextCompat.getColor(act, R.color.colorGreyDarkHard));
                        act.iconJ.setImageResource(2131231015);
                        if (act.selectedService == 17) {
                            // For service 17, this row's place number is 4.
                            act.removeCheckByPlace(4);
                        }
                        // For service 19, flag F and its row follow this one, but the counts
                        // change only once.
                        if (act.selectedService == 19) {
                            act.isLoggedFlagF = false;
                            act.factorRowG.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_mi));
                            act.titleTextA1.setTextColor(ContextCompat.getColor(act, R.color.colorGreyDarkHard));
                            act.iconK.setImageResource(2131231013);
                        }
                    } else {
                        act.isLoggedFlagG = true;
                        Constant.countProduct++;
                        Constant.countSalery++;
                        act.factorRowI.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_blue_mi));
                        act.titleTextC1.setTextColor(ContextCompat.getColor(act, R.color.colorWhite));
                        act.iconJ.setImageResource(2131231011);
                        if (act.selectedService == 17) {
                            act.showRenewalDialog(4);
                        }
                        if (act.selectedService == 19) {
                            act.isLoggedFlagF = true;
                            act.factorRowG.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_blue_mi));
                            act.titleTextA1.setTextColor(ContextCompat.getColor(act, R.color.colorWhite));
                            act.iconK.setImageResource(2131231010);
                            // Forces countProduct to 1, so the paired rows count as a single
                            // product.
                            Constant.countProduct = 1;
                        }
                    }
                    break;
                }

            case 1:
                {
                    MainActivity act = activity;
                    // 666 is the request code that the permission result will carry back to the
                    // activity. The dialog is closed right after the request without waiting for
                    // the answer.
                    ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 666);
                    act.dialogA2.dismiss();
                    break;
                }

            default:
                // Any code other than 0 and 1 only closes the permission dialog.
                activity.dialogA2.dismiss();
                break;
        }
    }
}
