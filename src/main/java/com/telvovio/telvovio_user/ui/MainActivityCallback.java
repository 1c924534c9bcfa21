/*
 * Drives MainActivity's screen from one integer action code that is fixed at construction, as a
 * scroll listener and as a ResultCallback. onStart and onResult switch on that same code. onStart
 * shows the progress dialog or empties shared Constant lists and the activity's serviceItems, and
 * onResult hides the dialog and redraws views from those lists. Codes 1 and 2 fill the service
 * list, code 3 only closes the dialog, code 4 compares app versions, code 5 opens the profile
 * dialog, and any other code shows the first tab's image. The scroll callback ignores the code and
 * posts TaskRunnable 14 whenever the scroll reaches the bottom.
 */
package com.telvovio.telvovio_user.ui;

import androidx.core.content.ContextCompat;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.view.View;

import com.bumptech.glide.Glide;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;
import callback.ResultCallback;
import androidx.core.widget.NestedScrollView;

import app.wrapper.TaskRunnable;

public final class MainActivityCallback implements NestedScrollView.OnScrollChangeListener, ResultCallback {

    public final MainActivity activity;
    /**
     * Picks the branch in both onStart and onResult; any value other than 1 to 5, such as 0, takes
     * the default branch.
     */
    public final int action;

    public MainActivityCallback(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    private void doNothing() { }

    /** The home screen's list scrolled to its end: the next 20 products are shown. */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Fires only while moving down and once the top edge is within one viewport of the
        // content's end. For example, with content 3000 px tall in a 1200 px view, it fires at
        // scrollY of 1800 or more, but not when scrolling back up.
        if (scrollY > oldScrollY && scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            // The dialog is shown before the runnable is posted; in this class, only onResult for
            // codes 1, 3 and 5 dismisses it.
            activity.progressDialog.show();
            activity.runOnUiThread(new TaskRunnable(activity, 14));
        }
    }

