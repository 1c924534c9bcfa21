/*
 * Fills the whole window with the material_white color and cuts a circular hole at the given
 * center and radius, growing it from zero over 600 ms and then pulsing it until the overlay leaves
 * the window. The inflated overlay_tooltip content fades and scales in, and once layout has run it
 * is moved above the hole when the hole sits in the lower half and below it otherwise. A tap on
 * the overlay or its dismiss button calls the listener and then removes the overlay from its
 * parent. Callers set texts and the listener after construction, since the constructor already
 * inflates and starts animating.
 */
package com.telvovio.telvovio_user.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovio.telvovio_user.R;

public class GuideOverlayView extends FrameLayout {
    private Paint backgroundPaint;
    private Paint holePaint;
    private int centerX, centerY, radius;
    private TextView titleView, descView;
    private LinearLayout btnDismiss;
    private OnDismissListener onDismissListener;
    private float animatedRadius = 0f; // For entry animation
    private float pulseScale = 1.0f;   // For pulsing animation
    private ValueAnimator pulseAnimator;

    public GuideOverlayView(Context context, int centerX, int centerY, int radius) {
        super(context);
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        setClickable(true);       // To consume all touches
        setFocusable(true);
        init(context);
        startHoleAnimation();     // Start hole reveal animation
    }

    private void init(Context context) {
        // FrameLayout skips onDraw by default, so without this neither the fill nor the hole would
        // ever be drawn.
        setWillNotDraw(false);
        // The hardware layer gives the CLEAR paint an offscreen buffer to erase, so the hole
        // becomes transparent and shows the screen beneath instead of black.
        setLayerType(LAYER_TYPE_HARDWARE, null);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(context.getColor(R.color.material_white));

        holePaint = new Paint();
        holePaint.setAntiAlias(true);
        // CLEAR sets every pixel under the circle to fully transparent, whatever the paint color.
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view makes the inflated layout its children, which is what lets the
        // findViewById calls below find them.
        inflater.inflate(R.layout.overlay_tooltip, this, true);

        titleView = findViewById(R.id.txt_desc_title);
        descView = findViewById(R.id.txt_desc);
        btnDismiss = findViewById(R.id.btn_dismiss);

        // Both dismiss paths call the listener before removing the overlay, so a listener that
        // adds a new overlay does so while this one is still attached.
        btnDismiss.setOnClickListener(v -> dismissFromButton(v));
        this.setOnClickListener(v -> dismissFromOverlay(v));

        View tooltipView = findViewById(R.id.tooltip_content);
        if (tooltipView != null) {
            tooltipView.setAlpha(0f);
            tooltipView.setScaleX(0.8f);
            tooltipView.setScaleY(0.8f);

            tooltipView.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(400)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        }

        // Adjust content position after layout
        post(() -> adjustContentPosition());
    }

    private void dismissFromOverlay(View v) {
        if (onDismissListener != null) onDismissListener.onDismiss();
        ((ViewGroup) getParent()).removeView(GuideOverlayView.this);
    }

    private void dismissFromButton(View v) {
        if (onDismissListener != null) onDismissListener.onDismiss();
        ((ViewGroup) getParent()).removeView(GuideOverlayView.this);
    }

    private void adjustContentPosition() {
        View content = findViewById(R.id.tooltip_content);
        if (content == null) return;

        int screenHeight = getHeight();
        // With height 2000, centerY 1500, radius 120 and content height 300, the hole is in the
        // lower half and the top margin is 1500-120-300-40 = 1040, leaving the content's bottom 40
        // px above the hole.
        if (centerY > screenHeight / 2) {
            // Keep content above the circle
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            int margin = centerY - radius - content.getHeight() - 40; // 40px spacing
            lp.setMargins(0, margin, 0, 0);
            content.setLayoutParams(lp);
        } else {
            // Keep content below the circle
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // With centerY 400 and the same sizes, the bottom margin is 2000-400-120-300-40 =
            // 1140, so the content's top lands at 560, which is 40 px below the hole.
            int margin = screenHeight - centerY - radius - content.getHeight() - 40; // 40px spacing
            lp.setMargins(0, 0, 0, margin);
            content.setLayoutParams(lp);
        }
    }

    private void startHoleAnimation() {
        ValueAnimator radiusAnimator = ValueAnimator.ofFloat(0f, (float) radius);
        radiusAnimator.setDuration(600);
        radiusAnimator.setInterpolator(new DecelerateInterpolator());
        radiusAnimator.addUpdateListener(animation -> {
            animatedRadius = (float) animation.getAnimatedValue();
            invalidate();
        });
        radiusAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // If the overlay was dismissed during the reveal, onDetachedFromWindow has already
                // run and would never cancel an infinite pulse started now.
                if (isAttachedToWindow()) startPulseAnimation(); // Start pulsing after expansion
            }
        });
        radiusAnimator.start();
    }

    private void startPulseAnimation() {
        // Scales the hole between full size and 70%, reversing every 500 ms, until the overlay is
        // removed. A radius of 120 shrinks to 84.
        pulseAnimator = ValueAnimator.ofFloat(1f, 0.7f);
        pulseAnimator.setDuration(500);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimator.addUpdateListener(animation -> {
            pulseScale = (float) animation.getAnimatedValue();
            invalidate();
        });
        pulseAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the endlessly repeating animator from calling invalidate on a view that
        // is no longer shown.
        if (pulseAnimator != null) pulseAnimator.cancel();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The fill must come first, because the CLEAR circle only erases pixels already drawn into
        // the layer.
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);

        // Draw border circle around the highlighted area
        Paint borderPaint = new Paint();
        borderPaint.setColor(backgroundPaint.getColor());
        borderPaint.setStyle(Paint.Style.STROKE);
        // A stroke width of 0 draws a one-pixel hairline regardless of canvas scale.
        borderPaint.setStrokeWidth(0f); // Outer border thickness
        borderPaint.setAntiAlias(true);
        int borderMargin = 6; // Very small margin (in pixels)
        canvas.drawCircle(centerX, centerY, radius + borderMargin, borderPaint);

        // Draw highlight circle (cut-out with pulsing effect)
        float currentRadius = animatedRadius * pulseScale;
        // During the reveal pulseScale is still 1, so the hole follows animatedRadius; afterwards
        // animatedRadius equals radius and only pulseScale changes it.
        canvas.drawCircle(centerX, centerY, currentRadius, holePaint);
    }

    /**
     * The text views exist only after init has inflated the layout, which the constructor has
     * already done.
     */
    public void setTexts(String title, String desc) {
        titleView.setText(title);
        descView.setText(desc);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
