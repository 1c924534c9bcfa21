/*
 * Shows the service category list for the default service, with a header of the user's name, car
 * and avatar taken from static fields in Constant. onCreate binds views to this layout's ids, even
 * where the field names do not match them. For example, backLayout holds ll_main, homeLayout holds
 * ll_back, menuLayout holds ll_home, categoryLayout holds ll_support and brandLayout holds
 * ll_logout. The list is backed by Constant.arrayList_service_cat, and a ServiceDataTask started
 * with the argument "4" reports to a CharkhServiceCallback. Each navigation layout gets a
 * CharkhNavListener whose index picks its action.
 */
package com.telvovio.telvovio_user.ui;

import androidx.recyclerview.widget.DefaultItemAnimator;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.MyProgressDialog;

import app.list.ViewTypeAdapter;
import app.task.ServiceDataTask;
import base.BaseActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class CharkhActivity extends BaseActivity {

    public LinearLayout menuLayout, backLayout, profileLayout, homeLayout, walletLayout, brandLayout, categoryLayout;
    public CustomTextView titleText;
    public ViewTypeAdapter productAdapter;
    public RecyclerView productList;
    public MyProgressDialog progressDialog;
    public String selectedName;

    public CustomTextView userNameText;
    public CustomTextView carText;
    public RoundedImageView avatarImage;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_to_questions);

        backLayout = findViewById(R.id.ll_main);
        LinearLayout backLayout2 = findViewById(R.id.ll_main2);
        LinearLayout backLayout3 = findViewById(R.id.ll_main3);
        homeLayout = findViewById(R.id.ll_back);
        LinearLayout homeLayout2 = findViewById(R.id.ll_back2);
        LinearLayout homeLayout3 = findViewById(R.id.ll_back3);
        menuLayout = findViewById(R.id.ll_home);
        LinearLayout menuLayout2 = findViewById(R.id.ll_home2);
        LinearLayout menuLayout3 = findViewById(R.id.ll_home3);
        walletLayout = findViewById(R.id.ll_wallet);
        LinearLayout walletLayout3 = findViewById(R.id.ll_wallet3);
        LinearLayout walletLayout2 = findViewById(R.id.ll_wallet2);
        profileLayout = findViewById(R.id.ll_acc);
        LinearLayout profileLayout2 = findViewById(R.id.ll_acc2);
        LinearLayout profileLayout3 = findViewById(R.id.ll_acc3);
        categoryLayout = findViewById(R.id.ll_support);
        brandLayout = findViewById(R.id.ll_logout);
        titleText = findViewById(R.id.txt_category_title);
        productList = findViewById(R.id.recycler_service);
        progressDialog = new MyProgressDialog(this);
        userNameText = findViewById(R.id.txt_name);
        carText = findViewById(R.id.txt_cars);
        avatarImage = findViewById(R.id.img_avatar);

        // Constant.itemUser and Constant.itemUserCarSelect must be set before this screen opens;
        // if either is null, a NullPointerException is thrown here.
        userNameText.setText(Constant.itemUser.getFname() + " " + Constant.itemUser.getLname());
        carText.setText(Constant.itemUserCarSelect.getTitle() + " " + Constant.itemUserCarSelect.getBrandCar());

        RequestCreator avatarRequest = Picasso.with(CharkhActivity.this)
                .load(Constant.itemUser.getAvatar());
        avatarRequest.placeholder(R.drawable.placeholder_avatar);
        avatarRequest.into(avatarImage, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        productList.setNestedScrollingEnabled(false);
        productList.setLayoutManager(layoutManager);
        productList.setItemAnimator(new DefaultItemAnimator());
        productList.setHasFixedSize(true);
        // The title comes from Constant.itemDefaultSelect, which must also be non-null here.
        titleText.setText(Constant.itemDefaultSelect.getName());

        // The adapter gets its own CharkhServiceCallback, separate from the one given to the task
        // below. Both wrap this same activity.
        productAdapter = new ViewTypeAdapter(CharkhActivity.this, Constant.arrayList_service_cat, new CharkhServiceCallback(this), 6);
        productList.setAdapter(productAdapter);
        productAdapter.notifyDataSetChanged();

        CharkhServiceCallback callback = new CharkhServiceCallback(this);

        // The task takes a single string argument and delivers its result to the callback built
        // just above.
        new ServiceDataTask(callback).execute(new String[]{"4"});

        // Indexes 0 to 6 follow the field order: categoryLayout (ll_support), brandLayout
        // (ll_logout), homeLayout (ll_back), backLayout (ll_main), menuLayout (ll_home),
        // walletLayout and profileLayout.
        categoryLayout.setOnClickListener(new CharkhNavListener(this, 0));
        brandLayout.setOnClickListener(new CharkhNavListener(this, 1));
        homeLayout.setOnClickListener(new CharkhNavListener(this, 2));
        backLayout.setOnClickListener(new CharkhNavListener(this, 3));
        menuLayout.setOnClickListener(new CharkhNavListener(this, 4));
        walletLayout.setOnClickListener(new CharkhNavListener(this, 5));
        profileLayout.setOnClickListener(new CharkhNavListener(this, 6));

    }
}
