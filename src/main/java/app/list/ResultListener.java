/*
 * Acts as the ResultCallback for three flows told apart by kind, with the types of target and
 * extra set per kind. For kinds 4 and 29, onStart shows a progress dialog and onResult hides that
 * same dialog before acting on the result code, so both calls are expected on the same instance in
 * that order. Kind 28 and any other kind ignore both calls.
 */
package app.list;

import android.content.Intent;
import android.net.Uri;

import com.telvovio.telvovio_user.ui.MapActivity;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.MyProgressDialog;
import com.telvovio.telvovio_user.utils.ToastHelper;

import callback.ResultCallback;

/**
 * The results the lists and the map wait for. Kind 4: a product's rating was sent (target the
 * list's adapter, extra its progress dialog). Kind 29: the payment method of the accepted offer was
 * set (target MapActivity, extra the payment type). Kind 28: a row of the cart dialog (target the
 * screen, extra the adapter holder); its tap does nothing of its own.
 */
public final class ResultListener implements ResultCallback {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ResultListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onStart() {
        switch (kind) {
            // Kind 4 shows the dialog passed as extra, and kind 29 shows the map screen's own
            // progress dialog.
            case 4:
                ((MyProgressDialog) extra).show();
                break;
            case 29:
                ((MapActivity) target).progressDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(String result, String message) {
        switch (kind) {
            case 4: {
                ((MyProgressDialog) extra).dismiss();
                ViewTypeAdapter adapter = (ViewTypeAdapter) target;
                // Only the code "1" counts as success. Any other value, including an empty one,
                // shows the failure toast, and a null result throws at equals.
                ToastHelper.show(adapter.context, result.equals("1") ? "امتیاز شما ثبت شد" : "خطا در ثبت امتیاز");
                break;
            }
            case 29: {
                MapActivity activity = (MapActivity) target;
                activity.progressDialog.dismiss();
                // Any code other than "1" shows the failure screen without reading extra. On
                // success extra is compared by equals, so only the String "dargah" opens the
                // gateway page and any other payment type takes the last branch.
                if (!result.equals("1")) {
                    activity.showPayFailed();
                } else if (extra.equals("dargah")) {
                    // the message is the gateway page's url; its return link into MapActivity
                    // ends the payment
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(message));
                    // The gateway page is started in a new task, apart from this screen's task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    // pay is set only on the gateway path, after the page has been started.
                    Constant.pay = true;
                } else {
                    // the paymentStatus event of the socket ends the payment
                    ToastHelper.show(activity, "پرداخت ثبت شد");
                }
                break;
            }
            default:
                break;
        }
    }
}
