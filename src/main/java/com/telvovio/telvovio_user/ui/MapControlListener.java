/*
 * Handles clicks for MapActivity's controls, with one instance per control and the branch fixed by
 * the action code passed at construction. Each branch reads and writes the activity's public
 * fields directly: its views, the three sort toggle flags, selectedTab and factorItems. Action 1
 * sends the typed discount code through a background RequestTask, whose result goes to a
 * MapResultListener. Actions 2 to 4 restyle a sort button, reorder factorItems and post a refresh
 * to the UI thread, and the rest show or hide panels, tabs and expandable sections. The activity's
 * views must be set up before any click arrives.
 */
package com.telvovio.telvovio_user.ui;

import androidx.core.content.ContextCompat;
import android.view.View;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.ToastHelper;

import sort.ServiceComparator;
import app.task.RequestTask;
import app.wrapper.TaskRunnable;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.Locale;

public final class MapControlListener implements android.view.View.OnClickListener {
    public final MapActivity activity;
    /**
     * Selects the branch in onClick and never changes after construction, so each button needs its
     * own listener instance.
     */
    public final int action;

    public MapControlListener(MapActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 1:
                // Only an empty field is refused, so text of spaces alone is sent as the code.
                // Nothing in this branch clears the field, so a second tap sends the same code
                // again.
                if (!activity.discountCodeText.getText().toString().isEmpty()) {
                    String offer_code = activity.discountCodeText.getText().toString();
                    // The value 2 is passed to both the listener and the task. The result field is
                    // preset to "0" before the task starts, and the code string is the task's only
                    // argument.
                    MapResultListener respond = new MapResultListener(activity, 2);
                    RequestTask requestTask = new RequestTask(2);
                    requestTask.result = "0";
                    requestTask.listener = respond;
                    requestTask.execute(new String[]{offer_code});
                } else {
                    ToastHelper.show(activity, "لطفا کد تخفیف را وارد کنید");
                }
                break;
            case 2:
                // The flag decides only which background the button gets. The sort below does not
                // read it, so both states sort with the same comparator.
                if (activity.firstSortToggled) {
                    activity.firstSortButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.cost_filter_shape_green));
                    activity.firstSortToggled = false;
                } else {
                    activity.firstSortButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.btn_shape_green));
                    activity.firstSortToggled = true;
                }
                try {
                    // Collections.sort reorders factorItems, the list the adapter shows, in place.
                    // The shared static list keeps the server's order, which the distance
                    // requests index into. An exception thrown while sorting is swallowed, and
                    // the refresh below still runs.
                    Collections.sort(activity.factorItems, new ServiceComparator(5));
                } catch (Exception e) {
                }
                // Each sort button posts a TaskRunnable with its own code (15, 16 or 17 for the
                // three buttons), so the refresh runs on the UI thread after the reorder.
                activity.runOnUiThread(new TaskRunnable(this, 15));
                break;
            case 3:
                if (activity.secondSortToggled) {
                    activity.secondSortButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.cost_filter_shape_green));
                    activity.secondSortToggled = false;
                } else {
                    activity.secondSortButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.btn_shape_green));
                    activity.secondSortToggled = true;
                }
                try {
                    Collections.sort(activity.factorItems, new ServiceComparator(4));
                } catch (Exception e2) {
                }
                activity.runOnUiThread(new TaskRunnable(this, 16));
                break;
            case 4:
                if (activity.thirdSortToggled) {
                    activity.thirdSortButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.cost_filter_shape_green));
                    activity.thirdSortToggled = false;
                } else {
                    activity.thirdSortButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.btn_shape_green));
                    activity.thirdSortToggled = true;
                }
                try {
                    Collections.sort(activity.factorItems, new ServiceRatingComparator());
                } catch (Exception ignored) {
                }
                activity.runOnUiThread(new TaskRunnable(this, 17));
                break;
            case 5:
                activity.factorListLayout.setVisibility(View.GONE);
                activity.factorDetailLayout.setVisibility(View.VISIBLE);
                // NumberFormat with Locale.US groups digits with commas and uses ASCII digits
                // whatever the device locale, so 1250000 becomes 1,250,000.
                // Constant.itemServiceFactorSelect must already be set when this button is
                // pressed.
                activity.amountText.setText("" + NumberFormat.getNumberInstance(Locale.US).format(Constant.itemServiceFactorSelect.amount_without_discount));
                break;
            case 6:
                // Index 0 marks the first tab as selected. The styling that follows draws the
                // first tab with the dashed shape and dark text, and fills the second with the
                // dark color and white text.
                activity.selectedTab = 0;
                activity.firstTabButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.btn_dashed_shape));
                activity.firstTabText.setTextColor(ContextCompat.getColor(activity, R.color.colorMainDark));
                activity.secondTabButton.setBackground(ContextCompat.getDrawable(activity, R.color.colorMainDark));
                activity.secondTabText.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite));
                activity.optionsLayout.setVisibility(View.GONE);
                activity.firstTabContent.setVisibility(View.VISIBLE);
                activity.firstTabPanel.setVisibility(View.VISIBLE);
                break;
            case 7:
                // Each expand branch checks only for VISIBLE, so a section that is INVISIBLE
                // counts as hidden and the tap shows it.
                if (activity.firstExpandLayout.getVisibility() == View.VISIBLE) {
                    activity.firstExpandHeader.setAnimation(activity.collapseAnimation);
                    activity.firstExpandLayout.setVisibility(View.GONE);
                } else {
                    activity.firstExpandHeader.setAnimation(activity.expandAnimation);
                    activity.firstExpandLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 8:
                if (activity.secondExpandLayout.getVisibility() == View.VISIBLE) {
                    activity.secondExpandLayout.setAnimation(activity.collapseAnimation);
                    activity.secondExpandLayout.setVisibility(View.GONE);
                } else {
                    activity.secondExpandLayout.setAnimation(activity.expandAnimation);
                    activity.secondExpandLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 9:
                if (activity.thirdExpandLayout.getVisibility() == View.VISIBLE) {
                    activity.factorListLayout.setAnimation(activity.collapseAnimation);
                    activity.thirdExpandLayout.setVisibility(View.GONE);
                } else {
                    activity.factorListLayout.setAnimation(activity.expandAnimation);
                    activity.thirdExpandLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 0:
                // Toggles the options panel with no animation. Action 6 also hides this panel when
                // it opens the first tab.
                if (activity.optionsLayout.getVisibility() == View.VISIBLE) {
                    activity.optionsLayout.setVisibility(View.GONE);

                } else {
                    activity.optionsLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Every action not matched above, including any value above 9 or below 0, toggles the
            // fourth section.
            default:
                if (activity.fourthExpandLayout.getVisibility() == View.VISIBLE) {
                    activity.fourthExpandHeader.setAnimation(activity.collapseAnimation);
                    activity.fourthExpandLayout.setVisibility(View.GONE);
                } else {
                    activity.fourthExpandHeader.setAnimation(activity.expandAnimation);
                    activity.fourthExpandLayout.setVisibility(View.VISIBLE);
                }

                break;

        }

    }
}
