/*
 * Shows the service products for the selected category, taking the user, car, category and default
 * service from static fields in Constant. onCreate binds the views and fills the header with the
 * user's name, car and avatar. It then attaches a ViewTypeAdapter over
 * Constant.arrayList_service_product and drops the selected category from
 * Constant.arrayList_service_cat_select. Finally it starts a ServiceProductTask whose result goes
 * to a CharckProductCardCallback. Every clickable layout gets its own
 * CharckProductCardClickListener, and the integer index tells the listener which action to run.
 * The static showProductDialog builds a pick list in a dialog and stores it in the activity's
 * public productDialog field, where it stays reachable after the method returns.
 */
package com.telvovio.telvovio_user.ui;

import app.list.IdleListener;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.MyProgressDialog;

import java.util.ArrayList;

import app.list.ViewTypeAdapter;
import app.task.ServiceProductTask;
import base.BaseActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import listeners.CardSelectListener;

public class CharckProductCardActivity extends BaseActivity {

    public LinearLayout serviceLayout, menuLayout, addLayout, categoryLayout, brandLayout, backLayout, homeLayout;
    public LinearLayout logoutLayout, historyLayout, profileLayout, supportLayout, orderLayout, walletLayout;
    public LinearLayout settingsLayout;
    public CustomTextView categoryTitle, totalText, statusText, countText, priceText, headerText;
    public CustomTextView userNameText;
    public CustomTextView carText;

