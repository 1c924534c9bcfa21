/*
 * Builds a category screen whose header shows the user's name, car and avatar from Constant's
 * shared fields. A RecyclerView lists Constant.arrayList_service_cat, and a ServiceDataTask with
 * argument "1" requests the data and hands its result to an OilServiceCallback. The seven layout
 * buttons each get an OilNavListener with its own index from 0 to 6. Constant.itemUser,
 * itemUserCarSelect and itemDefaultSelect must be set before this activity starts, because
 * onCreate dereferences them without checks.
 */
package com.telvovio.telvovio_user.ui;

import androidx.recyclerview.widget.DefaultItemAnimator;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ViewTypeAdapter;
import app.task.ServiceDataTask;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.MyProgressDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import base.BaseActivity;

public class OilActivity extends BaseActivity {

    public LinearLayout layoutBack, layoutSortBy, layoutFilterCity, layoutSearch, layoutCart , layoutMenu , layoutHelp ;
    public RecyclerView recyclerView;
    public ViewTypeAdapter adapter;
    public String id ;
    public RoundedImageView imageView ;
    public MyProgressDialog progressDialog ;
    public CustomTextView txt_user_title ;
    public CustomTextView txt_car_info;
    public CustomTextView txt_select_name ;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_oil);

        progressDialog = new MyProgressDialog(this);
        layoutBack = findViewById(R.id.layoutBack);
        layoutSortBy = findViewById(R.id.layoutSortBy);
        layoutFilterCity = findViewById(R.id.layoutFilterCity);
        layoutSearch = findViewById(R.id.layoutSearch);
        layoutCart = findViewById(R.id.layoutCart);
        layoutMenu = findViewById(R.id.layoutMenu);
        layoutHelp = findViewById(R.id.layoutHelp);

        txt_select_name = findViewById(R.id.search_txt_name);

        recyclerView = findViewById(R.id.recyclerView);

        txt_user_title = findViewById(R.id.txt_user_title);
        txt_car_info = findViewById(R.id.txt_car_title) ;

        imageView = findViewById(R.id.imageView) ;
        // The name and the car text are each two values joined by a single space, and string
        // concatenation prints a null part as "null".
        txt_user_title.setText(Constant.itemUser.getFname() + " " + Constant.itemUser.getLname());
        txt_car_info.setText(Constant.itemUserCarSelect.getTitle() + " " + Constant.itemUserCarSelect.getBrandCar());
        RequestCreator imageRequest = Picasso.with(this).load(Constant.itemUser.getAvatar());
        imageRequest.placeholder(R.drawable.ic_user);
        // Picasso loads the avatar asynchronously and shows the placeholder while it loads. The
        // null callback means nothing runs on success or failure.
        imageRequest.into(imageView, null);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // setHasFixedSize tells RecyclerView that content changes do not alter its own size, so it
        // can skip a full relayout on updates.
        recyclerView.setHasFixedSize(true);

        txt_select_name.setText(Constant.itemDefaultSelect.getName());
        adapter = new ViewTypeAdapter(this, Constant.arrayList_service_cat, new OilServiceCallback(this), 6);
        recyclerView.setAdapter(adapter);
        // The list is drawn at once from what the shared list already holds, and the adapter is in
        // place before the request below starts.
        adapter.notifyDataSetChanged();

        // This callback is a second OilServiceCallback instance, separate from the one the adapter
        // holds.
        new ServiceDataTask(new OilServiceCallback(this)).execute(new String[]{"1"});

        layoutMenu.setOnClickListener(new OilNavListener(this,0));
        layoutHelp.setOnClickListener(new OilNavListener(this,1));
        layoutSortBy.setOnClickListener(new OilNavListener(this,2));
        layoutBack.setOnClickListener(new OilNavListener(this,3));
        layoutFilterCity.setOnClickListener(new OilNavListener(this,4));
        layoutSearch.setOnClickListener(new OilNavListener(this,5));
        layoutCart.setOnClickListener(new OilNavListener(this,6));
    }
}
