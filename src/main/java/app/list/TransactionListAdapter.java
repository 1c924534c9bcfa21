/*
 * Binds each ItemTransaction to a row showing the service name, star count, distance, extra
 * distance, undiscounted amount and Shamsi date, plus two nested lists for the factor's index
 * entries and salary rows. onCreateViewHolder inflates the row and gives each nested RecyclerView
 * its own vertical manager. onBindViewHolder fills the text and attaches fresh nested adapters on
 * every call. The activity field feeds the nested managers and IndexListAdapter, and callback
 * receives row clicks through GenericClickListener.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.items.ItemFactor;
import com.telvovio.telvovio_user.items.ItemTransaction;
import com.telvovio.telvovio_user.ui.TransactionActivity;
import com.telvovio.telvovio_user.utils.Methods;


import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * activity, transactions and callback are public fields and must be set before the adapter binds.
 */
public final class TransactionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used as the context for the nested layout managers, and handed to every IndexListAdapter
     * built on bind.
     */
    public TransactionActivity activity;
    /**
     * getItemCount reads its size directly, so the list must be assigned before the adapter is
     * attached, or a NullPointerException follows.
     */
    public ArrayList<ItemTransaction> transactions;
    public IdleListener callback;

    public TransactionListAdapter() {
    }

    @Override
    public final int getItemCount() {
        return this.transactions.size();
    }

    /**
     * Ids equal positions, so when rows are inserted or removed an id follows the slot, not the
     * transaction.
     */
    @Override
    public final long getItemId(int i) {
        // The position itself serves as the id.
        return (long) i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder returns only TransactionViewHolder instances.
        TransactionViewHolder transactionViewHolder = (TransactionViewHolder) viewHolder;
        TextView serviceNameText = transactionViewHolder.serviceNameText;
        TextView starText = transactionViewHolder.starText;
        // Every transaction needs its service set. A null service throws here before anything else
        // is bound.
        serviceNameText.setText(transactions.get(i).service.name);
        // A star of 0 shows "0". Any other value shows its decimal text, so 4 shows as "4".
        if (transactions.get(i).service.star == 0) {
            starText.setText("0");
        } else {
            starText.setText("" + transactions.get(i).service.star);
        }
        try {
            TextView distanceText = transactionViewHolder.distanceText;
            StringBuilder sb = new StringBuilder();
            // The US locale fixes the grouping separator to a comma, whatever the device language
            // is.
            NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
            ItemTransaction itemRequest = this.transactions.get(i);

            // The extra distance is the factor's kilometres plus 5500, e.g. 12000 shows "17,500
            // کیلومتر". Any failure here is rethrown unchecked instead of being swallowed.
            sb.append(numberFormat.format(itemRequest.factor.killometers)).append(" کیلومتر");
            distanceText.setText(sb);
            TextView extraDistanceText = transactionViewHolder.extraDistanceText;
            StringBuilder extraSb = new StringBuilder();
            extraSb.append(NumberFormat.getNumberInstance(Locale.US).format(itemRequest.factor.killometers + 5500)).append(" کیلومتر");
            extraDistanceText.setText(extraSb);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        TextView amountText = transactionViewHolder.amountText;
        StringBuilder amountSb = new StringBuilder();
        // The amount is amount_without_discount with US grouping, so 250000 shows as "250,000". No
        // currency suffix is appended.
        amountSb.append(NumberFormat.getNumberInstance(Locale.US).format(this.transactions.get(i).factor.amount_without_discount));

        amountText.setText(amountSb);

        // If the date conversion fails, the view keeps whatever text it already had.
        try {
            transactionViewHolder.dateText.setText(Methods.getShamsiDateFromTimeStamp(this.transactions.get(i).created_at));
        } catch (Exception ignored) {
        }

        // New adapters are built on every bind, so a recycled row never keeps another
        // transaction's index or salary list.
        IndexListAdapter transactionIndexAdapter = new IndexListAdapter();
        transactionIndexAdapter.activity = this.activity;
        // The index and salary lists are handed over by reference, so the nested adapters read the
        // factor's own lists.
        transactionIndexAdapter.items = this.transactions.get(i).factor.index;
        transactionIndexAdapter.showActions = true;

        transactionViewHolder.indexRecycler.setAdapter(transactionIndexAdapter);

        List<ItemFactor.Salery> salaryList = this.transactions.get(i).factor.salary;
        // A new EmptyCallback is created with each salary adapter and becomes that adapter's
        // listener.
        EmptyCallback emptyCallback = new EmptyCallback();
        SalaryListAdapter transactionSalaryAdapter = new SalaryListAdapter();
        transactionSalaryAdapter.listener = emptyCallback;
        transactionSalaryAdapter.items = salaryList;

        transactionViewHolder.salaryRecycler.setAdapter(transactionSalaryAdapter);

        // GenericClickListener kind 9 gets the transaction for this position.
        transactionViewHolder.itemView.setOnClickListener(new GenericClickListener(9, callback, transactions.get(i)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with attachToRoot false leaves attaching the row to RecyclerView itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131492990, viewGroup, false);
        TransactionViewHolder transactionViewHolder = new TransactionViewHolder(view);
        transactionViewHolder.serviceNameText = (TextView) view.findViewById(R.id.txt_service_name_rtc);
        transactionViewHolder.amountText = (TextView) view.findViewById(R.id.txt_amount_rtc);
        transactionViewHolder.dateText = (TextView) view.findViewById(R.id.txt_data_reqId_srr);
        transactionViewHolder.starText = (TextView) view.findViewById(R.id.txt_star_srr);
        transactionViewHolder.extraDistanceText = (TextView) view.findViewById(R.id.txt_extra_distance_srr);
        transactionViewHolder.indexRecycler = (RecyclerView) view.findViewById(R.id.rv_index_recycler_raw_trans2);
        transactionViewHolder.salaryRecycler = (RecyclerView) view.findViewById(R.id.rv_salary_recycler_raw_trans2);
        transactionViewHolder.distanceText = (TextView) view.findViewById(R.id.txt_distance_rtc);
        // Each nested recycler gets its own LinearLayoutManager; one manager cannot serve two
        // RecyclerViews.
        LinearLayoutManager indexManager = new LinearLayoutManager(this.activity);
        // Nested scrolling stays enabled on both inner lists. setHasFixedSize(true) tells each
        // RecyclerView that adapter changes do not alter its own size.
        transactionViewHolder.indexRecycler.setNestedScrollingEnabled(true);
        transactionViewHolder.indexRecycler.setLayoutManager(indexManager);
        transactionViewHolder.indexRecycler.setItemAnimator(new DefaultItemAnimator());
        transactionViewHolder.indexRecycler.setHasFixedSize(true);
        LinearLayoutManager salaryManager = new LinearLayoutManager(this.activity);
        transactionViewHolder.salaryRecycler.setNestedScrollingEnabled(true);
        transactionViewHolder.salaryRecycler.setLayoutManager(salaryManager);
        transactionViewHolder.salaryRecycler.setItemAnimator(new DefaultItemAnimator());
        transactionViewHolder.salaryRecycler.setHasFixedSize(true);
        return transactionViewHolder;
    }
}
