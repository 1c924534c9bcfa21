/*
 * Loads the rules text through an AccountRequestTask and wires the accept button to
 * GenericClickListener mode 11.
 */
package com.telvovio.telvovio_user.ui.register;

import android.os.Bundle;
import android.widget.TextView;

import base.BaseActivity;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.MyProgressDialog;

import app.list.GenericClickListener;
import app.task.AccountRequestTask;
import app.wrapper.TaggedWrapper;

/** The rules a new user accepts before creating an account; the text comes from the server. */
public class RulesActivity extends BaseActivity {

    public MyProgressDialog progressDialog;
    public TextView rulesText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);
        rulesText = findViewById(R.id.txt_rules);
        progressDialog = new MyProgressDialog(this);
        findViewById(R.id.btn_accept).setOnClickListener(new GenericClickListener(11, this, null));
        // The task gets the rules URL and the string "description", reports to TaggedWrapper mode
        // 0 of this activity, and takes 2 and false as its own options.
        new AccountRequestTask(new TaggedWrapper(this, 0), 2, false).execute(new String[]{Constant.URL_RULES, "description"});
    }
}
