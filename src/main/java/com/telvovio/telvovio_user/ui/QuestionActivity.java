/*
 * Builds the question list screen. It starts a ListLoadTask with code 3, an empty label, a
 * ResultCallbacks listener with code 10 and no arguments. A RecyclerView then shows
 * Constant.arrayList_question through a MultiTypeAdapter. QuestionClickListener handles codes 0,
 * 2, 3 and 4 for the layouts and code 1 for the user image, while back uses
 * NavigationClickListener.
 */
package com.telvovio.telvovio_user.ui;

import androidx.recyclerview.widget.DefaultItemAnimator;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.list.IdleListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.MultiTypeAdapter;
import app.task.ListLoadTask;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.MyProgressDialog;
import base.BaseActivity;

public class QuestionActivity extends BaseActivity {

    public static final int initialIndex = 0;
    public RecyclerView recyclerView;
    public LinearLayout layoutBack, layoutSortBy, layoutFilterCity, layoutSearch, layoutCart;
    public MultiTypeAdapter adapter;
    public RoundedImageView imageUser;
    public MyProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_question);

        layoutBack = findViewById(R.id.layoutBack);
        layoutSortBy = findViewById(R.id.layoutSortBy);
        layoutFilterCity = findViewById(R.id.layoutFilterCity);
        layoutSearch = findViewById(R.id.layoutSearch);
        layoutCart = findViewById(R.id.layoutCart);

        imageUser = findViewById(2131296516);
        recyclerView = findViewById(2131296887);
        progressDialog = new MyProgressDialog(this);

        // The request starts before the RecyclerView and the adapter are set up below.
        ResultCallbacks resultCallbacks = new ResultCallbacks(this, 10);
        ListLoadTask listLoadTask = new ListLoadTask(3);
        listLoadTask.label = "";
        listLoadTask.listener = resultCallbacks;
        listLoadTask.execute(new String[]{});

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        // Nested scrolling stays on here, unlike the other list screens, which turn it off.
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        // The adapter takes Constant.arrayList_question and an IdleListener with code 17. No
        // notify call follows setAdapter.
        adapter = new MultiTypeAdapter(Constant.arrayList_question, new IdleListener(17));
        recyclerView.setAdapter(adapter);

        layoutSortBy.setOnClickListener(new QuestionClickListener(this,0));
        imageUser.setOnClickListener(new QuestionClickListener(this,1));
        // Back is the only button here that QuestionClickListener does not handle.
        layoutBack.setOnClickListener(new NavigationClickListener(this,1));
        layoutFilterCity.setOnClickListener(new QuestionClickListener(this,2));
        layoutSearch.setOnClickListener(new QuestionClickListener(this,3));
        layoutCart.setOnClickListener(new QuestionClickListener(this,4));
    }

}
