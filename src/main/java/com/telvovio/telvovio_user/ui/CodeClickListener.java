/*
 * Handles the two buttons on CodeActivity. Action 0 asks for the code to be sent again, through
 * the login or registration request depending on isLogin. Every other action submits the typed
 * code. The resend path reports back through a CodeActivityCallback, and that callback's action
 * number must match the request it follows.
 */
package com.telvovio.telvovio_user.ui;

import com.telvovio.telvovio_user.utils.Constant;
import android.view.View;

import app.task.AccountRequestTask;

public final class CodeClickListener implements View.OnClickListener {
    public final CodeActivity activity;
    public final int action;

    public CodeClickListener(CodeActivity codeActivity, int i) {
        action = i;
        activity = codeActivity;
    }

    @Override
    public final void onClick(View v) {
        CodeActivity codeActivity = activity;
        switch (action) {
            case 0:
                // A login resend runs AccountRequestTask with second argument 0, the login URL and
                // the mobile number, and reports to callback action 1. A registration resend uses
                // second argument 1 and the full form fields, and reports to callback action 0.
                if (codeActivity.isLogin) {

                    AccountRequestTask taskLogin = new AccountRequestTask(new CodeActivityCallback(codeActivity, 1), 0);
                    taskLogin.execute(new String[]{Constant.URL_LOGIN, codeActivity.mobile});
                    return;
                }
                AccountRequestTask taskRegister = new AccountRequestTask(new CodeActivityCallback(codeActivity, 0), 1, false);
                taskRegister.execute(new String[]{codeActivity.name, codeActivity.family, codeActivity.mobile, codeActivity.referral, "user"});
                return;
            default:
                // Only a non-empty code is submitted, to the login or registration check URL
                // according to isLogin. An empty field gets an error message and focus instead.
                if (!codeActivity.codeInput.getText().toString().isEmpty()) {
                    if (codeActivity.isLogin) {
                        CodeActivity.submitCode(codeActivity, Constant.URL_CODE_CHECK_LOGIN);
                        return;
                    }
                    CodeActivity.submitCode(codeActivity, Constant.URL_CODE_CHECK);
                    return;
                }
                codeActivity.codeInput.setError(codeActivity.getResources().getString(2131755138));
                codeActivity.codeInput.requestFocus();
        }
    }
}
