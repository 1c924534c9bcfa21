package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b0_2;

/**
 * TransactionAdapter2 assigns every view right after inflation.
 */
public final class TransactionViewHolder extends b0_2 {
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
