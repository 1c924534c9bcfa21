/*
 * Refreshes MainActivity from static lists in Constant when a broadcast arrives. Variant 0 shows
 * the number of selected factor products in titleTextQ0 and shows or hides rowZRelative. Any other
 * variant reveals the service-start hint when Constant.arrayList_service_factor_start is
 * non-empty: it fades the hint in, shakes it, and after ten seconds hands off to AnimationRunnable
 * to fade and hide it. The intent's contents are never read.
 */
package com.telvovio.telvovio_user.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.telvovio.telvovio_user.utils.Constant;

public final class UpdateReceiver extends BroadcastReceiver {
    public final int variant;
    public final MainActivity activity;

    public UpdateReceiver(MainActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (variant) {
            case 0: {
                // For example, with 3 selected items the text reads "3" and the row is visible;
                // with none it reads "0" and the row is hidden.
                if (Constant.arrayList_service_product_select_factor.size() > 0){
                    activity.titleTextQ0.setText(String.valueOf(Constant.arrayList_service_product_select_factor.size()));
                    activity.rowZRelative.setVisibility(View.VISIBLE);
                } else {
                    activity.titleTextQ0.setText("0");
                    activity.rowZRelative.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                try {


                    // The broadcast can arrive while MainActivity is finishing, so the views are
                    // touched only while it is alive and at least one started-service factor
                    // exists.
                    if (!activity.isFinishing() && !activity.isDestroyed() && Constant.arrayList_service_factor_start.size() > 0){

                        activity.serviceStartLayout.setVisibility(View.VISIBLE);
                        activity.serviceStartHint.setVisibility(View.VISIBLE);
                        // The start values (transparent, 15 px down) are set first, so the
                        // animate() call fades the hint in and slides it up into place over 400
                        // ms.
                        activity.serviceStartHint.setAlpha(0f);
                        activity.serviceStartHint.setTranslationY(15f);
                        activity.serviceStartHint.animate()
                                .alpha(1f)
                                .translationY(0f)
                                .setDuration(400)
                                .start();

                        // Moves 7 pixels up on Y and back, 700 ms each way, repeating forever
                        // until AnimationRunnable clears it.
                        TranslateAnimation shake = new TranslateAnimation(0, 0, 0, -7);
                        shake.setDuration(700);
                        shake.setRepeatMode(Animation.REVERSE);
                        shake.setRepeatCount(Animation.INFINITE);
                        shake.setInterpolator(new AccelerateDecelerateInterpolator());
                        activity.serviceStartHint.startAnimation(shake);

                        // The runnable holds this receiver to reach the activity; after 10 000 ms
                        // it stops the shake and fades the hint out.
                        activity.serviceStartHint.postDelayed(new AnimationRunnable(this, 0), 10_000); // 10s
                    }

                } catch (Exception e) {
                    // Any exception from the view work is rethrown wrapped in a RuntimeException.
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
