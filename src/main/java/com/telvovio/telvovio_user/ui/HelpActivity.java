/*
 * Builds the help screen: it binds five clickable rows, an avatar image and a question list from
 * activity_help, loads the avatar from the shared Constant.itemUser, and fills the list from the
 * shared Constant.arrayList_question. The five rows each get their own HelpNavClickListener built
 * with this activity and a distinct number from 0 to 4, and that number is the only thing that
 * tells the five listeners apart.
 */
package com.telvovio.telvovio_user.ui;

import androidx.recyclerview.widget.DefaultItemAnimator;
import app.list.IdleListener;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.MyProgressDialog;

import app.list.MultiTypeAdapter;
import base.BaseActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class HelpActivity extends BaseActivity {

    public static final int defaultMode = 0;
    public LinearLayout firstRow;
    public LinearLayout secondRow;
    public LinearLayout thirdRow;
    public LinearLayout fourthRow;
    public LinearLayout fifthRow;
    public RoundedImageView avatarImage;
    public RecyclerView questionList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        // Fields are assigned in a different order than their names suggest: secondRow is
        // layout_chat and firstRow is layout_phone, which matters for the indices given to the
        // listeners below.
        secondRow = (LinearLayout) findViewById(R.id.layout_chat);
        firstRow = (LinearLayout) findViewById(R.id.layout_phone);
        thirdRow = (LinearLayout) findViewById(R.id.layout_support);
        avatarImage = (RoundedImageView) findViewById(R.id.image);
        fourthRow = (LinearLayout) findViewById(R.id.layout_tell);
        fifthRow = (LinearLayout) findViewById(R.id.layout_issue);
        questionList = (RecyclerView) findViewById(R.id.recyclerView_question);

        new MyProgressDialog(this);
        // Any exception while building the request is swallowed, for instance a
        // NullPointerException when Constant.itemUser is null, so the screen still opens without
        // the avatar.
        try {
            RequestCreator imageRequest = Picasso.with(this).load(Constant.itemUser.getAvatar());
            imageRequest.placeholder(2131231073);
            // A null callback means nothing is told whether the image loaded or failed.
            imageRequest.into(avatarImage, null);
        } catch (Exception e) {
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        questionList.setNestedScrollingEnabled(true);
        questionList.setLayoutManager(linearLayoutManager);
        questionList.setItemAnimator(new DefaultItemAnimator());
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // content changes do not force it to re-measure itself.
        questionList.setHasFixedSize(true);
        // The adapter is built over whatever Constant.arrayList_question holds when the screen is
        // created, with an IdleListener built with 11 as its callback.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(Constant.arrayList_question, new IdleListener(11));
        questionList.setAdapter(multiTypeAdapter);
        // The row indices follow the field names, not the lookup order above: layout_phone gets 0,
        // layout_chat 1, layout_support 2, layout_tell 3 and layout_issue 4, so renumbering a row
        // changes which branch its clicks take.
        firstRow.setOnClickListener(new HelpNavClickListener(this, 0));
        secondRow.setOnClickListener(new HelpNavClickListener(this, 1));
        thirdRow.setOnClickListener(new HelpNavClickListener(this, 2));
        fourthRow.setOnClickListener(new HelpNavClickListener(this, 3));
        fifthRow.setOnClickListener(new HelpNavClickListener(this, 4));
    }

}
