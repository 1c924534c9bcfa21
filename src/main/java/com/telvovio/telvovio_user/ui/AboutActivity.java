/*
 * Shows a screen whose text is requested from Constant.URL_ABOUT and wires its layout rows and
 * image to click listeners. onCreate binds the views first, then starts an AccountRequestTask that
 * reports to a ResultCallbacks built with this activity and mode 3, and finally attaches the
 * listeners.
 */
package com.telvovio.telvovio_user.ui;

import com.telvovio.telvovio_user.utils.Constant;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.utils.MyProgressDialog;

import app.list.ActionClickListener;
import app.task.AccountRequestTask;
import base.BaseActivity;

public class AboutActivity extends BaseActivity {

    public static final int initialValue = 0;
    public LinearLayout layoutThird;
    public CustomTextView infoText;
    public LinearLayout layoutFirst, layoutSecond,
            layoutFourth, layoutFifth;
    /**
     * Public, like the view fields, so helper classes that hold this activity can reach it.
     */
    public MyProgressDialog progressDialog;
    public RoundedImageView image;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        layoutThird = findViewById(R.id.layoutThird);
        infoText = findViewById(R.id.infoText);
        layoutFirst = findViewById(R.id.layoutFirst);
        layoutSecond = findViewById(R.id.layoutSecond);
        layoutFourth = findViewById(R.id.layoutFourth);
        layoutFifth = findViewById(R.id.layoutFifth);
        image = findViewById(R.id.image);

        progressDialog = new MyProgressDialog(this);

        // The request gets the URL and the key "content"; the task receives the integer 2 and
        // false as given.
        AccountRequestTask loader = new AccountRequestTask(new ResultCallbacks(this, 3),2, false);
        String url = Constant.URL_ABOUT;
        loader.execute(new String[]{url, "content"});
        // Each row gets its own AboutNavClickListener, told apart by the integers 0 to 4; the
        // image instead uses an ActionClickListener with 2.
        layoutFirst.setOnClickListener(
                new AboutNavClickListener(this, 0));
        image.setOnClickListener(
                new ActionClickListener(this, 2));
        layoutSecond.setOnClickListener(
                new AboutNavClickListener(this, 1));
        layoutThird.setOnClickListener(
                new AboutNavClickListener(this, 2));
        layoutFourth.setOnClickListener(
                new AboutNavClickListener(this, 3));
        layoutFifth.setOnClickListener(
                new AboutNavClickListener(this, 4));
    }
}