    public ViewTypeAdapter productAdapter;
    public Dialog productDialog;
    public RecyclerView productList;
    public static final int DEFAULT_VALUE = 0;
    public MyProgressDialog progressDialog;
    public RoundedImageView avatarImage;
    public Dialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charck_product_card);

        menuLayout = findViewById(R.id.ll_main);
        backLayout = findViewById(R.id.ll_back);
        homeLayout = findViewById(R.id.ll_home);
        walletLayout = findViewById(R.id.ll_wallet);
        profileLayout = findViewById(R.id.ll_acc);
        supportLayout = findViewById(R.id.ll_support);
        logoutLayout = findViewById(R.id.ll_logout);
        historyLayout = findViewById(R.id.ll_history);
        settingsLayout = findViewById(R.id.ll_setting);
        productList = findViewById(R.id.recycler_product);
        categoryTitle = findViewById(R.id.txt_category_title);
        statusText = findViewById(R.id.txt_status);
        orderLayout = findViewById(R.id.ll_manage_order);
        brandLayout = findViewById(R.id.ll_brand);
        logoutLayout = findViewById(R.id.ll_logout);
        addLayout = findViewById(R.id.ll_manage_add);
        categoryLayout = findViewById(R.id.ll_manage_category);
        serviceLayout = findViewById(R.id.ll_manage_con);
        headerText = findViewById(R.id.txt_header);
        totalText = findViewById(R.id.txt_total);
        countText = findViewById(R.id.txt_product_count);
        userNameText=findViewById(R.id.txt_name);
        carText=findViewById(R.id.txt_cars);
        avatarImage = findViewById(R.id.img_avatar);

        // Constant.itemUser and Constant.itemUserCarSelect are read directly, so both must be set
        // before this screen starts; if either is null, onCreate throws a NullPointerException
        // here.
        userNameText.setText(Constant.itemUser.getFname()+" "+Constant.itemUser.getLname());
        carText.setText(Constant.itemUserCarSelect.getTitle()+" "+Constant.itemUserCarSelect.getBrandCar());

        // Picasso shows the placeholder until the avatar loads. The null callback means nothing
        // here learns whether the load succeeded or failed.
        RequestCreator avatarRequest = Picasso.with(CharckProductCardActivity.this)
                .load(Constant.itemUser.getAvatar());
        avatarRequest.placeholder(R.drawable.placeholder_avatar);
        avatarRequest.into(avatarImage, null);

        priceText = findViewById(R.id.txt_price);

        progressDialog = new MyProgressDialog(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Nested scrolling is off so the list does not take part in nested scrolling with a
        // parent. setHasFixedSize(true) tells the RecyclerView that changes to its items will not
        // change its own size.
        productList.setNestedScrollingEnabled(false);
        productList.setLayoutManager(layoutManager);
        productList.setItemAnimator(new DefaultItemAnimator());
        productList.setHasFixedSize(true);

        // The list starts with whatever Constant.arrayList_service_product holds when the screen
        // opens. The product fetch below runs through execute and does not block this call.
        productAdapter = new ViewTypeAdapter(CharckProductCardActivity.this, Constant.arrayList_service_product, new IdleListener(9), 7);
        productList.setAdapter(productAdapter);

        categoryLayout.setOnClickListener(new CharckProductCardClickListener(this, 7));
        addLayout.setOnClickListener(new CharckProductCardClickListener(this, 8));
        serviceLayout.setOnClickListener(new CharckProductCardClickListener(this, 9));
        brandLayout.setOnClickListener(new CharckProductCardClickListener(this, 10));

        // Removes only the first entry whose id equals the selected category's id; the break stops
        // the loop right after remove, so the shifted indexes are never read. For example, ids [3,
        // 5, 7] with 5 selected become [3, 7]. If no id matches, the list is left unchanged, and
        // an entry with a null id throws on equals.
        for (int i = 0; i < Constant.arrayList_service_cat_select.size(); i++) {
            if (Constant.arrayList_service_cat_select.get(i).getId().equals(Constant.itemCatSelect.getId())) {
                Constant.arrayList_service_cat_select.remove(i);
                break;
            }
        }

        categoryTitle.setText(Constant.itemCatSelect.getName());

        // The task receives two arguments in order, the default service id and then the category
        // id, and reports to callback index 1.
        new ServiceProductTask(new CharckProductCardCallback(this, 1)).execute(Constant.itemDefaultSelect.getId(), Constant.itemCatSelect.getId());

        supportLayout.setOnClickListener(new CharckProductCardClickListener(this, 11));

        logoutLayout.setOnClickListener(new CharckProductCardClickListener(this, 12));

        settingsLayout.setOnClickListener(new CharckProductCardClickListener(this, 13));

        historyLayout.setOnClickListener(new CharckProductCardClickListener(this, 14));

        // Indexes 0 to 4 cover the back, menu, home, wallet and profile layouts; 7 to 14 were
        // assigned above to the management, support, logout, settings and history layouts.
        backLayout.setOnClickListener(new CharckProductCardClickListener(this, 0));
        menuLayout.setOnClickListener(new CharckProductCardClickListener(this, 1));
        homeLayout.setOnClickListener(new CharckProductCardClickListener(this, 2));
        walletLayout.setOnClickListener(new CharckProductCardClickListener(this, 3));
        profileLayout.setOnClickListener(new CharckProductCardClickListener(this, 4));
    }

    /**
     * Each call builds a new Dialog and overwrites productDialog. The list's adapter uses view
     * type 2, and its CardSelectListener receives selectedIndex together with the activity.
     */
    public static void showProductDialog(CharckProductCardActivity cardActivity, ArrayList list, int selectedIndex) {
        cardActivity.productDialog = new Dialog(cardActivity);
        // Feature 1 is Window.FEATURE_NO_TITLE, and Android requires requestWindowFeature to come
        // before setContentView, as it does here.
        cardActivity.productDialog.requestWindowFeature(1);
        cardActivity.productDialog.setCancelable(true);
        cardActivity.productDialog.setContentView(R.layout.dialog_brand);

        RecyclerView rv = cardActivity.productDialog.findViewById(R.id.list_dialog);

        LinearLayoutManager lm = new LinearLayoutManager(cardActivity);
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(lm);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setHasFixedSize(true);

        CardSelectListener l = new CardSelectListener(cardActivity, selectedIndex);
        // The adapter's context, items and listener are set as fields after construction. Each
        // must be assigned before setAdapter so the first bind sees them.
        ViewTypeAdapter adapter = new ViewTypeAdapter(2);
        adapter.listener = l;
        adapter.context = cardActivity;
        adapter.items = list;
        rv.setAdapter(adapter);

        // The transparent window background lets only the dialog_brand layout's own background
        // show.
        cardActivity.productDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        cardActivity.productDialog.show();
        // The window is sized after show(): full screen width, with height fitted to the content.
        cardActivity.productDialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }
}
