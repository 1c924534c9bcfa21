/*
 * Handles the registration form's two buttons by action code: 0 validates name, family name and
 * phone and, when a network is available, starts an AccountRequestTask with the form fields, while
 * any other value opens the barcode scanner for a referral code. Scan results come back through
 * the activity's scanLauncher, not through this class.
 */
package app.ui.listeners;

import app.task.AccountRequestTask;
import app.wrapper.TaggedWrapper;

import android.view.View;

import com.telvovio.telvovio_user.ui.register.RegisterActivity;
import com.telvovio.telvovio_user.utils.ToastHelper;

import com.journeyapps.barcodescanner.ScanOptions;

import java.util.Map;

public final class RegisterClickListener implements View.OnClickListener {
    public final RegisterActivity activity;
    public final int action;

    public RegisterClickListener(RegisterActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action){
            case 0: {
                // Checks run in order and stop at the first failure; only the phone format check
                // sets a message, while an empty field just makes errorText visible with whatever
                // text it already holds.
                boolean valid;
                if(activity.nameInput.getText().toString().trim().isEmpty()) {
                    activity.errorText.setVisibility(View.VISIBLE);
                    valid = false;
                } else
                if(activity.familyInput.getText().toString().trim().isEmpty()) {
                    activity.errorText.setVisibility(View.VISIBLE);
                    valid = false;
                } else
                if(activity.phoneInput.getText().toString().trim().isEmpty()) {
                    activity.errorText.setVisibility(View.VISIBLE);
                    valid = false;
                } else
                if(!activity.validator.isPhoneValid(activity.phoneInput.getText().toString())) {
                    activity.errorText.setVisibility(View.VISIBLE);
                    activity.errorText.setText("لطفا شماره تلفن را بصورت صحیح وارد کنید");
                    valid = false;
                } else {
                    valid = true;
                }

                if(valid) {
                    if(activity.validator.isNetworkAvailable()) {
                        // The result returns to the activity tagged 9; the array order is name,
                        // family, phone, referral, then the literal "user".
                        new AccountRequestTask(new TaggedWrapper(activity, 9), 1, false).execute(new String[]{activity.nameInput.getText().toString(),
                                activity.familyInput.getText().toString(), activity.phoneInput.getText().toString(),
                                activity.referralInput.getText().toString(), "user"});
                    } else {
                        ToastHelper.show(activity, activity.getResources().getString(2131755277));
                    }
                }
                break;
            }
            default: {
                final RegisterActivity instance = RegisterActivity.instance;

                ScanOptions scanner = new ScanOptions();
                // Entries put into this extras map configure the scanner: a prompt text, beep
                // enabled and a locked orientation.
                Map params = scanner.getMoreExtras();
                params.put("PROMPT_MESSAGE", "بارکد معرف را اسکن کنید");
                params.put("BEEP_ENABLED", Boolean.TRUE);
                params.put("SCAN_ORIENTATION_LOCKED", Boolean.TRUE);

                activity.scanLauncher.launch(scanner);
                break;
            }
        }
    }
}
