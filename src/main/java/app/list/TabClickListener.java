/*
 * Switches between two lists under a two-tab header belonging to MapFactorAdapter. Every click
 * restyles both tabs and sets the visibility of both lists, so the result depends only on mode and
 * never on which tab was shown before. Drawables and colors are read through the adapter's
 * activity at click time, so that activity must be set when a tab is tapped.
 */
package app.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.ui.MapActivity;

/**
 * mode 0 shows list1 and hides list2, and any other mode does the reverse. The tab of the shown
 * list gets the selected background and white text.
 */
public final class TabClickListener implements View.OnClickListener {
    public final int mode;
    public final CustomTextView tabText1;
    public final CustomTextView tabText2;
    public final MapFactorAdapter adapter;
    public final LinearLayout tabLayout1;
    public final LinearLayout tabLayout2;
    public final RecyclerView list1;
    public final RecyclerView list2;

    public TabClickListener(MapFactorAdapter adapter, LinearLayout tabLayout1, CustomTextView tabText1, LinearLayout tabLayout2, CustomTextView tabText2, RecyclerView list1, RecyclerView list2, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.tabLayout1 = tabLayout1;
        this.tabText1 = tabText1;
        this.tabLayout2 = tabLayout2;
        this.tabText2 = tabText2;
        this.list1 = list1;
        this.list2 = list2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MapActivity activity = this.adapter.activity;
                // Both branches use the same drawable id for the selected tab and a colorWhite
                // background for the other, so the branches only swap the roles of tab 1 and tab
                // 2.
                tabLayout1.setBackground(ContextCompat.getDrawable(activity, 2131230823));
                tabText1.setTextColor(activity.getResources().getColor(R.color.colorWhite));
                tabLayout2.setBackground(ContextCompat.getDrawable(activity, R.color.colorWhite));
                tabText2.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                // GONE rather than INVISIBLE, so the hidden list takes no layout space and the
                // shown list can fill it.
                list1.setVisibility(View.VISIBLE);
                list2.setVisibility(View.GONE);
                break;

            // Mirror of case 0 with the two tabs and two lists trading places.
            default:
                MapActivity activity2 = this.adapter.activity;
                tabLayout2.setBackground(ContextCompat.getDrawable(activity2, 2131230823));
                tabText2.setTextColor(activity2.getResources().getColor(R.color.colorWhite));
                tabLayout1.setBackground(ContextCompat.getDrawable(activity2, R.color.colorWhite));
                tabText1.setTextColor(activity2.getResources().getColor(R.color.colorAccent));
                list1.setVisibility(View.GONE);
                list2.setVisibility(View.VISIBLE);
                break;
        }
    }
}
