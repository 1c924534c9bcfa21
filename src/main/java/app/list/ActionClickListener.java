/*
 * Routes a click to one of several screen actions, chosen by an integer kind that is fixed at
 * construction. The action works on a target whose type depends on that kind. Most kinds close a
 * screen or a dialog. Kind 3 opens the question screen, and kind 4 checks the phone field on the
 * login screen and then starts the login request. The target is cast only inside onClick, so a
 * kind paired with the wrong target type throws a ClassCastException at click time.
 */
package app.list;

import com.telvovio.telvovio_user.utils.Constant;
import android.content.Intent;
import android.view.View;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.items.ItemFactor;
import com.telvovio.telvovio_user.ui.AboutActivity;
import com.telvovio.telvovio_user.ui.BackupActivity;
import com.telvovio.telvovio_user.ui.LoginActivity;
import com.telvovio.telvovio_user.ui.NotifActivity;
import com.telvovio.telvovio_user.ui.QuestionActivity;
import com.telvovio.telvovio_user.ui.RulesProfActivity;
import com.telvovio.telvovio_user.ui.SettingActivity;
import com.telvovio.telvovio_user.ui.ResultCallbacks;
import com.telvovio.telvovio_user.utils.Methods;
import app.task.AccountRequestTask;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * In this general form the caller must pass a target that matches the kind, for example an
     * IndexListAdapter for kind 0 or a LoginActivity for kind 4.
     */
    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Fixes kind 1, which only writes a log line when clicked.
     */
    public ActionClickListener(SelectionCallback salaryHandler, ItemFactor.Salery salery) {
        this.kind = 1;
        this.target = salaryHandler;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        // Any kind outside 0 to 6 falls through to default, where the target is cast to
        // SettingActivity and a back press is performed.
        switch (this.kind) {
            case 0:
                ((IndexListAdapter) obj).dialog.dismiss();
                return;
            case 1:
                ((SelectionCallback) obj).getClass();
                Methods.LogCat("Transaction...");
                return;
            case 2:
                AboutActivity aboutActivity = (AboutActivity) obj;
                int i = AboutActivity.initialValue;
                aboutActivity.onBackPressed();
                return;
            case 3:
                BackupActivity backupActivity = (BackupActivity) obj;
                int i2 = BackupActivity.initialValue;
                backupActivity.getClass();
                backupActivity.startActivity(new Intent(backupActivity, QuestionActivity.class));
                return;
            case 4:
                LoginActivity loginActivity = (LoginActivity) obj;
                // Connectivity is checked before any validation. With no network only a toast
                // appears, and the field is never examined.
                if (loginActivity.methods.isNetworkAvailable()) {
                    boolean booleanValue = Boolean.TRUE.booleanValue();
                    // Emptiness is tested on the trimmed text, so a field holding only spaces
                    // counts as empty. In that case the hint view is made visible with whatever
                    // text it already holds.
                    if (loginActivity.edt_phone.getText().toString().trim().isEmpty()) {
                        loginActivity.titleView.setVisibility(View.VISIBLE);
                        booleanValue = Boolean.FALSE.booleanValue();
                    } else if (!loginActivity.methods.isPhoneValid(loginActivity.edt_phone.getText().toString())) {
                        loginActivity.titleView.setVisibility(View.VISIBLE);
                        loginActivity.titleView.setText("لطفا شماره تلفن را بصورت صحیح وارد کنید");
                        booleanValue = Boolean.FALSE.booleanValue();
                    }
                    // The hint is hidden and the request sent only when both checks pass. The
                    // argument array holds the login URL first, then the phone number exactly as
                    // typed, without trimming.
                    if (booleanValue) {
                        loginActivity.titleView.setVisibility(View.GONE);
                        new AccountRequestTask(new ResultCallbacks(loginActivity, 6), 0).execute(new String[]{Constant.URL_LOGIN, loginActivity.edt_phone.getText().toString()});
                        return;
                    }
                    return;
                }
                loginActivity.methods.showToast(loginActivity.getString(R.string.internet_connection));
                return;
            case 5:
                NotifActivity notifActivity = (NotifActivity) obj;
                int i3 = NotifActivity.DEFAULT_STATE;
                notifActivity.onBackPressed();
                return;
            case 6:
                RulesProfActivity rulesProfActivity = (RulesProfActivity) obj;
                int i4 = RulesProfActivity.initialIndex;
                rulesProfActivity.onBackPressed();
                return;
            default:
                SettingActivity settingActivity = (SettingActivity) obj;
                int i5 = SettingActivity.INITIAL_INDEX;
                settingActivity.onBackPressed();
                return;
        }
    }
}
