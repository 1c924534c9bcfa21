/*
 * Screen for entering a verification code. onCreate reads the mobile number, login flag, name,
 * family and referral from the intent extras. It then starts a countdown and wires two clicks:
 * index 0 on the resend text and index 1 on the confirm layout. The static submitCode sends the
 * typed code through a RequestTask whose result goes to a CodeActivityCallback. The static
 * instance field points at the screen created last, and onDestroy cancels the countdown.
 */
package com.telvovio.telvovio_user.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomEditText;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.utils.MyProgressDialog;
import com.telvovio.telvovio_user.utils.SharePref;

import app.task.AccountRequestTask;
import app.task.RequestTask;
import base.BaseActivity;

public class CodeActivity extends BaseActivity {

    public LinearLayout confirmLayout, resendLayout;
    public CustomEditText codeInput;
    public SharePref sharePref;
    public String mobile = "";
    public AccountRequestTask requestTask;
    public MyProgressDialog progressDialog;
    public CustomTextView timerText, resendText;
    /** The running countdown, cancelled when the screen goes. */
    public CountDownTimer countdown;
    /**
     * Set in onCreate and not cleared in onDestroy, so it keeps pointing at the most recently
     * created screen.
     */
    public static CodeActivity instance;
    public Boolean isLogin = false;

    public String name = "", family = "", referral = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);

        instance = this;

        confirmLayout = findViewById(R.id.ll_support);
        codeInput = findViewById(R.id.edt_code);
        timerText = findViewById(R.id.txt_time);
        resendLayout = findViewById(R.id.ll_resend_date);
        resendText = findViewById(R.id.txt_resend);

        sharePref = new SharePref(CodeActivity.this);
        // At start the resend layout is visible and the resend text is hidden.
        resendLayout.setVisibility(View.VISIBLE);
        resendText.setVisibility(View.GONE);

        progressDialog = new MyProgressDialog(CodeActivity.this);

        // If getExtras() returns null, the exception is swallowed and the fields keep their
        // defaults, such as an empty mobile and a false isLogin. A key that is missing from an
        // existing Bundle gives null for getString, so name, family or referral can become null
        // rather than an empty string.
        try {
            mobile = getIntent().getExtras().getString("mobile");
            isLogin = getIntent().getExtras().getBoolean("login");

            name = getIntent().getExtras().getString("name");
            family = getIntent().getExtras().getString("family");
            referral = getIntent().getExtras().getString("refral");
        } catch (Exception e) {
        }
        countdown = new CountdownTimer(CodeActivity.this).start();

        resendText.setOnClickListener(new CodeClickListener(this, 0));
        confirmLayout.setOnClickListener(new CodeClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // countdown is assigned unconditionally in onCreate, so it is non-null by the time
        // onDestroy runs.
        countdown.cancel();
    }

    /**
     * Sends three strings in order: the mobile argument, the activity's own mobile field and the
     * current code text. The request is a RequestTask of type 1, and its result goes to callback
     * index 2.
     */
    public static void submitCode(CodeActivity activity, String mobile) {
        CodeActivityCallback callback = new CodeActivityCallback(activity, 2);
        RequestTask task = new RequestTask(1);
        task.result = "";
        task.listener = callback;
        task.execute(new String[]{mobile, activity.mobile, activity.codeInput.getText().toString()});
    }
}
