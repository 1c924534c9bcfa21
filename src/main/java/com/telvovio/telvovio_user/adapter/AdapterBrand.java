/*
 * Lists car brands as rows, each with a name and a rounded picture that Picasso loads from the
 * item's image value. A tap on a row passes that row's item to the listener given at construction.
 * Rows are read from the list passed in, by position, on each bind, and the item count is that
 * list's size.
 */
package com.telvovio.telvovio_user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.items.ItemCar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterBrand extends RecyclerView.Adapter<AdapterBrand.MyViewHolder> {

    private Context context;
    private ArrayList<ItemCar> arrayList;
    /**
     * Every row tap calls this listener, so it must be non-null whenever rows can be tapped.
     */
    private OnItemClickListener listener = null;

    public AdapterBrand(Context context, ArrayList<ItemCar> arrayList, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.arrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_car_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.txtCarname.setText(arrayList.get(position).getName());
        // The name is set first, and any exception from starting the image load is swallowed. A
        // bad image value therefore never stops the row from binding or the click listener from
        // being attached; the row then shows no picture.
        try {
            Picasso.with(context).load(arrayList.get(position).getImage()).into(holder.imgCar);
        } catch (Exception e) {
            // Clearing the drawable stops a recycled holder from still showing the picture of the
            // row it held before.
            holder.imgCar.setImageDrawable(null);
        }
        // Binding on every reuse points the click listener at the item now in this row, not the
        // one the holder showed earlier.
        holder.bind(arrayList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift whenever items are inserted or removed
        // ahead of a row.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView imgCar;
        private TextView txtCarname;

        MyViewHolder(View view) {
            super(view);
            txtCarname = view.findViewById(R.id.txtCarname);
            imgCar = view.findViewById(R.id.imgCar);

        }

        public void bind(final ItemCar item, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }

    }

    public interface OnItemClickListener {
        void onItemClick(ItemCar item);
    }

}
