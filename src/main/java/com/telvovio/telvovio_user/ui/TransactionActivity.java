/*
 * Builds the transaction history screen by binding the views, showing the user avatar, setting up
 * a RecyclerView over the transactions list and starting a RequestTask whose result goes to
 * ResultCallbacks. The adapter and the activity share one list object, so whatever fills
 * transactions is what the list shows once the adapter is told of the change. The bottom bar's
 * views get navigation listeners that hold this activity and a mode number.
 */
package com.telvovio.telvovio_user.ui;

import androidx.recyclerview.widget.DefaultItemAnimator;
import app.list.TransactionListAdapter;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import app.list.IdleListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.MyProgressDialog;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.task.RequestTask;

import java.util.ArrayList;

public class TransactionActivity extends BaseActivity {

    public LinearLayout layoutHome;
    public LinearLayout layoutBack;
    public LinearLayout layoutMenu;
    public LinearLayout layoutCharge;
    public LinearLayout layoutSupport;
    public RecyclerView recyclerView;
    public MyProgressDialog progressDialog;
    public RoundedImageView avatarImage;
    /**
     * Raw ArrayList created in onCreate and handed to the adapter by reference.
     */
    public ArrayList transactions;
    /**
     * Kept in a field so that code holding the activity can reach the adapter after onCreate.
     */
    public TransactionListAdapter adapter;
    public static final int INITIAL_STATE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        layoutHome = findViewById(R.id.layout_home);
        layoutBack = findViewById(R.id.layout_back);
        layoutMenu = findViewById(R.id.layout_menu);
        layoutCharge = findViewById(R.id.layout_charge);
        layoutSupport = findViewById(R.id.layout_support);
        avatarImage = findViewById(R.id.image_view_avatar);
        transactions = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler_transactions);
        progressDialog = new MyProgressDialog(TransactionActivity.this);

        // Any exception while loading the avatar, including a null Constant.itemUser, is swallowed
        // so that the screen still builds.
        try {
            RequestCreator request = Picasso.with(TransactionActivity.this).load(Constant.itemUser.getAvatar());
            request.placeholder(R.drawable.ic_user);
            request.into(avatarImage, null);
        } catch (Exception e) {
        }
        LinearLayoutManager manager = new LinearLayoutManager(TransactionActivity.this);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        IdleListener selectCallback = new IdleListener(11);
        TransactionListAdapter transactionAdapter = new TransactionListAdapter();
        transactionAdapter.activity = TransactionActivity.this;
        transactionAdapter.callback = selectCallback;
        transactionAdapter.transactions = transactions;
        adapter = transactionAdapter;
        recyclerView.setAdapter(transactionAdapter);

        // The task gets an empty result string and no arguments; its mode 7 and the
        // ResultCallbacks mode 13 are passed through unchanged.
        ResultCallbacks taskCallback = new ResultCallbacks(TransactionActivity.this, 13);
        RequestTask task = new RequestTask(7);
        task.result = "";
        task.listener = taskCallback;
        task.execute(new String[0]);
        layoutBack.setOnClickListener(new TransactionNavListener(TransactionActivity.this, 0));
        layoutHome.setOnClickListener(new TransactionNavListener(TransactionActivity.this, 1));
        // The menu button uses ServiceResetListener, which takes only a mode, and support uses
        // NavigationClickListener; the other views use TransactionNavListener modes 0 to 2.
        layoutMenu.setOnClickListener(new ServiceResetListener(1));
        layoutCharge.setOnClickListener(new TransactionNavListener(TransactionActivity.this, 2));
        layoutSupport.setOnClickListener(new NavigationClickListener(TransactionActivity.this, 3));

    }

}
