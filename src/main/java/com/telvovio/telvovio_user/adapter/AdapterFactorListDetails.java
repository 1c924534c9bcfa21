/*
 * Lists the services of a chosen entry, each row with a name, a grouped price followed by a
 * currency word, and an icon that marks a change. A tap on a row passes its item to the listener
 * given at construction. Rows are read from the list passed in, by position, on each bind.
 */
package com.telvovio.telvovio_user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.items.ItemService;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AdapterFactorListDetails extends RecyclerView.Adapter<AdapterFactorListDetails.MyViewHolder> {

    private Context context;
    private ArrayList<ItemService> arrayList;
    private OnItemClickListener listener = null;
    private int row_select = -1;

    public AdapterFactorListDetails(Context context, ArrayList<ItemService> arrayList, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.arrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_factor_list_pay, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.txtTitle.setText(arrayList.get(position).getName());
        // A price of 250000 shows as 250,000 followed by the currency word. A price that is not a
        // valid int throws NumberFormatException during bind.
        holder.txtPrice.setText(NumberFormat.getNumberInstance(Locale.US).format(Integer.parseInt(arrayList.get(position).getPrice())) + " تومان");
        // A price that differs from price_def shows the green plus. The change flag below then
        // decides: 2 keeps the plus and 1 switches to the red minus. A row matching neither case
        // shows no icon.
        holder.imgFaild.setImageDrawable(null);
        // Compared as strings, so 1000 and 01000 count as different, and a null price_def also
        // counts as different.
        if (!arrayList.get(position).getPrice().equals(arrayList.get(position).getPrice_def())) {
            holder.imgFaild.setImageResource(R.drawable.ic_plus_green);
        }
        // Runs after the comparison, so a change value of 1 shows the minus even when the prices
        // differ. Any value other than 1 or 2 keeps whatever the comparison set.
        if (arrayList.get(position).getChange() == 2) {
            holder.imgFaild.setImageResource(R.drawable.ic_plus_green);
        } else if (arrayList.get(position).getChange() == 1) {
            holder.imgFaild.setImageResource(R.drawable.ic_minus_red);
        }
        holder.bind(arrayList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift when rows are added or removed ahead of it.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgFaild;
        private CustomTextView txtPrice, txtTitle;

        MyViewHolder(View view) {
            super(view);
            imgFaild = view.findViewById(R.id.imgFaild);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtPrice = view.findViewById(R.id.txtPrice);
        }

        /**
         * Re-attached on every bind, so a recycled row reports the item it currently shows.
         */
        public void bind(final ItemService item, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }

    }

    public interface OnItemClickListener {
        void onItemClick(ItemService item);
    }

}
