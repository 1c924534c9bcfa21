/*
 * Checks the kilometre field and the shared cart lists in Constant before anything is stored, so a
 * rejected tap leaves the prompt open and changes nothing. On success the reading goes into the
 * shared Constant.kilometer field, the activity's kilometerDialog is closed, and MapActivity is
 * started. kilometerDialog must already be set on the activity when a tap arrives.
 */
package adapter;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.telvovio.telvovio_user.ui.MainActivity;
import com.telvovio.telvovio_user.ui.MapActivity;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.ToastHelper;

/**
 * Submits the order from the home screen's kilometre prompt: the car's kilometres are required,
 * and so is something in the cart unless an expert is to choose (Constant.isKarshenas). Then the
 * map opens to find servicers. kind tells the prompts apart; the home screen's is 3.
 */
public final class KilometerSubmitListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public final EditText kilometerInput;

    public KilometerSubmitListener(int kind, MainActivity activity, EditText kilometerInput) {
        this.kind = kind;
        this.activity = activity;
        this.kilometerInput = kilometerInput;
    }

    @Override
    public void onClick(View view) {
        // trim makes a field holding only spaces count as empty, so it gets the same prompt toast.
        String kilometer = kilometerInput.getText().toString().trim();
        if (kilometer.isEmpty()) {
            ToastHelper.show(activity, "لطفا کیلومتر خودرو را وارد کنید");
            return;
        }
        // The cart is empty only when all three shared lists are empty; one entry in any of them
        // is enough to continue.
        boolean emptyCart = Constant.arrayList_service_product_select_factor.isEmpty()
                && Constant.arrayList_service_cat_select.isEmpty() && Constant.arrayList_service_salery_count_select.isEmpty();
        if (emptyCart && !Constant.isKarshenas) {
            ToastHelper.show(activity, "موردی انتخاب نشده است");
            return;
        }
        // parseInt throws on text that is not a whole number in int range, such as "12.5" or
        // "99999999999". The dismiss below is then never reached, so the dialog stays up.
        Constant.kilometer = Integer.parseInt(kilometer);
        // The reading is stored before the dialog closes and before the map screen starts.
        activity.kilometerDialog.dismiss();
        activity.startActivity(new Intent(activity, MapActivity.class));
    }
}