    @Override
    public void onResult(String status, String result) {
        switch (action) {
            default:
                {
                    MainActivity act = activity;
                    // With no tabs, only rowE is hidden; loadingView keeps whatever visibility it
                    // had.
                    if (Constant.arrayList_Tab.size() > 0) {
                        act.loadingView.setVisibility(View.GONE);
                        act.backIcon.setVisibility(View.VISIBLE);
                        act.rowE.setVisibility(View.VISIBLE);
                        // Glide loads the first tab's image into backIcon; any other tabs are not
                        // read here.
                        Glide.with(act).load(Constant.arrayList_Tab.get(0).getImage()).into(act.backIcon);
                    } else {
                        act.rowE.setVisibility(View.GONE);
                    }
                    break;
                }

            case 1:
                {
                    MainActivity act = activity;
                    if (act.progressDialog.isShowing()) {
                        act.progressDialog.dismiss();
                    }
                    // Resets the six selection flags, and the rows, texts and icons tied to them,
                    // to their unselected look. These are the same toggles that
                    // MainActivityClickListener codes 8, 9 and default, and
                    // PermissionDialogClickListener code 0, turn on.
                    act.isLoggedFlagG = false;
                    act.factorRowI.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_mi));
                    act.titleTextC1.setTextColor(ContextCompat.getColor(act, R.color.colorGreyDarkHard));
                    act.iconJ.setImageResource(2131231015);
                    act.isLoggedFlagF = false;
                    act.factorRowG.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_mi));
                    act.titleTextA1.setTextColor(ContextCompat.getColor(act, R.color.colorGreyDarkHard));
                    act.iconK.setImageResource(2131231013);
                    act.isLoggedFlagE = false;
                    act.factorRowH.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_mi));
                    act.titleTextB1.setTextColor(ContextCompat.getColor(act, R.color.colorGreyDarkHard));
                    act.iconI.setImageResource(2131231022);
                    act.isLoggedFlagD = false;
                    act.factorRowF.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_mi));
                    act.titleTextZ.setTextColor(ContextCompat.getColor(act, R.color.colorGreyDarkHard));
                    act.iconL.setImageResource(2131231019);
                    act.checkingFlagN = false;
                    act.titleTextB.setTextColor(ContextCompat.getColor(act, R.color.colorGreyDarkHard));
                    act.imageI1.setColorFilter(ContextCompat.getColor(act, R.color.colorBlack), PorterDuff.Mode.SRC_IN);
                    act.factorRowD.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_mi));
                    act.checkingFlagM = false;
                    act.titleTextC.setTextColor(ContextCompat.getColor(act, R.color.colorGreyDarkHard));
                    act.imageH1.setColorFilter(ContextCompat.getColor(act, R.color.colorBlack), PorterDuff.Mode.SRC_IN);
                    act.factorRowB.setBackground(ContextCompat.getDrawable(act, R.drawable.back_water_with_boder_mi));
                    // rowD, which holds the list, and rowC swap visibility depending on whether
                    // any products arrived; factorRowJ and factorRowE are hidden either way.
                    if (Constant.arrayList_service_product.size() > 0) {
                        act.factorRowJ.setVisibility(View.GONE);
                        act.factorRowE.setVisibility(View.GONE);
                        act.rowD.setVisibility(View.VISIBLE);
                        act.rowC.setVisibility(View.GONE);
                        // Only the first page of 20 is copied. For example, 35 products add
                        // indices 0 to 19, while 7 products add all 7. serviceItems was emptied in
                        // onStart, so these appends start from an empty list.
                        if (Constant.arrayList_service_product.size() > 20) {
                            for (int i = 0; i < 20; i++) {
                                act.serviceItems.add(Constant.arrayList_service_product.get(i));
                            }
                        } else {
                            for (int i2 = 0; i2 < Constant.arrayList_service_product.size(); i2++) {
                                act.serviceItems.add(Constant.arrayList_service_product.get(i2));
                            }
                        }
                        Methods.LogCat("arrayList size : " + act.serviceItems.size());
                        // The adapter is told about the change only after all appends, so it
                        // redraws once.
                        act.serviceAdapter.notifyDataSetChanged();
                    } else {
                        // With no products, rowC is shown in place of the list row.
                        act.factorRowJ.setVisibility(View.GONE);
                        act.factorRowE.setVisibility(View.GONE);
                        act.rowD.setVisibility(View.GONE);
                        act.rowC.setVisibility(View.VISIBLE);
                    }
                    break;
                }

            case 2:
                {
                    // Matches code 1 without the dialog dismissal or the toggle reset, just as
                    // onStart for code 2 shows no dialog.
                    MainActivity act = activity;
                    if (Constant.arrayList_service_product.size() > 0) {
                        act.factorRowJ.setVisibility(View.GONE);
                        act.factorRowE.setVisibility(View.GONE);
                        act.rowD.setVisibility(View.VISIBLE);
                        act.rowC.setVisibility(View.GONE);
                        if (Constant.arrayList_service_product.size() > 20) {
                            for (int i = 0; i < 20; i++) {
                                act.serviceItems.add(Constant.arrayList_service_product.get(i));
                            }
                        } else {
                            for (int i2 = 0; i2 < Constant.arrayList_service_product.size(); i2++) {
                                act.serviceItems.add(Constant.arrayList_service_product.get(i2));
                            }
                        }
                        Methods.LogCat("arrayList size : " + act.serviceItems.size());
                        act.serviceAdapter.notifyDataSetChanged();
                    } else {
                        act.factorRowJ.setVisibility(View.GONE);
                        act.factorRowE.setVisibility(View.GONE);
                        act.rowD.setVisibility(View.GONE);
                        act.rowC.setVisibility(View.VISIBLE);
                    }
                    break;
                }

            case 3:
                {
                    MainActivity act = activity;
                    if (act.progressDialog.isShowing()) {
                        act.progressDialog.dismiss();
                    }
                    break;
                }

            case 4:
                {
                    MainActivity act = activity;
                    try {
                        // The installed versionCode is compared with the server's version. A
                        // non-numeric version or force value offers nothing.
                        int versionCode = act.getPackageManager().getPackageInfo(act.getPackageName(), 0).versionCode;
                        if (Integer.parseInt(Constant.itemVersion.getVersion()) > versionCode) {
                            // The force value is also parsed as an int, and a bad value lands in
                            // the same catch, so no dialog is shown.
                            MainActivity.showMessageDialog(act, Integer.parseInt(Constant.itemVersion.getForce()), Constant.itemVersion.getWeb_url(), Constant.itemVersion.getDesc());
                        }
                        break;
                    } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
                        break;
                    }
                }

            case 5:
                {
                    MainActivity act = activity;
                    if (act.progressDialog.isShowing()) {
                        act.progressDialog.dismiss();
                    }
                    // The progress dialog is closed first, so it is not left open behind the
                    // profile dialog.
                    act.showProfileDialog();
                    break;
                }

        }
    }

    @Override
    public void onStart() {
        final MainActivity act = this.activity;
        switch (action) {
            default:
                    // Both lists are emptied so the default onResult branch sees only freshly
                    // loaded tabs.
                    Constant.arrayList_Tab.clear();
                    Constant.arrayList_guid.clear();
                break;

            case 1:
                    // Emptying both lists here is what lets onResult append its first 20 items
                    // without duplicating an earlier load.
                    act.progressDialog.show();
                    Constant.arrayList_service_product.clear();
                    act.serviceItems.clear();
                break;

            case 2:
                    Constant.arrayList_service_product.clear();
                    act.serviceItems.clear();
                break;

            case 3:
                    act.progressDialog.show();
                break;

            case 4:
                // The version check needs no setup; onResult reads Constant.itemVersion directly.
                break;

            case 5:
                    // arrayList_guid is emptied and the dialog shown; onResult for code 5
                    // dismisses that dialog.
                    Constant.arrayList_guid.clear();
                    act.progressDialog.show();
                break;

        }
    }
}
