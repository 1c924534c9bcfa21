/*
 * Builds the product screen for the selected category and reuses the header of user name, car and
 * avatar. The RecyclerView is bound to Constant.arrayList_service_product, and the selected
 * category is removed from Constant.arrayList_service_cat_select. A ServiceProductTask is then
 * started with the default item's id and the category's id, and its result goes to ResultCallbacks
 * with code 9. The layout buttons get OilProductCardClickListener codes 2 to 8. Constant.itemUser,
 * itemUserCarSelect, itemDefaultSelect and itemCatSelect must all be set beforehand.
 */
package com.telvovio.telvovio_user.ui;

import androidx.recyclerview.widget.DefaultItemAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.list.IdleListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ViewTypeAdapter;
import app.task.ServiceProductTask;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.MyProgressDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import base.BaseActivity;

public class OilProductCardActivity extends BaseActivity {

    public static final int initialIndex = 0 ;
    public LinearLayout layoutBack, layoutSortBy, layoutFilterCity, layoutSearch, layoutCart , layoutMenu , layoutHelp ;
    public RecyclerView recyclerView;
    public CustomTextView txt_user_title ;
    public CustomTextView txt_car_info;
    public RoundedImageView imageView ;
    public MyProgressDialog progressDialog ;
    public ViewTypeAdapter adapter;
    public TextView txt;
    public Dialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_oil_product_card);

        layoutBack = findViewById(R.id.layoutBack);
        layoutSortBy = findViewById(R.id.layoutSortBy);
        layoutFilterCity = findViewById(R.id.layoutFilterCity);
        layoutSearch = findViewById(R.id.layoutSearch);
        layoutCart = findViewById(R.id.layoutCart);
        layoutMenu = findViewById(R.id.layoutMenu);
        layoutHelp = findViewById(R.id.layoutHelp);
        recyclerView = findViewById(2131296892);
        txt = findViewById(R.id.search_txt_name);
        // The progress dialog exists before the request below is started.
        progressDialog = new MyProgressDialog(this);

        txt_user_title = findViewById(R.id.txt_user_title);
        txt_car_info = findViewById(R.id.txt_car_title) ;
        imageView = findViewById(R.id.imageView) ;
        txt_user_title.setText(Constant.itemUser.getFname() + " " + Constant.itemUser.getLname());
        txt_car_info.setText(Constant.itemUserCarSelect.getTitle() + " " + Constant.itemUserCarSelect.getBrandCar());
        RequestCreator imageRequest = Picasso.with(this).load(Constant.itemUser.getAvatar());
        imageRequest.placeholder(R.drawable.ic_user);
        imageRequest.into(imageView, null);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        // Unlike the category screen, no notifyDataSetChanged call follows here, because
        // setAdapter itself makes the list draw the current contents.
        adapter = new ViewTypeAdapter(this, Constant.arrayList_service_product, new IdleListener(16), 8);
        recyclerView.setAdapter(adapter);

        // Removes only the first entry whose id equals the selected category's id and then breaks,
        // so removing while indexing never skips an element. Duplicates stay, and no match leaves
        // the list unchanged. Example: ids [3, 5, 7] with 5 selected become [3, 7].
        for (int i = 0; i < Constant.arrayList_service_cat_select.size(); i++) {
            if (Constant.arrayList_service_cat_select.get(i).getId().equals(Constant.itemCatSelect.getId())) {
                Constant.arrayList_service_cat_select.remove(i);
                break;
            }
        }
        txt.setText(Constant.itemCatSelect.getName());
        // The task receives the default item's id first and the category id second.
        new ServiceProductTask(new ResultCallbacks(this, 9)).execute(new String[]{Constant.itemDefaultSelect.getId() , Constant.itemCatSelect.getId()});

        // Listener codes start at 2 here, not at 0 as on the category screen.
        layoutMenu.setOnClickListener(new OilProductCardClickListener(this,2));
        layoutHelp.setOnClickListener(new OilProductCardClickListener(this,3));
        layoutSortBy.setOnClickListener(new OilProductCardClickListener(this,4));
        layoutBack.setOnClickListener(new OilProductCardClickListener(this,5));
        layoutFilterCity.setOnClickListener(new OilProductCardClickListener(this,6));
        layoutSearch.setOnClickListener(new OilProductCardClickListener(this,7));
        layoutCart.setOnClickListener(new OilProductCardClickListener(this,8));

    }

}
