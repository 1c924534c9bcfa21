/*
 * Sets up the login screen. It binds the phone field, the login button, the error text and the
 * button container, and stores itself in the static instance field. Clicks on the container go to
 * ActionClickListener mode 4. It then turns on Firebase Messaging auto-init, subscribes to the
 * "user" topic, and prepares the helper objects and a non-cancelable progress dialog.
 */
package com.telvovio.telvovio_user.ui;

import android.os.Bundle;
import android.widget.LinearLayout;

import app.list.IdleListener;
import app.list.ActionClickListener;

import com.google.firebase.messaging.FirebaseMessaging;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomEditText;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.utils.Methods;
import com.telvovio.telvovio_user.utils.MyProgressDialog;
import com.telvovio.telvovio_user.utils.SharePref;

import base.BaseActivity;

public class LoginActivity extends BaseActivity {

    public CustomEditText edt_phone;
    public  Methods methods;
    public MyProgressDialog pd;

    public static LoginActivity instance = null;

    public CustomTextView btn_login;
    public CustomTextView titleView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        edt_phone = findViewById(R.id.edt_login_phone);
        btn_login =findViewById(R.id.txt_login_btn);
        titleView = findViewById(R.id.txt_login_error);
        LinearLayout ll_btn_login = findViewById(R.id.ll_login_btn);
        // instance is set before the click listener is attached, so the listener and any other
        // code reading LoginActivity.instance find this activity once onCreate has reached this
        // point.
        instance = this;
        ll_btn_login.setOnClickListener(new ActionClickListener(this, 4));
        // Any exception from the Firebase calls is caught and only logged, so setup continues and
        // the helpers and dialog are still created.
        try {
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
            FirebaseMessaging.getInstance().subscribeToTopic("user").addOnCompleteListener(new IdleListener(5));
        }catch (Exception e)
        {
            Methods.LogCat("Faild Firebase");
        }
        SharePref sharePref = new SharePref(this);
        methods = new Methods(this);

        pd = new MyProgressDialog(this);
        pd.setCancelable(false);
    }
}
