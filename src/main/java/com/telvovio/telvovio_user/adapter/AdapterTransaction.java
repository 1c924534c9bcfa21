/*
 * Binds a list of transactions to rows of R.layout.layout_transaction, each showing a title, a
 * star count, a grouped price, a formatted date and a nested vertical list of the transaction's
 * services. Each view holder owns its nested RecyclerView, which is set up once in the holder
 * constructor. onBindViewHolder then gives that RecyclerView a fresh inner adapter for the row's
 * services on every bind. A tap on a row passes that row's ItemTransaction to the listener given
 * to the constructor, while taps inside the nested list only call Methods.LogCat.
 */
package com.telvovio.telvovio_user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.items.ItemTransaction;
import com.telvovio.telvovio_user.utils.Methods;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AdapterTransaction extends RecyclerView.Adapter<AdapterTransaction.MyViewHolder> {


    public interface OnItemClickListener {
        void onItemClick(ItemTransaction item);
    }

    private OnItemClickListener listener = null;
    private int select = 0;
    private Context context;
    /**
     * The list is held by reference and read directly by getItemCount and every bind, so changes
     * to it show only after a notify call on this adapter.
     */
    private ArrayList<ItemTransaction> arrayList;

    public AdapterTransaction(Context context, ArrayList<ItemTransaction> arrayList, AdapterTransaction.OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public AdapterTransaction.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View myView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_transaction, parent, false);
        return new AdapterTransaction.MyViewHolder(myView);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterTransaction.MyViewHolder holder, int position) {
        holder.txtTitle.setText(arrayList.get(position).getTitle());
        // Only the literal four-letter text "null" is replaced by 0; any other star string,
        // including an empty one, is shown as given.
        if (arrayList.get(position).getStar().equals("null")) {
            holder.txtStar.setText("0");
        } else {
            holder.txtStar.setText(arrayList.get(position).getStar());
        }

        // The price must be a number string; it may pass int range or carry a decimal part. US
        // grouping shows 1500000 as 1,500,000.
        holder.txtPrice.setText(NumberFormat.getNumberInstance(Locale.US).
                format(Double.parseDouble(arrayList.get(position).getPrice())));

        // Conversion errors are swallowed, and the date view is left empty.
        try {
            holder.txtCreate.setText(Methods.getShamsiDateFromTimeStamp(arrayList.get(position).getCreate_at()));
        } catch (Exception e) {
            holder.txtCreate.setText("");
        }

        // A new inner adapter is built on every bind, so a recycled holder drops the services of
        // the row it showed before.
        holder.factorListDetails = new AdapterFactorListDetailsTransaction(context,arrayList.get(position).getArrayList(), new AdapterFactorListDetailsTransaction.OnItemClickListener() {
            @Override
            public void onItemClick(ItemService item) {
                Methods.LogCat("Transaction...");

            }
        });
        holder.rc_service.setAdapter(holder.factorListDetails);

        holder.bind(arrayList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it moves with the row when items are inserted or
        // removed.
        return position;
    }

    /**
     * Caches the row's views so binds skip the lookups; the nested list's layout manager, animator
     * and fixed-size flag are set once here and kept across recycling, and only its adapter
     * changes per bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private AdapterFactorListDetailsTransaction factorListDetails;
        private TextView txtTitle, txtPrice, txtCreate, txtStar;
        private RecyclerView rc_service;

        MyViewHolder(View view) {
            super(view);
            txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            txtPrice = (TextView) view.findViewById(R.id.txtPrice);
            txtCreate = (TextView) view.findViewById(R.id.txtCreate);
            txtStar = (TextView) view.findViewById(R.id.txtStar);
            txtTitle = (TextView) view.findViewById(R.id.txtTitle);

            rc_service = view.findViewById(R.id.rc_service);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            rc_service.setNestedScrollingEnabled(true);
            rc_service.setLayoutManager(layoutManager);
            rc_service.setItemAnimator(new DefaultItemAnimator());
            // Tells the nested RecyclerView that its own size does not depend on adapter contents,
            // so it can skip relayout when those contents change.
            rc_service.setHasFixedSize(true);

        }

        /**
         * Replaces the row's click listener on each bind, so a tap reports the item most recently
         * bound to this holder rather than one from an earlier position.
         */
        public void bind(final ItemTransaction item, final AdapterTransaction.OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }
    }

}
