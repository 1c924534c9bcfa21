/*
 * Shows the rules text. An AccountRequestTask with a ResultCallbacks listener coded 11 fetches
 * Constant.URL_RULES, and the back button gets ActionClickListener code 6.
 */
package com.telvovio.telvovio_user.ui;

import com.telvovio.telvovio_user.utils.Constant;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.list.ActionClickListener;
import app.task.AccountRequestTask;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.utils.MyProgressDialog;
import base.BaseActivity;

public class RulesProfActivity extends BaseActivity {

    public static final int initialIndex = 0;
    public LinearLayout layoutBack;
    public CustomTextView description;
    public MyProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rules_prof);

        layoutBack = findViewById(2131296725);
        description = findViewById(R.id.description);
        progressDialog = new MyProgressDialog(this);

        AccountRequestTask ari = new AccountRequestTask(new ResultCallbacks(this, 11), 2, false);
        // The task gets two arguments, the URL and the literal "description", and the
        // constructor's 2 and false are fixed for this screen.
        ari.execute(new String[]{Constant.URL_RULES, "description"});

        layoutBack.setOnClickListener(new ActionClickListener(this,6));
    }

}
