/*
 * Shows wallet entries as rows with an amount followed by a currency word, a date and a time from
 * the entry's timestamp, and a colored tag for the entry's kind. Status 1 gets the green tag and
 * one label, and every other status gets the yellow tag and the other label. A tap on a row passes
 * its ItemWallet to the constructor's listener.
 */
package com.telvovio.telvovio_user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.items.ItemWallet;
import com.telvovio.telvovio_user.utils.Methods;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AdapterWallet extends RecyclerView.Adapter<AdapterWallet.MyViewHolder> {


    public interface OnItemClickListener {
        void onItemClick(ItemWallet item);
    }

    private OnItemClickListener listener = null;
    private int select = 0;
    private Context context;
    private ArrayList<ItemWallet> arrayList;

    public AdapterWallet(Context context, ArrayList<ItemWallet> arrayList, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public AdapterWallet.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View myView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wallet_list, parent, false);
        return new AdapterWallet.MyViewHolder(myView);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterWallet.MyViewHolder holder, int position) {
        // The price must be an integer string within int range; "1500000" becomes "1,500,000"
        // before the currency word, while "1500.5" or a blank string throws NumberFormatException
        // out of this bind.
        holder.txtPrice.setText(NumberFormat.getNumberInstance(Locale.US).
                format(Integer.parseInt(arrayList.get(position).getPrice())) + " تومان");

        // Both setters share one try. If the date call throws, both are left empty.
        try {
            holder.txtDate.setText(Methods.getShamsiDateFromTimeStamp(arrayList.get(position).getCreate_at()));
            holder.txtTime.setText(Methods.getShamsiTimeFromTimeStamp(arrayList.get(position).getCreate_at()));
        } catch (Exception e) {
            holder.txtDate.setText("");
            holder.txtTime.setText("");
        }

        // Only exactly 1 counts as the green case; 0, 2 or a negative status all fall to the
        // yellow branch.
        if (arrayList.get(position).getStatus() == 1) {
            // Both branches set the background and the label, so a recycled row never keeps the
            // previous row's color or text.
            holder.linearPayGetColor.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_green_right_round));
            holder.txtPayGetColor.setText("واریز");
        } else {
            holder.linearPayGetColor.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_yellow_right_round));
            holder.txtPayGetColor.setText("برداشت");
        }

        holder.bind(arrayList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not tied to the entry itself.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txtPrice, txtTime, txtDate, txtPayGetColor;
        private LinearLayout linearPayGetColor;

        /**
         * Finds the five views once per holder so each bind only sets values on them.
         */
        MyViewHolder(View view) {
            super(view);
            txtPrice = view.findViewById(R.id.txtPrice);
            txtTime = view.findViewById(R.id.txtTime);
            txtDate = view.findViewById(R.id.txtDate);
            linearPayGetColor = view.findViewById(R.id.linearPayGetColor);

            txtPayGetColor = view.findViewById(R.id.txtPayGetColor);
        }

        /**
         * Replaces the click listener on each bind, so a tap reports the entry currently shown in
         * this row.
         */
        public void bind(final ItemWallet item, final AdapterWallet.OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }
    }


}
