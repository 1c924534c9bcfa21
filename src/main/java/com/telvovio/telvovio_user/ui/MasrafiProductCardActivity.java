/*
 * Builds the product screen for the selected category. It binds the header and bottom-bar views,
 * fills in the user's name, car and avatar from Constant, and lists
 * Constant.arrayList_service_product in a ViewTypeAdapter of type 8 with IdleListener(14). The
 * current category is removed from Constant.arrayList_service_cat_select and used for the page
 * title. A ServiceProductTask is started for the default item and that category, reporting to
 * ResultCallbacks mode 7. Seven button layouts get MasrafiProductCardClickListener with numbers 2
 * to 8.
 */
package com.telvovio.telvovio_user.ui;

import androidx.recyclerview.widget.DefaultItemAnimator;
import app.list.IdleListener;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.list.ViewTypeAdapter;
import app.task.ServiceProductTask;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.MyProgressDialog;

import base.BaseActivity;

public class MasrafiProductCardActivity extends BaseActivity {

    public RecyclerView rv_items;
    public TextView txt_category_title;

    public CustomTextView txt_username, txt_usercar;

    public LinearLayout ll_btn_d,  ll_b, ll_c, ll_g, ll_e, ll_f, ll_hazine_sefareshi;
    public RoundedImageView img_avatar;

    public static final int IGNORE_BACK = 0;
    public ViewTypeAdapter mAdapter;
    public Dialog Fragment_alert;
    public MyProgressDialog pd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_masrafi_products);

        ll_btn_d = findViewById(R.id.masrafi_ll_top_btn);
        LinearLayout ll_d_img = findViewById(2131296659);
        LinearLayout ll_d_txt = findViewById(2131296660);
        ll_g = findViewById(R.id.masrafi_ll_g);
        LinearLayout ll_g_txt = findViewById(2131296682);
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
        rv_items = findViewById(R.id.masrafi_product_rv_list);
        img_avatar = findViewById(R.id.masrafi_img_user);
        txt_category_title = findViewById(R.id.masrafi_txt_page_title);

        pd = new MyProgressDialog(this);

        txt_username = findViewById(R.id.masrafi_txt_username);
        txt_usercar = findViewById(R.id.masrafi_txt_usercar);

        // Constant.itemUser, itemUserCarSelect, itemCatSelect and itemDefaultSelect must all be
        // set before this screen opens, because each is read without a null check.
        String usernamecar = Constant.itemUser.getFname() + " " + Constant.itemUser.getLname();
        txt_username.setText(usernamecar);
        String usercar = Constant.itemUserCarSelect.getTitle() + " " + Constant.itemUserCarSelect.getBrandCar();
        txt_usercar.setText(usercar);
        // The placeholder shows until the avatar loads. With a null callback, a failed load leaves
        // the placeholder in place and reports nothing.
        RequestCreator imageRequest = Picasso.with(this).load(Constant.itemUser.getAvatar());
        imageRequest.placeholder(R.drawable.bg_account_circle);
        imageRequest.into(img_avatar, null);

        // Same list setup as the category screen: nested scrolling is off and the view size is
        // treated as fixed while the items change.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_items.setNestedScrollingEnabled(false);
        rv_items.setLayoutManager(layoutManager);
        rv_items.setItemAnimator(new DefaultItemAnimator());
        rv_items.setHasFixedSize(true);

        // Unlike the category screen, no notifyDataSetChanged follows. The first layout pass shows
        // whatever the shared product list already holds.
        mAdapter = new ViewTypeAdapter(MasrafiProductCardActivity.this, Constant.arrayList_service_product, new IdleListener(14), 8);
        rv_items.setAdapter(mAdapter);

        // drop the current category from the selected categories
        for (int i = 0; i < Constant.arrayList_service_cat_select.size(); i++){
            // The id of each selected item is compared with equals, so it must not be null. Only
            // the first match is removed, and the break keeps remove(i) from shifting later items
            // under the running index. For example, selections [A, B, A] with A as the current
            // category become [B, A].
            if (Constant.arrayList_service_cat_select.get(i).getId().equals(Constant.itemCatSelect.getId())){
                Constant.arrayList_service_cat_select.remove(i);
                break;
            }
        }

        txt_category_title.setText(Constant.itemCatSelect.getName());

        // The task is given two ids in this order: the default item's id, then the category's id.
        ServiceProductTask serviceProductTask = new ServiceProductTask(new ResultCallbacks(this, 7));
        serviceProductTask.execute(Constant.itemDefaultSelect.getId(), Constant.itemCatSelect.getId());

        // Numbering starts at 2 here, unlike the 0 to 6 used for the same layouts on the category
        // screen.
        ll_g.setOnClickListener(new MasrafiProductCardClickListener(this, 2));
        ll_hazine_sefareshi.setOnClickListener(new MasrafiProductCardClickListener(this, 3));
        ll_b.setOnClickListener(new MasrafiProductCardClickListener(this, 4));
        ll_btn_d.setOnClickListener(new MasrafiProductCardClickListener(this, 5));
        ll_c.setOnClickListener(new MasrafiProductCardClickListener(this, 6));
        ll_e.setOnClickListener(new MasrafiProductCardClickListener(this, 7));
        ll_f.setOnClickListener(new MasrafiProductCardClickListener(this, 8));

    }
}
