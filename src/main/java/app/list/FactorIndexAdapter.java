/*
 * Uses IndexListAdapter's row binding for invoice lines and adds a whole-row tap that passes the
 * line at that position to the FactorIndexCallback given at construction.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovio.telvovio_user.items.ItemFactor;

import java.util.List;

/** The product lines of an offer or invoice; a tap on a line goes to the callback. */
public final class FactorIndexAdapter extends IndexListAdapter {
    public final FactorIndexCallback callback;

    public FactorIndexAdapter(List<ItemFactor.Index> indexes, FactorIndexCallback callback) {
        this.items = indexes;
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class fills in the title, the row total and the verification image. Only the
        // row tap is added here.
        super.onBindViewHolder(holder, position);
        // position is captured when the row is bound, so the callback gets whatever line sits at
        // that index when the tap happens.
        holder.itemView.setOnClickListener(v -> callback.onIndexSelected((ItemFactor.Index) items.get(position)));
    }

    /**
     * Rebinds every row, for example after lines are added to or removed from the list passed in.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
