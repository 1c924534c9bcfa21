/*
 * Handles taps on MainActivity's dialog buttons, choosing a branch by the action code fixed at
 * construction. Codes 0 to 8 append an ItemCount built from the stored text to the static list
 * Constant.arrayList_service_salery_count_select. Some of them also set the static autoGir or
 * typeLent flag, and each dismisses the dialog that holds the button. Code 9 copies the text to
 * the clipboard, and any other code shares it through the system chooser.
 */
package com.telvovio.telvovio_user.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import com.telvovio.telvovio_user.items.ItemCount;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.ToastHelper;

public final class MainActionClickListener implements View.OnClickListener {
    /**
     * Fixed per instance and selects the switch branch, so one listener is built for each button.
     */
    public final int action;
    public final MainActivity activity;
    public final String text;

    public MainActionClickListener(MainActivity activity, String text, int action) {
        this.action = action;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        String str = text;
        // Codes group by dialog: 0 and 1 close confirmDialog, 2 to 4 lentDialog, 5 to 8
        // countDialog, and 9 and above renewDialog. A negative code also lands in the default
        // share branch.
        switch (action) {
            case 0: {
                int mode = MainActivity.DEFAULT_VALUE;
                Constant.autoGir = 1;
                // Cases 0 and 1 differ only in the autoGir value and the matching third ItemCount
                // argument, which is 1 here and 0 below. Nothing checks for an existing entry, so
                // every tap appends one more item.
                Constant.arrayList_service_salery_count_select.add(new ItemCount(str, 1, 1, 0));
                activity.confirmDialog.dismiss();
                break;
            }
            case 1: {
                int mode = MainActivity.DEFAULT_VALUE;
                Constant.autoGir = 0;
                Constant.arrayList_service_salery_count_select.add(new ItemCount(str, 1, 0, 0));
                activity.confirmDialog.dismiss();
                break;
            }
            case 2: {
                int mode = MainActivity.DEFAULT_VALUE;
                // typeLent gets the same number that is passed as the fourth ItemCount argument:
                // 1, 2 or 3 in cases 2 to 4.
                Constant.typeLent = 1;
                Constant.arrayList_service_salery_count_select.add(new ItemCount(str, 1, 0, 1));
                activity.lentDialog.dismiss();
                break;
            }
            case 3: {
                int mode = MainActivity.DEFAULT_VALUE;
                Constant.typeLent = 2;
                Constant.arrayList_service_salery_count_select.add(new ItemCount(str, 1, 0, 2));
                activity.lentDialog.dismiss();
                break;
            }
            case 4: {
                int mode = MainActivity.DEFAULT_VALUE;
                Constant.typeLent = 3;
                Constant.arrayList_service_salery_count_select.add(new ItemCount(str, 2, 0, 3));
                activity.lentDialog.dismiss();
                break;
            }
            case 5: {
                int mode = MainActivity.DEFAULT_VALUE;
                // In cases 5 to 8 the second ItemCount argument is the case number minus 4, so
                // case 7 adds (text, 3, 0, 0). These cases leave the static flags untouched.
                Constant.arrayList_service_salery_count_select.add(new ItemCount(str, 1, 0, 0));
                activity.countDialog.dismiss();
                break;
            }
            case 6: {
                int mode = MainActivity.DEFAULT_VALUE;
                Constant.arrayList_service_salery_count_select.add(new ItemCount(str, 2, 0, 0));
                activity.countDialog.dismiss();
                break;
            }
            case 7: {
                int mode = MainActivity.DEFAULT_VALUE;
                Constant.arrayList_service_salery_count_select.add(new ItemCount(str, 3, 0, 0));
                activity.countDialog.dismiss();
                break;
            }
            case 8: {
                int mode = MainActivity.DEFAULT_VALUE;
                Constant.arrayList_service_salery_count_select.add(new ItemCount(str, 4, 0, 0));
                activity.countDialog.dismiss();
                break;
            }
            case 9: {
                activity.renewDialog.dismiss();
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", str));
                ToastHelper.show(activity, "کد دعوت شما کپی شد");
                break;
            }
            default: {
                activity.renewDialog.dismiss();
                String text = "کد دعوت سه شاخ : \n " + str;
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, text);
                activity.startActivity(Intent.createChooser(share, "اشتراک\u200cگذاری با"));
                break;
            }
        }
    }
}
