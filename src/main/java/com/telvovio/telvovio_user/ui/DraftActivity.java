/*
 * Lists draft factor groups from Constant.arrayList_service_factor_group. onCreate registers a
 * FactorRemindReceiver for the "FACTOR_START_REMIND" action through ActivityDispatcher, and
 * onDestroy unregisters it. Each time the screen resumes, it sends "getServices" over
 * MainService.socket, but only when that socket exists and is connected. Navigation clicks go to
 * DraftNavClickListener with indexes 0 to 5, except profileLayout, which uses
 * NavigationClickListener.
 */
package com.telvovio.telvovio_user.ui;

import androidx.recyclerview.widget.DefaultItemAnimator;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.items.CustomerRequestItem;
import com.telvovio.telvovio_user.service.MainService;
import com.telvovio.telvovio_user.utils.Constant;

import java.util.ArrayList;

import app.list.ViewTypeAdapter;
import base.BaseActivity;
import broadcast.ActivityDispatcher;
import callbacks.ActivityResultAdapter;
import common.FactorRemindReceiver;

public class DraftActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public LinearLayout profileLayout, menuLayout, backLayout, homeLayout, walletLayout, orderLayout;
    public ViewTypeAdapter draftAdapter;
    public FactorRemindReceiver factorReceiver;
    public RecyclerView draftList;
    public RoundedImageView avatarImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drafts);

        profileLayout = findViewById(R.id.ll_main);
        menuLayout = findViewById(R.id.ll_menu);
        backLayout = findViewById(R.id.ll_back);
        homeLayout = findViewById(R.id.ll_home);
        walletLayout = findViewById(R.id.ll_wallet);
        orderLayout = findViewById(R.id.ll_acc);
        avatarImage = findViewById(R.id.img_user);

        draftList = findViewById(R.id.recycler_draft_list);
        // The adapter's items field is assigned this same static list object. Later changes to
        // Constant.arrayList_service_factor_group are therefore what the adapter shows after it is
        // notified.
        ArrayList<CustomerRequestItem> factorGroups = Constant.arrayList_service_factor_group;
        ActivityResultAdapter resultAdapter = new ActivityResultAdapter(this, 6);
        ViewTypeAdapter adapter = new ViewTypeAdapter(1);
        adapter.context = this;
        adapter.items = factorGroups;
        adapter.listener = resultAdapter;
        draftAdapter = adapter;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        draftList.setNestedScrollingEnabled(false);
        draftList.setLayoutManager(layoutManager);
        draftList.setItemAnimator(new DefaultItemAnimator());
        draftList.setHasFixedSize(true);
        draftList.setAdapter(draftAdapter);

        factorReceiver = new FactorRemindReceiver(this, 1);
        // This registration is paired with the unregister call in onDestroy.
        ActivityDispatcher.getInstance(DraftActivity.this).registerReceiver(factorReceiver, new IntentFilter("FACTOR_START_REMIND"));

        menuLayout.setOnClickListener(new DraftNavClickListener(this, 0));
        backLayout.setOnClickListener(new DraftNavClickListener(this, 1));
        avatarImage.setOnClickListener(new DraftNavClickListener(this, 2));
        // profileLayout, bound to ll_main, is the only view here that uses
        // NavigationClickListener, with index 0.
        profileLayout.setOnClickListener(new NavigationClickListener(this, 0));
        homeLayout.setOnClickListener(new DraftNavClickListener(this, 3));
        walletLayout.setOnClickListener(new DraftNavClickListener(this, 4));
        orderLayout.setOnClickListener(new DraftNavClickListener(this, 5));
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // With no socket or a disconnected one, the request is skipped and never retried. It
            // is sent again on each later resume.
            if (MainService.socket == null || !MainService.socket.connected())
                return;
            MainService.socket.send("getServices");
        } catch (Exception e) {
            // Any failure while sending is rethrown as an unchecked RuntimeException from
            // onResume.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from unregistering is swallowed, so onDestroy always completes.
            ActivityDispatcher.getInstance(this).unregisterReceiver(factorReceiver);
        } catch (Exception ignored) {
        }
    }
}
