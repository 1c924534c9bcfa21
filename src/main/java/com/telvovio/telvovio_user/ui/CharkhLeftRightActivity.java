/*
 * Shows a screen with four direction controls and a navigation bar. Its header holds the user's
 * name, car and avatar, and its title is the selected category's name; all of these come from
 * static fields in Constant. onCreate only binds views and wires clicks. Every clickable layout
 * gets its own CharkhLeftRightClickListener, with a distinct index from 0 to 10. The four Boolean
 * flags and the four arrow images are public fields that nothing in this class reads or changes
 * after setup.
 */
package com.telvovio.telvovio_user.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.utils.Constant;

import base.BaseActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class CharkhLeftRightActivity extends BaseActivity {
    public LinearLayout menuLayout, backLayout, profileLayout, homeLayout, walletLayout, brandLayout, categoryLayout;
    public LinearLayout nextLayout, rightLayout, leftLayout, prevLayout;
    public CustomTextView titleText, headerText, priceText, statusText,countText;
    /**
     * Boxed Boolean flags, all starting false; this class itself never changes them.
     */
    public Boolean flagOne = false;
    public Boolean flagTwo = false;
    public Boolean flagThree = false;
    public Boolean flagFour = false;
    public ImageView leftArrow, rightArrow, upArrow, downArrow;
    public CustomTextView userNameText,carText;
    public RoundedImageView avatarImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_to_wheels);

        // Fields are bound by this layout's ids, not by their names: backLayout is ll_main,
        // homeLayout is ll_back, menuLayout is ll_home, categoryLayout is ll_support and
        // brandLayout is ll_logout.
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
        nextLayout = findViewById(R.id.ll_next);
        rightLayout = findViewById(R.id.ll_right);
        // leftLayout is bound to ll_manage_con3 and prevLayout to ll_manage_con4, so use these ids
        // when changing the direction controls.
        leftLayout = findViewById(R.id.ll_manage_con3);
        prevLayout = findViewById(R.id.ll_manage_con4);
        headerText = findViewById(R.id.txt_subheader1);
        priceText = findViewById(R.id.txt_subheader2);
        statusText = findViewById(R.id.txt_state);
        countText = findViewById(R.id.txt_count);
        leftArrow = findViewById(R.id.img_left);
        rightArrow = findViewById(R.id.img_right);
        upArrow = findViewById(R.id.img_up);
        downArrow = findViewById(R.id.img_down);
        userNameText=findViewById(R.id.txt_name);
        // This layout's car label id is txt_car, unlike the txt_cars id used by the other screens.
        carText=findViewById(R.id.txt_car);
        avatarImage = findViewById(R.id.img_avatar);

        userNameText.setText(Constant.itemUser.getFname()+" "+Constant.itemUser.getLname());
        carText.setText(Constant.itemUserCarSelect.getTitle()+" "+Constant.itemUserCarSelect.getBrandCar());

        // Constant.itemCatSelect, like the user and selected car read just above, must be non-null
        // when this screen opens.
        titleText.setText(Constant.itemCatSelect.getName());
        RequestCreator avatarRequest = Picasso.with(CharkhLeftRightActivity.this)
                .load(Constant.itemUser.getAvatar());
        avatarRequest.placeholder(R.drawable.placeholder_avatar);
        avatarRequest.into(avatarImage, null);
        // Indexes 2 to 5 go to the next, right, prev and left controls. The navigation layouts get
        // 6 to 10, then 0 and 1 for wallet and profile.
        nextLayout.setOnClickListener(new CharkhLeftRightClickListener(this, 2));
        rightLayout.setOnClickListener(new CharkhLeftRightClickListener(this, 3));
        prevLayout.setOnClickListener(new CharkhLeftRightClickListener(this, 4));
        leftLayout.setOnClickListener(new CharkhLeftRightClickListener(this, 5));

        categoryLayout.setOnClickListener(new CharkhLeftRightClickListener(this, 6));
        brandLayout.setOnClickListener(new CharkhLeftRightClickListener(this, 7));
        homeLayout.setOnClickListener(new CharkhLeftRightClickListener(this, 8));
        backLayout.setOnClickListener(new CharkhLeftRightClickListener(this, 9));
        menuLayout.setOnClickListener(new CharkhLeftRightClickListener(this, 10));
        walletLayout.setOnClickListener(new CharkhLeftRightClickListener(this, 0));
        profileLayout.setOnClickListener(new CharkhLeftRightClickListener(this, 1));
    }
}
