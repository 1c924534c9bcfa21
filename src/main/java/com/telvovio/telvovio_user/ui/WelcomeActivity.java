/*
 * Shows the welcome layout and gives its two buttons to WelcomeClickListener, mode 0 for register
 * and mode 1 for login.
 */
package com.telvovio.telvovio_user.ui;

import android.os.Bundle;

import base.BaseActivity;

import com.telvovio.telvovio_user.R;

/** The first screen of a user with no saved session: create an account or log in. */
public class WelcomeActivity extends BaseActivity {

    /**
     * Set in each onCreate and never cleared here, so it points to the most recently created
     * screen.
     */
    public static WelcomeActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        instance = this;
        findViewById(R.id.btn_register).setOnClickListener(new WelcomeClickListener(this, 0));
        findViewById(R.id.btn_login).setOnClickListener(new WelcomeClickListener(this, 1));
    }
}
