/*
 * Handles clicks on MainActivity's views, one instance per view, with the fixed mode choosing
 * among cases 0 to 28 and a default for any other value. Most cases read or change the activity's
 * fields (rows, dialogs, flags, kilometerInput) and static state in Constant such as selection
 * lists, counters and the isKarshenas and expert flags. Other cases forward the click to another
 * view with performClick, start another activity, or start a background task whose result returns
 * through a MainActivityCallback with its own mode. Case 3 builds a dialog that shows the user's
 * referral code both as text and as a QR image drawn with ZXing.
 */
package com.telvovio.telvovio_user.ui;

import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import app.task.ListLoadTask;
import app.task.ServiceProductTask;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.ToastHelper;

// Click handler shared by many MainActivity views; mode selects the action.
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Set once in the constructor; values 0 to 28 each have a case, and any other value, such as
     * 29 or -1, runs the default branch.
     */
    public final int mode;

    public MainClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        switch (mode) {
            // Cases 0, 1 and 2 all forward to titleTextV0, so whatever click listener that view
            // has does the work for all three.
            case 0:
                activity.titleTextV0.performClick();
                return;
            case 1:
                activity.titleTextV0.performClick();
                return;
            case 2:
                activity.titleTextV0.performClick();
                return;
            case 3:
                int i = MainActivity.DEFAULT_VALUE;
                // The referral code is used three ways: as the QR content, as the text under the
                // image, and as the argument to both MainActionClickListener instances (modes 9
                // and 10).
                String content = Constant.itemUser.getReferral_code();
                // Each click builds a new Dialog and overwrites any earlier one held in
                // activity.renewDialog.
                activity.renewDialog = new Dialog(activity);
                // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                // setContentView.
                activity.renewDialog.requestWindowFeature(1);
                activity.renewDialog.setCancelable(true);
                activity.renewDialog.setContentView(R.layout.dialog_wallet_pay);
                ImageView qrImage = (ImageView) activity.renewDialog.findViewById(R.id.qr_image);
                ImageView mImg = (ImageView) activity.renewDialog.findViewById(R.id.image_close);
                CustomTextView count = (CustomTextView) activity.renewDialog.findViewById(R.id.txt_desc);
                ((Button) activity.renewDialog.findViewById(R.id.btn_pay)).setOnClickListener(new MainActionClickListener(activity, content, 9));
                mImg.setOnClickListener(new MainActionClickListener(activity, content, 10));
                // Render the referral code as a black-and-white QR bitmap
                try {
                    // The QR matrix is requested at 500 by 500, and the loops copy each matrix
                    // cell to one ARGB_8888 pixel, black where the bit is set and white otherwise,
                    // so a w by h matrix gives a w by h bitmap.
                    BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, 500, 500);
                    int w = bitMatrix.getWidth();
                    int h = bitMatrix.getHeight();
                    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    for (int x = 0; x < w; x++) {
                        for (int y = 0; y < h; y++) {
                            bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                        }
                    }
                    qrImage.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                count.setText(content);
                Window window = activity.renewDialog.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                Window window2 = activity.renewDialog.getWindow();
                // Gravity 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 plus CENTER_VERTICAL 16); the
                // layout call then makes the dialog full width and as tall as its content.
                window2.setGravity(17);
                window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                activity.renewDialog.show();
                return;
            case 4:
                int i2 = MainActivity.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, DraftActivity.class));
                return;
            case 5:
                // Case 5 is a toggle, and checkingFlagM must already hold a value because
                // booleanValue is called on it. Selecting raises Constant.countProduct and
                // Constant.countSalery by one each and applies the active styling; deselecting
                // lowers both by one and restores the inactive styling. Example starting from
                // false with both counters at 0: the first click gives 1 and 1 with the flag true,
                // and the second gives 0 and 0 with the flag false.
                if (!activity.checkingFlagM.booleanValue()) {
                    Constant.countProduct++;
                    Constant.countSalery++;
                    activity.checkingFlagM = true;
                    activity.factorRowB.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_amount_active));
                    activity.titleTextC.setTextColor(ContextCompat.getColor(activity, R.color.textColorPrimary));
                    activity.imageH1.setColorFilter(ContextCompat.getColor(activity, R.color.textColorPrimary), PorterDuff.Mode.SRC_IN);
                    // Only when selectedService is 17 does selecting also call
                    // showRenewalDialog(5), and deselecting call removeCheckByPlace(5); for other
                    // services only the counters and styling change.
                    if (activity.selectedService == 17) {
                        activity.showRenewalDialog(5);
                        return;
                    }
                    return;
                }
                Constant.countProduct--;
                Constant.countSalery--;
                activity.checkingFlagM = false;
                activity.titleTextC.setTextColor(ContextCompat.getColor(activity, R.color.textColorSecondary));
                activity.imageH1.setColorFilter(ContextCompat.getColor(activity, R.color.bg_amount_inactive), PorterDuff.Mode.SRC_IN);
                activity.factorRowB.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                if (activity.selectedService == 17) {
                    activity.removeCheckByPlace(5);
                    return;
                }
                return;
            case 6:
                // Case 6 is the same toggle on checkingFlagN, factorRowD, titleTextB and imageI1,
                // but it changes no counters and has no service-17 step.
                if (!activity.checkingFlagN.booleanValue()) {
                    activity.checkingFlagN = true;
                    activity.factorRowD.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_amount_active));
                    activity.titleTextB.setTextColor(ContextCompat.getColor(activity, R.color.textColorPrimary));
                    activity.imageI1.setColorFilter(ContextCompat.getColor(activity, R.color.textColorPrimary), PorterDuff.Mode.SRC_IN);
                    return;
                }
                activity.checkingFlagN = false;
                activity.titleTextB.setTextColor(ContextCompat.getColor(activity, R.color.textColorSecondary));
                activity.imageI1.setColorFilter(ContextCompat.getColor(activity, R.color.bg_amount_inactive), PorterDuff.Mode.SRC_IN);
                activity.factorRowD.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                return;
            case 7:
                int i3 = MainActivity.DEFAULT_VALUE;
                // syncFactorCheckBoxes runs before selectedAlt and selectedService are read into
                // the params. Both values are turned into strings with + "" and passed to
                // ServiceProductTask, whose result returns through MainActivityCallback mode 1.
                activity.syncFactorCheckBoxes();
                String[] params = new String[]{activity.selectedAlt + "", activity.selectedService + ""};
                MainActivityCallback callback = new MainActivityCallback(activity, 1);
                new ServiceProductTask(callback).execute(params);
                return;
            case 8:
                // Cases 8, 9, 10 and 15 share one pattern: clear isKarshenas, hide factorRowX,
                // rowE, rowL and rowN, show rowM, click one of rowH to rowK, and give that row
                // bg_sel_active and the other three bg_sel. Case 8 picks rowJ, 9 rowK, 10 rowH and
                // 15 rowI. The backgrounds are set after performClick, which runs the row's
                // listener synchronously, so they override any background that listener sets.
                activity.factorRowX.setVisibility(View.GONE);
                Constant.isKarshenas = false;
                activity.rowE.setVisibility(View.GONE);
                activity.rowJ.performClick();
                activity.rowL.setVisibility(View.GONE);
                activity.rowM.setVisibility(View.VISIBLE);
                activity.rowN.setVisibility(View.GONE);
                activity.rowH.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                activity.rowI.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                activity.rowJ.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel_active));
                activity.rowK.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                return;
            case 9:
                activity.factorRowX.setVisibility(View.GONE);
                Constant.isKarshenas = false;
                activity.rowE.setVisibility(View.GONE);
                activity.rowK.performClick();
                activity.rowL.setVisibility(View.GONE);
                activity.rowM.setVisibility(View.VISIBLE);
                activity.rowN.setVisibility(View.GONE);
                activity.rowH.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                activity.rowI.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                activity.rowJ.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                activity.rowK.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel_active));
                return;
            case 10:
                int i4 = MainActivity.DEFAULT_VALUE;
                // Case 10 also empties the static check_ring and check_change lists before
                // clicking rowH.
                Constant.arrayList_check_ring.clear();
                Constant.arrayList_check_change.clear();
                Constant.isKarshenas = false;
                activity.factorRowX.setVisibility(View.GONE);
                activity.rowE.setVisibility(View.GONE);
                activity.rowH.performClick();
                activity.rowL.setVisibility(View.GONE);
                activity.rowM.setVisibility(View.VISIBLE);
                activity.rowN.setVisibility(View.GONE);
                activity.rowH.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel_active));
                activity.rowI.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                activity.rowJ.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                activity.rowK.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                return;
            case 11:
                // Cases 11 to 14 show exactly one of menuRowL, menuRowZ, menuRowU and rowE0,
                // always hide rowD, and highlight one row without clicking it: 11 shows menuRowL
                // with rowH, 12 menuRowZ with rowJ, 13 menuRowU with rowI, and 14 rowE0 with rowK.
                // Only cases 12 to 14 hide factorRowJ; case 11 leaves it as it is.
                activity.rowD.setVisibility(View.GONE);
                activity.menuRowL.setVisibility(View.VISIBLE);
                activity.menuRowZ.setVisibility(View.GONE);
                activity.menuRowU.setVisibility(View.GONE);
                activity.rowE0.setVisibility(View.GONE);
                activity.rowH.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel_active));
                activity.rowI.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                activity.rowJ.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                activity.rowK.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                return;
            case 12:
                activity.rowD.setVisibility(View.GONE);
                activity.factorRowJ.setVisibility(View.GONE);
                activity.menuRowL.setVisibility(View.GONE);
                activity.menuRowZ.setVisibility(View.VISIBLE);
                activity.menuRowU.setVisibility(View.GONE);
                activity.rowE0.setVisibility(View.GONE);
                activity.rowH.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                activity.rowI.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                activity.rowJ.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel_active));
                activity.rowK.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                return;
            case 13:
                activity.rowD.setVisibility(View.GONE);
                activity.factorRowJ.setVisibility(View.GONE);
                activity.menuRowL.setVisibility(View.GONE);
                activity.menuRowZ.setVisibility(View.GONE);
                activity.menuRowU.setVisibility(View.VISIBLE);
                activity.rowE0.setVisibility(View.GONE);
                activity.rowH.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                activity.rowI.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel_active));
                activity.rowJ.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                activity.rowK.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                return;
            case 14:
                activity.rowD.setVisibility(View.GONE);
                activity.factorRowJ.setVisibility(View.GONE);
                activity.menuRowL.setVisibility(View.GONE);
                activity.menuRowZ.setVisibility(View.GONE);
                activity.menuRowU.setVisibility(View.GONE);
                activity.rowE0.setVisibility(View.VISIBLE);
                activity.rowH.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                activity.rowI.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                activity.rowJ.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                activity.rowK.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel_active));
                return;
            case 15:
                int i5 = MainActivity.DEFAULT_VALUE;
                Constant.isKarshenas = false;
                activity.factorRowX.setVisibility(View.GONE);
                activity.rowE.setVisibility(View.GONE);
                activity.rowI.performClick();
                activity.rowL.setVisibility(View.GONE);
                activity.rowM.setVisibility(View.VISIBLE);
                activity.rowN.setVisibility(View.GONE);
                activity.rowH.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                activity.rowI.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel_active));
                activity.rowJ.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                activity.rowK.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_sel));
                return;
            // Cases 16, 17, 19, 20 and 22 only start another activity, with 16 and 22 both opening
            // ProfileActivity. MainActivity is not finished, so it stays on the back stack.
            case 16:
                int i6 = MainActivity.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                return;
            case 17:
                int i7 = MainActivity.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, TransactionActivity.class));
                return;
            case 18:
                int i8 = MainActivity.DEFAULT_VALUE;
                activity.showProfileDialog();
                return;
            case 19:
                int i9 = MainActivity.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, WalletActivity.class));
                return;
            case 20:
                int i10 = MainActivity.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, NotifActivity.class));
                return;
            case 21:
                // Forwards to rowN, so rowN's own listener decides what happens.
                activity.rowN.performClick();
                return;
            case 22:
                int i11 = MainActivity.DEFAULT_VALUE;
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                return;
            case 23:
                MainActivity mainActivity = activity;
                // Case 23 sends only when kilometerInput has text and shows a toast otherwise; its
                // fourth and fifth arguments are empty strings. The text is read into the call
                // before setText clears it, so moving the clear earlier would send an empty value.
                if (!mainActivity.kilometerInput.getText().toString().isEmpty()) {
                    mainActivity.sendPostRequest(mainActivity.selectedAlt + "", mainActivity.selectedService + "", mainActivity.kilometerInput.getText().toString(), "", "");
                    mainActivity.kilometerInput.setText("");
                    mainActivity.factorRowA.setVisibility(View.GONE);
                    return;
                }
                ToastHelper.show(mainActivity, "لطفا متن مورد جستجو را بنویسید");
                return;
            case 24:
                int i12 = MainActivity.DEFAULT_VALUE;
                // Unlike case 23, case 24 has no empty check and passes "1" as the fourth
                // argument, so empty input is sent as it is.
                activity.sendPostRequest(activity.selectedAlt + "", activity.selectedService + "", activity.kilometerInput.getText().toString(), "1", "");
                activity.kilometerInput.setText("");
                activity.factorRowA.setVisibility(View.GONE);
                return;
            case 25:
                int i13 = MainActivity.DEFAULT_VALUE;
                // The label and listener are assigned before execute, so the task has them when it
                // runs. The task is built with 2, started with no arguments, and reports to
                // MainActivityCallback mode 5.
                MainActivityCallback loadCallback = new MainActivityCallback(activity, 5);
                ListLoadTask task = new ListLoadTask(2);
                task.label = "";
                task.listener = loadCallback;
                task.execute(new String[0]);
                return;
            case 26:
                // Cases 26 and 28 dismiss kilometerDialog and profileDialog respectively, and each
                // field must be non-null by the time its view is clicked.
                activity.kilometerDialog.dismiss();
                return;
            case 27:
                int i14 = MainActivity.DEFAULT_VALUE;
                // Case 27 clears Constant.expert, resets row visibility, empties the four service
                // selection lists (the same ones ServiceResetListener mode 0 clears), and then
                // calls recreate. The Constant lists are static and outlive recreate, so clearing
                // them here is what drops the selection across the rebuild.
                Constant.expert = false;
                activity.rowF.setVisibility(View.GONE);
                activity.rowE.setVisibility(View.VISIBLE);
                activity.factorRowC.setVisibility(View.GONE);
                activity.rowL.setVisibility(View.VISIBLE);
                activity.rowM.setVisibility(View.GONE);
                activity.rowN.setVisibility(View.VISIBLE);
                activity.menuRowL.setVisibility(View.GONE);
                activity.menuRowZ.setVisibility(View.GONE);
                activity.menuRowU.setVisibility(View.GONE);
                activity.rowE0.setVisibility(View.GONE);
                activity.rowD.setVisibility(View.GONE);
                activity.rowC.setVisibility(View.GONE);
                activity.rowG.setVisibility(View.VISIBLE);
                Constant.arrayList_service_product_select_factor.clear();
                Constant.arrayList_service_salery_count_select.clear();
                Constant.arrayList_service_product_count_select.clear();
                Constant.arrayList_service_cat_select.clear();
                activity.recreate();
                return;
            case 28:
                activity.profileDialog.dismiss();
                return;
            default:
                int i15 = MainActivity.DEFAULT_VALUE;
                // Any mode not listed sets isKarshenas to true before calling
                // openAlertGetKilometer; cases 8, 9, 10 and 15 set the flag back to false.
                Constant.isKarshenas = true;
                activity.openAlertGetKilometer();
                return;
        }
    }
}
