/*
 * Row holder with a title and a details layout; the constructor leaves both null for the caller to
 * assign.
 */
package app.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public TextView titleText;
    public LinearLayout detailsLayout;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
