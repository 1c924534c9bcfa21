/*
 * Public view slots for one transaction row: six text views plus two nested RecyclerViews, so each
 * row can host its own inner lists.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * TransactionListAdapter assigns every view right after inflation.
 */
public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView indexRecycler;
    public RecyclerView salaryRecycler;
    public TextView amountText;
    public TextView dateText;
    public TextView distanceText;

    public TextView extraDistanceText;

    public TextView serviceNameText;
    public TextView starText;

    public TransactionViewHolder(View itemView) {
        super(itemView);

    }
}
