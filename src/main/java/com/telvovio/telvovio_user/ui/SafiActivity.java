/*
 * Builds a second category screen that reuses the activity_oil layout and the header of user name,
 * car and avatar from Constant's shared fields. The list shows Constant.arrayList_service_cat, and
 * a ServiceDataTask with argument "2" requests the data and sends its result to a
 * ServiceCatCallback. The adapter gets its own separate ServiceCatCallback instance. The layout
 * buttons get SafiNavClickListener indexes 0 to 6, and Constant.itemUser, itemUserCarSelect and
 * itemDefaultSelect must be set beforehand.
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

public class SafiActivity extends BaseActivity {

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

        // This screen reuses that layout, so every view id looked up below must exist in
        // activity_oil.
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
        // String concatenation prints a null name or car part as "null".
        txt_user_title.setText(Constant.itemUser.getFname() + " " + Constant.itemUser.getLname());
        txt_car_info.setText(Constant.itemUserCarSelect.getTitle() + " " + Constant.itemUserCarSelect.getBrandCar());
        RequestCreator imageRequest = Picasso.with(this).load(Constant.itemUser.getAvatar());
        imageRequest.placeholder(R.drawable.ic_user);
        // The avatar loads asynchronously with the placeholder shown meanwhile. Passing null means
        // there is no success or failure callback.
        imageRequest.into(imageView, null);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A fixed size lets RecyclerView skip relaying itself out when items change. With nested
        // scrolling off, the list dispatches no nested scroll events to a parent.
        recyclerView.setHasFixedSize(true);

        txt_select_name.setText(Constant.itemDefaultSelect.getName());
        adapter = new ViewTypeAdapter(this, Constant.arrayList_service_cat, new ServiceCatCallback(this), 6);
        recyclerView.setAdapter(adapter);
        // The list is drawn at once from what the shared list already holds, and the request is
        // started only after this.
        adapter.notifyDataSetChanged();

        new ServiceDataTask(new ServiceCatCallback(this)).execute(new String[]{"2"});

        layoutMenu.setOnClickListener(new SafiNavClickListener(this,0));
        layoutHelp.setOnClickListener(new SafiNavClickListener(this,1));
        layoutSortBy.setOnClickListener(new SafiNavClickListener(this,2));
        layoutBack.setOnClickListener(new SafiNavClickListener(this,3));
        layoutFilterCity.setOnClickListener(new SafiNavClickListener(this,4));
        layoutSearch.setOnClickListener(new SafiNavClickListener(this,5));
        layoutCart.setOnClickListener(new SafiNavClickListener(this,6));
    }
}
