/*
 * Holds five row views for a notification list; the constructor assigns none, so whoever creates
 * it must fill each field before binding.
 */
package app.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NotifViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView descriptionView;
    public TextView subtitleView;
    public TextView valueView;
    public LinearLayout container;

    public NotifViewHolder(View view) {
        super(view);
    }
}
