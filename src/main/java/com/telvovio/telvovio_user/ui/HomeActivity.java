/*
 * Sets up the home screen: it shows the shared user's full name and avatar and fills a category
 * list from Constant.arrayList_category. It starts two background tasks on creation, an
 * AccountRequestTask against Constant.URL_VERSION_APP and a ServiceDataTask whose results go to a
 * HomeResultCallback bound to this activity. The category adapter also gets its own
 * HomeResultCallback instance, and it is kept in categoryAdapter so code holding the activity can
 * reach it.
 */
package com.telvovio.telvovio_user.ui;

import androidx.recyclerview.widget.DefaultItemAnimator;
import app.list.IdleListener;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.MyProgressDialog;

import app.list.MultiTypeAdapter;
import base.BaseActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.task.AccountRequestTask;
import app.task.ServiceDataTask;

public class HomeActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public MultiTypeAdapter categoryAdapter;
    public MyProgressDialog progressDialog;
    public CustomTextView nameText;
    public RoundedImageView avatarImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        nameText = (CustomTextView) findViewById(R.id.textView_name);
        avatarImage = (RoundedImageView) findViewById(R.id.image);
        // Kept in a field, unlike the dialog HelpActivity builds and drops, so later code can show
        // or hide it through the activity.
        progressDialog = new MyProgressDialog(this);

        IdleListener callback = new IdleListener(12);
        // The request runs with an IdleListener built with 12 and mode 4, and its only argument is
        // the version URL.
        new AccountRequestTask(callback, 4).execute(new String[]{Constant.URL_VERSION_APP});

        // String concatenation turns a null first or last name into the literal text "null", e.g.
        // "Ali null".
        String fullName = Constant.itemUser.getFname() + " " + Constant.itemUser.getLname();
        nameText.setText(fullName);


        // Same guarded avatar load as on the help screen; a failure only leaves the placeholder or
        // an empty image.
        try {
            RequestCreator imageRequest = Picasso.with(this).load(Constant.itemUser.getAvatar());
            imageRequest.placeholder(2131231073);
            imageRequest.into(avatarImage, null);
        } catch (Exception e) {
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Nested scrolling is turned off here, while the help screen's list turns it on.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        ServiceDataTask serviceDataTask = new ServiceDataTask(0);
        // The task is given an empty extra string and no execute arguments; its result reaches
        // this activity only through the listener set next.
        serviceDataTask.extra = "";
        serviceDataTask.listener = new HomeResultCallback(this);
        serviceDataTask.execute(new String[0]);

        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(0);
        // A second HomeResultCallback instance, separate from the task's, receives the adapter's
        // events.
        multiTypeAdapter.listener = new HomeResultCallback(this);
        // The field is assigned the list object itself, not a copy, so later changes to
        // Constant.arrayList_category are what the adapter reads once it is told to refresh.
        multiTypeAdapter.items = Constant.arrayList_category;
        categoryAdapter = multiTypeAdapter;
        recyclerView.setAdapter(multiTypeAdapter);

    }

}
