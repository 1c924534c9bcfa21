/*
 * Builds the category screen. It binds the header and bottom-bar views and fills in the user's
 * name, the selected car and the avatar from Constant. The default item's name is used as the
 * title, and Constant.arrayList_service_cat is listed in a ViewTypeAdapter of type 6. A
 * ServiceDataTask is started with argument "3" and reports to a ServiceCategoryListener, and seven
 * button layouts each get a MasrafiClickListener with their own number from 0 to 6.
 */
package com.telvovio.telvovio_user.ui;

import androidx.recyclerview.widget.DefaultItemAnimator;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.list.ViewTypeAdapter;
import app.task.ServiceDataTask;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.MyProgressDialog;

import base.BaseActivity;

public class MasrafiActivity extends BaseActivity {

    public CustomTextView txt_title_service , txt_usercar , txt_username;

    public LinearLayout ll_btn_d, ll_c , ll_g , ll_e , ll_f , ll_b ,ll_hazine_sefareshi;
    public String cat;

    public RoundedImageView img_avatar;
    public RecyclerView rv_category;

    public ViewTypeAdapter mAdapter;

    public MyProgressDialog pd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_masrafi);

        ll_btn_d = findViewById(R.id.masrafi_ll_top_btn);
        LinearLayout ll_d_img = findViewById(2131296659);
        LinearLayout ll_d_txt = findViewById(2131296660);
        ll_g = findViewById(R.id.masrafi_ll_g);
        ll_b = findViewById(R.id.masrafi_ll_b);
        LinearLayout ll_b_img = findViewById(2131296713);
        LinearLayout ll_b_txt = findViewById(2131296714);
        ll_c = findViewById(R.id.masrafi_ll_c);
        LinearLayout ll_c_img = findViewById(2131296752);
        LinearLayout ll_c_txt = findViewById(2131296753);
        ll_e = findViewById(R.id.masrafi_ll_e);
        LinearLayout ll_e_img = findViewById(2131296764);
        LinearLayout ll_e_txt = findViewById(2131296763);
        ll_f = findViewById(R.id.masrafi_ll_f);
        LinearLayout ll_f_img = findViewById(2131296681);
        LinearLayout ll_f_txt = findViewById(2131296682);
        ll_hazine_sefareshi = findViewById(R.id.masrafi_ll_service_pishnahadi);

        txt_title_service = findViewById(R.id.masrafi_txt_page_title);

        rv_category = findViewById(R.id.masrafi_rv_list);
        pd = new MyProgressDialog(this);

        txt_username = findViewById(R.id.masrafi_txt_username);
        txt_usercar = findViewById(R.id.masrafi_txt_usercar);
        img_avatar = findViewById(R.id.masrafi_img_user);

        // Constant.itemUser, itemUserCarSelect and itemDefaultSelect must be set before this
        // screen opens. Each header line joins two fields with one space, for example first name
        // and last name.
        String usernamecar = Constant.itemUser.getFname() + " " + Constant.itemUser.getLname();
        txt_username.setText(usernamecar);
        String str = Constant.itemUserCarSelect.getTitle() + " " + Constant.itemUserCarSelect.getBrandCar();
        txt_usercar.setText(str);
        // Picasso shows the placeholder drawable until the avatar URL loads. The null callback
        // means neither success nor failure is reported back.
        RequestCreator imageRequest = Picasso.with(this).load(Constant.itemUser.getAvatar());
        imageRequest.placeholder(R.drawable.bg_account_circle);
        imageRequest.into(img_avatar, null);

        LinearLayoutManager linearLayoutManagerData = new LinearLayoutManager(this);
        // With nested scrolling off, the list scrolls with its parent. setHasFixedSize tells
        // RecyclerView that changes to the items will not change the view's own size.
        rv_category.setNestedScrollingEnabled(false);
        rv_category.setLayoutManager(linearLayoutManagerData);
        rv_category.setItemAnimator(new DefaultItemAnimator());
        rv_category.setHasFixedSize(true);

        txt_title_service.setText(Constant.itemDefaultSelect.getName());

        // The adapter is given the shared Constant list itself, not a copy. notifyDataSetChanged
        // draws whatever that list holds before the task below runs.
        mAdapter = new ViewTypeAdapter(MasrafiActivity.this, Constant.arrayList_service_cat, new ServiceCategoryListener(MasrafiActivity.this), 6);
        rv_category.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // The task gets its own ServiceCategoryListener instance, separate from the one held by
        // the adapter.
        new ServiceDataTask(new ServiceCategoryListener(MasrafiActivity.this)).execute(new String[]{"3"});

        // Each button gets a separate listener holding this activity and a distinct integer from 0
        // to 6, which is the only thing that tells the listeners apart.
        ll_g.setOnClickListener(new MasrafiClickListener(this, 0));
        ll_hazine_sefareshi.setOnClickListener(new MasrafiClickListener(this, 1));
        ll_b.setOnClickListener(new MasrafiClickListener(this, 2));
        ll_btn_d.setOnClickListener(new MasrafiClickListener(this, 3));
        ll_c.setOnClickListener(new MasrafiClickListener(this, 4));
        ll_e.setOnClickListener(new MasrafiClickListener(this, 5));
        ll_f.setOnClickListener(new MasrafiClickListener(this, 6));
    }
}
