/*
 * Shows ItemCar entries as title-and-image rows and supports live text filtering. The constructor
 * keeps the passed list as the visible items and takes a snapshot copy as allItems. filter
 * rebuilds items from that snapshot and refreshes the whole list. Each bound row gets an
 * ItemClickListener of kind 0, which forwards the tapped car to the CarClickListener.
 */
package app.list;

import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.items.ItemCar;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

public final class CarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final CarClickListener listener;
    public final ArrayList<ItemCar> items;
    public final ArrayList<ItemCar> allItems;

    public CarListAdapter(Context context, ArrayList arrayList, CarClickListener listener) {
        this.context = context;
        this.listener = listener;
        // items is the caller's own list object, so the clear and add calls in filter change that
        // list as well.
        this.items = arrayList;
        // The snapshot is taken once here, so later edits made through items are not seen when
        // filter rebuilds.
        this.allItems = new ArrayList<>(this.items);
    }

    @Override
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        return (long)this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CarViewHolder holder = (CarViewHolder) viewHolder;
        ArrayList<ItemCar> arrayList = this.items;
        // With an empty list nothing is bound, and the holder keeps whatever it showed before.
        if (arrayList != null && arrayList.size() != 0) {
            ItemCar itemCategory = arrayList.get(i);
            holder.title.setText(itemCategory.getName());
            try {
                Picasso.with(this.context).load(itemCategory.getImage()).into(holder.image, null);
            } catch (Exception ignored) {
            }
            holder.itemView.setOnClickListener(new ItemClickListener(0, listener, itemCategory));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492973, viewGroup, false);
        CarViewHolder holder = new CarViewHolder(inflate);
        holder.title = (TextView) inflate.findViewById(R.id.title);
        holder.image = (RoundedImageView) inflate.findViewById(R.id.image);
        return holder;
    }

    public final void filter(String str) {
        // Both the query and each name are lowercased with the default locale, so matching is a
        // case-insensitive substring test: for "BM", a car named "bmw x5" matches.
        String lowerCase = str.toLowerCase(Locale.getDefault());
        this.items.clear();
        int length = lowerCase.length();
        ArrayList<ItemCar> arrayList = this.allItems;
        // An empty query restores every snapshot item in its original order.
        if (length == 0) {
            this.items.addAll(arrayList);
        } else {
            for (ItemCar itemCategory : arrayList) {
                if (itemCategory.getName().toLowerCase(Locale.getDefault()).contains(lowerCase)) {
                    this.items.add(itemCategory);
                }
            }
        }
        // The whole list is refreshed, since any number of rows may have been added or removed.
        notifyDataSetChanged();
    }
}
