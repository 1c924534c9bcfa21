/*
 * Builds the product screen for the selected category and reuses the activity_oil_product_card
 * layout with the header of user name, car and avatar. The RecyclerView shows
 * Constant.arrayList_service_product with an IdleListener coded 18, and the selected category is
 * taken out of Constant.arrayList_service_cat_select. A ServiceProductTask is started with the
 * default item id and the category id, and it reports to ResultCallbacks with code 12. The layout
 * buttons use ProductCardClickListener codes 2 to 8, and Constant.itemUser, itemUserCarSelect,
 * itemDefaultSelect and itemCatSelect must be set first.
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

public class SafiProductCardActivity extends BaseActivity {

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

        // This screen reuses that layout, so every id looked up below must exist in it.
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

        txt_user_title = findViewById(R.id.txt_user_title);
        txt_car_info = findViewById(R.id.txt_car_title) ;
        imageView = findViewById(R.id.imageView) ;
        txt_user_title.setText(Constant.itemUser.getFname() + " " + Constant.itemUser.getLname());
        txt_car_info.setText(Constant.itemUserCarSelect.getTitle() + " " + Constant.itemUserCarSelect.getBrandCar());
        RequestCreator imageRequest = Picasso.with(this).load(Constant.itemUser.getAvatar());
        imageRequest.placeholder(R.drawable.ic_user);
        imageRequest.into(imageView, null);

        // The dialog is created after the header is bound and before the request below starts.
        progressDialog = new MyProgressDialog(this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        adapter = new ViewTypeAdapter(this, Constant.arrayList_service_product, new IdleListener(18), 8);
        // setAdapter alone makes the list draw the current contents, and no notify call follows.
        recyclerView.setAdapter(adapter);

        // Only the first match is removed and then the loop breaks, so removing during the indexed
        // loop skips nothing. A duplicate id stays, and with no match nothing changes. Example:
        // ids [2, 4, 6] with 4 selected leave [2, 6].
        for (int i = 0; i < Constant.arrayList_service_cat_select.size(); i++) {
            if (Constant.arrayList_service_cat_select.get(i).getId().equals(Constant.itemCatSelect.getId())) {
                Constant.arrayList_service_cat_select.remove(i);
                break;
            }
        }
        txt.setText(Constant.itemCatSelect.getName());
        // The task gets the default item id as its first argument and the category id as its
        // second.
        new ServiceProductTask(new ResultCallbacks(this, 12)).execute(new String[]{Constant.itemDefaultSelect.getId() , Constant.itemCatSelect.getId()});

        // Listener codes start at 2, as on the oil product screen.
        layoutMenu.setOnClickListener(new ProductCardClickListener(this,2));
        layoutHelp.setOnClickListener(new ProductCardClickListener(this,3));
        layoutSortBy.setOnClickListener(new ProductCardClickListener(this,4));
        layoutBack.setOnClickListener(new ProductCardClickListener(this,5));
        layoutFilterCity.setOnClickListener(new ProductCardClickListener(this,6));
        layoutSearch.setOnClickListener(new ProductCardClickListener(this,7));
        layoutCart.setOnClickListener(new ProductCardClickListener(this,8));

    }

}
