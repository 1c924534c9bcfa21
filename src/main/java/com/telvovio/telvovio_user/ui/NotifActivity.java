/*
 * Builds the notification screen. It binds the bottom-bar and back views and loads the avatar. A
 * NotifFetchTask is started that reports to ResultCallbacks mode 8, and Constant.arrayList_notif
 * is shown in a MultiTypeAdapter of type 3 with IdleListener(15). The back button uses
 * ActionClickListener mode 5, four bottom-bar layouts use NotifClickListener 0 to 3, and the fifth
 * uses a PlaceholderClickListener.
 */
package com.telvovio.telvovio_user.ui;

import androidx.recyclerview.widget.DefaultItemAnimator;
import app.list.IdleListener;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.list.ActionClickListener;
import app.list.MultiTypeAdapter;
import app.task.NotifFetchTask;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.MyProgressDialog;

import base.BaseActivity;

public class NotifActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;
    public LinearLayout ll_btn_f, ll_btn_d, ll_btn_b, ll_btn_c, ll_btn_e;
    public RecyclerView rv_notif;

    public MyProgressDialog pd;

    public RoundedImageView img_avatar, btn_back;

    public MultiTypeAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notif);

        // Field names do not follow the layout ids. For example, ll_btn_f is bound to
        // masrafi_ll_top_btn and ll_btn_d to masrafi_ll_b, so check the id before changing a click
        // target.
        ll_btn_f = findViewById(R.id.masrafi_ll_top_btn);
        ll_btn_d = findViewById(R.id.masrafi_ll_b);
        ll_btn_b = findViewById(R.id.masrafi_ll_c);
        ll_btn_c = findViewById(R.id.masrafi_ll_e);
        btn_back = findViewById(R.id.notif_img_back);
        ll_btn_e = findViewById(R.id.masrafi_ll_f);
        img_avatar = findViewById(R.id.masrafi_img_user);
        rv_notif = findViewById(R.id.notif_rv_list);

        pd = new MyProgressDialog(this);

        // Any exception while starting the avatar load, such as an unset Constant.itemUser, is
        // swallowed, so the rest of the screen is still built.
        try{
            RequestCreator imageRequest = Picasso.with(this).load(Constant.itemUser.getAvatar());
            imageRequest.placeholder(R.drawable.bg_account_circle);
            imageRequest.into(img_avatar, null);
        } catch (Exception e) {

        }

        // All four task fields are assigned before execute is called. The tag is empty, and both
        // coupon fields are the string "0" rather than a number.
        NotifFetchTask notifFetchTask = new NotifFetchTask();
        notifFetchTask.tag = "";
        notifFetchTask.couponValue = "0";
        notifFetchTask.couponCode = "0";
        notifFetchTask.listener = new ResultCallbacks(this, 8);
        notifFetchTask.execute();

        btn_back.setOnClickListener(new ActionClickListener(this, 5));

        LinearLayoutManager linearLayoutManagerData = new LinearLayoutManager(this);
        // Nested scrolling is on here, unlike on the two Masrafi screens.
        rv_notif.setNestedScrollingEnabled(true);
        rv_notif.setLayoutManager(linearLayoutManagerData);
        rv_notif.setItemAnimator(new DefaultItemAnimator());
        rv_notif.setHasFixedSize(true);
        // The adapter holds the shared Constant.arrayList_notif itself, not a copy, and is
        // attached only after the fetch task has been started.
        adapter = new MultiTypeAdapter(3);
        adapter.listener = new IdleListener(15);
        adapter.items = Constant.arrayList_notif;
        rv_notif.setAdapter(adapter);

        ll_btn_d.setOnClickListener(new NotifClickListener(this, 0));
        ll_btn_f.setOnClickListener(new NotifClickListener(this, 1));
        ll_btn_b.setOnClickListener(new NotifClickListener(this, 2));
        ll_btn_c.setOnClickListener(new NotifClickListener(this, 3));
        ll_btn_e.setOnClickListener(new PlaceholderClickListener(0));
    }
}
