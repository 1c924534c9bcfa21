/*
 * Shows one picture full screen in a zoomable TouchImageView, loading it through Picasso from the
 * "url" intent extra. On creation the picture animates to unscaled and untranslated, and a black
 * background fades in. Both animations take 300 ms with deceleration, and back simply finishes the
 * activity.
 */
package com.telvovio.telvovio_user.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.TouchImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ShowPictureActivity extends Activity {

    public ColorDrawable backgroundColor;
    public View backgroundView;
    public TouchImageView pictureView;
    public ImageView closeButton;

    @Override
    public final void onBackPressed() {
        // Finishes directly rather than running the default back handling.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_picture);

        closeButton = findViewById(R.id.image_view_close);
        backgroundView = findViewById(R.id.view_background);
        backgroundColor = new ColorDrawable(Color.BLACK);
        // The ColorDrawable is kept in a field because the animator below changes its alpha.
        backgroundView.setBackgroundDrawable(backgroundColor);
        pictureView = findViewById(R.id.image_view_picture);

        String url = getIntent().getStringExtra("url");
        getIntent().getStringExtra("file");

        closeButton.setOnClickListener(new ShowPictureCloseListener(ShowPictureActivity.this, 1));

        RequestCreator request = Picasso.with(ShowPictureActivity.this).load(url);
        request.placeholder(R.mipmap.ic_launcher);
        request.into(pictureView, null);

        // With the pivot at the top-left corner, any scaling grows and shrinks from that corner.
        pictureView.setPivotX(0);
        pictureView.setPivotY(0);

        pictureView.animate()
                .scaleX(1)
                .scaleY(1)
                .translationX(0)
                .translationY(0)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        // Animates the drawable's alpha from 0 to 255, so the black fades in from transparent.
        ObjectAnimator backgroundAnimator = ObjectAnimator.ofInt(backgroundColor, "alpha", 0, 255);
        backgroundAnimator.setInterpolator(new DecelerateInterpolator());
        backgroundAnimator.setDuration(300);
        backgroundAnimator.start();

        // A view keeps a single click listener, so this mode-0 listener replaces the mode-1 one
        // set above.
        closeButton.setOnClickListener(new ShowPictureCloseListener(ShowPictureActivity.this, 0));

    }


}
