/*
 * Keeps one Matrix as the picture's transform. The scale detector multiplies it by clamped factors
 * around the pinch focus, onTouchEvent adds drag offsets to it, and each change is pushed with
 * setImageMatrix. scale tracks the total zoom, and both the clamp and the drag check read it.
 */
package com.telvovio.telvovio_user.external;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** A picture that can be zoomed with two fingers (1x to 4x) and moved with one while zoomed. */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view applies setImageMatrix only under the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so the product stays within 1 to 4. At scale 2, a pinch factor
                // of 3 is cut to 2 (4/2), giving 4, and a factor of 0.3 is raised to 0.5 (1/2),
                // giving 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(zoom);
                return true;
            }
        });
    }

    public float getCurrentZoom() {
        return scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the detector first, so pinches are tracked whatever the switch does.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // lastX and lastY update even when no drag is applied, so the first move after a
                // pinch does not jump.
                if (scale > 1f && !scaleDetector.isInProgress()) {
                    zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(zoom);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }
}
