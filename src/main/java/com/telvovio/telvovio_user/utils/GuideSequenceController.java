package com.telvovio.telvovio_user.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows steps one at a time, in list order. Dismissing one shows the next, and nothing follows the
 * last.
 */
public class GuideSequenceController {
    private final Activity activity;
    private final List<GuideStep> steps = new ArrayList<>();
    private int currentStep = 0;

    public GuideSequenceController(Activity activity) {
        this.activity = activity;
    }

    // ---- Step Data Class ----
    public static class GuideStep {
        int centerX, centerY, radius;
        String title, description;
        public GuideStep(int cx, int cy, int r, String t, String d) {
            centerX = cx; centerY = cy; radius = r; title = t; description = d;
        }
    }
    // ---- Add Step With Auto Layout Wait ----
    public void addStep(View targetView, String title, String desc) {
        int[] loc = new int[2];
        // Window coordinates match the decor view the overlay is added to.
        targetView.getLocationInWindow(loc);

        int width = targetView.getWidth();
        int height = targetView.getHeight();

        // Before layout the size is 0, so the step is retried a frame later, until the view is laid
        // out. It is appended later and is missing if start() runs first.
        if (width == 0 || height == 0) {
            targetView.postDelayed(() -> addStepNow(targetView, title, desc), 16);
        } else {
            int centerX = loc[0] + width / 2;
            int centerY = loc[1] + height / 2;
            // Example: a 200x80 view gets radius 140.
            int radius = Math.max(width, height) / 2 + 40;
            steps.add(new GuideStep(centerX, centerY, radius, title, desc));
        }
    }

    private void addStepNow(View targetView, String title, String desc) {
        addStep(targetView, title, desc);
    }

    // ---- Start sequence from beginning ----
    public void start() {
        currentStep = 0;
        showStep(currentStep);
    }

    // ---- Move to next step after dismiss ----
    private void advanceStep() {
        currentStep++;
        showStep(currentStep);
    }

    private void showStep(int index) {
        // An index past the end, including an empty list, ends the sequence silently.
        if (index >= steps.size()) return; // Done

        GuideStep step = steps.get(index);
        GuideOverlayView overlay = new GuideOverlayView(activity, step.centerX, step.centerY, step.radius);
        overlay.setTexts(step.title, step.description);

        overlay.setOnDismissListener(() -> advanceStep()); // Next step automatically

        ((ViewGroup) activity.getWindow().getDecorView())
                .addView(overlay, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
