/*
 * Shows the user's name and avatar and the selected car's title and brand, read from the static
 * Constant.itemUser and Constant.itemUserCarSelect. It also hooks five layout rows to
 * CarSizeDetailsClickListener instances numbered 0 to 4. Both static items have to be set before
 * this activity is created, because onCreate calls their getters directly.
 */
package com.telvovio.telvovio_user.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.utils.Constant;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import base.BaseActivity;

public class CharckDetailsCarSizeActivity extends BaseActivity {


    public LinearLayout layoutThird;
    public RoundedImageView avatarImage;
    public CustomTextView carTitleText;
    public CustomTextView userNameText;
    public LinearLayout layoutFirst, layoutSecond,
            layoutFourth, layoutFifth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charck_details);

        layoutThird = findViewById(R.id.layoutThird);
        layoutFirst = findViewById(R.id.layoutFirst);
        layoutSecond = findViewById(R.id.layoutSecond);
        layoutFourth = findViewById(R.id.layoutFourth);
        layoutFifth = findViewById(R.id.layoutFifth);
        LinearLayout layoutUser = findViewById(R.id.layoutUser);
        TextView addressText = findViewById(R.id.addressText);
        ImageView addressImage = findViewById(R.id.addressImage);
        userNameText = findViewById(R.id.userNameText);
        carTitleText = findViewById(R.id.carTitleText);
        avatarImage = findViewById(R.id.avatarImage);

        // The name is first name, a space, then last name; the car line is title, a space, then
        // brand.
        userNameText.setText(Constant.itemUser.getFname() + " " + Constant.itemUser.getLname());
        carTitleText.setText(Constant.itemUserCarSelect.getTitle() + " " + Constant.itemUserCarSelect.getBrandCar());

        // Picasso loads the avatar URL asynchronously and shows the placeholder until the load
        // completes; the null callback means there is no success or error hook.
        RequestCreator avatarRequest = Picasso.with(this).load(Constant.itemUser.getAvatar());
        avatarRequest.placeholder(R.drawable.user_placeholder);
        avatarRequest.into(avatarImage, null);


        // The integer tells the rows apart and follows registration order, not the layout names:
        // layoutThird gets 1 and layoutSecond gets 2.
        layoutFirst.setOnClickListener(new CarSizeDetailsClickListener(this,0));
        layoutThird.setOnClickListener(new CarSizeDetailsClickListener(this,1));
        layoutSecond.setOnClickListener(new CarSizeDetailsClickListener(this,2));
        layoutFourth.setOnClickListener(new CarSizeDetailsClickListener(this,3));
        layoutFifth.setOnClickListener(new CarSizeDetailsClickListener(this,4));
    }
}
