/*
 * Lists backup items in a RecyclerView whose adapter holds Constant.arrayList_backupList by
 * reference. It also starts a ListLoadTask that reports to a ResultCallbacks in mode 4. Because
 * the adapter shares that static list, changes made to the list show on screen once the adapter is
 * notified. The title and layout rows get BackupClickListener instances numbered 0 to 5, and
 * layoutSixth gets an ActionClickListener.
 */
package com.telvovio.telvovio_user.ui;

import androidx.recyclerview.widget.DefaultItemAnimator;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.items.ItemBackupList;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.MyProgressDialog;

import java.util.ArrayList;

import app.list.ActionClickListener;
import app.list.ViewTypeAdapter;
import app.task.ListLoadTask;
import base.BaseActivity;
import app.list.IdleListener;

public class BackupActivity extends BaseActivity {

    public static final int initialValue = 0;
    public RecyclerView recyclerView;
    public LinearLayout layoutThird;
    public CustomTextView titleText;
    public LinearLayout layoutFirst, layoutSecond,
            layoutFourth, layoutFifth, layoutSixth;
    public MyProgressDialog progressDialog;
    public ViewTypeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);

        layoutThird = findViewById(R.id.layoutThird);
        layoutFirst = findViewById(R.id.layoutFirst);
        layoutSecond = findViewById(R.id.layoutSecond);
        layoutFourth = findViewById(R.id.layoutFourth);
        layoutFifth = findViewById(R.id.layoutFifth);
        layoutSixth = findViewById(R.id.layoutSixth);
        titleText = findViewById(R.id.titleText);
        recyclerView = findViewById(R.id.recyclerView);

        progressDialog = new MyProgressDialog(this);

        // LinearLayoutManager defaults to a vertical list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Nested scrolling lets the list cooperate with a scrolling parent.
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // False because the list's size can change as items load.
        recyclerView.setHasFixedSize(false);

        // The static list shared across the app; it is assigned by reference, not copied.
        ArrayList<ItemBackupList> arrayList = Constant.arrayList_backupList;
        IdleListener clickListener = new IdleListener(4);
        // The adapter's context, listener and items are all set before setAdapter, which can
        // trigger binding.
        ViewTypeAdapter backupAdapter = new ViewTypeAdapter(0);
        backupAdapter.context = this;
        backupAdapter.listener = clickListener;
        backupAdapter.items = arrayList;
        // Kept in the public adapter field so that other classes holding this activity can refresh
        // the list.
        adapter = backupAdapter;
        recyclerView.setAdapter(backupAdapter);

        ResultCallbacks callbacks = new ResultCallbacks(this, 4);

        // Runs with an empty label and an empty argument array; the constructor integer 0 is kept
        // as given.
        ListLoadTask loader = new ListLoadTask(0);
        loader.label = "";
        loader.listener = callbacks;
        loader.execute(new String[0]);
        layoutSixth.setOnClickListener(
                new ActionClickListener(this, 3));
        titleText.setOnClickListener(
                new BackupClickListener(this, 0));
        layoutFirst.setOnClickListener(
                new BackupClickListener(this, 1));
        layoutThird.setOnClickListener(
                new BackupClickListener(this, 2));
        layoutSecond.setOnClickListener(
                new BackupClickListener(this, 3));
        layoutFourth.setOnClickListener(
                new BackupClickListener(this, 4));
        layoutFifth.setOnClickListener(
                new BackupClickListener(this, 5));
    }
}
