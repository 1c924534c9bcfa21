/*
 * Binds ItemBrand entries from the brands list into BrandViewHolder rows for a RecyclerView.
 * onCreateViewHolder inflates a row and looks up its four views once, and onBindViewHolder fills
 * them for each position. Rows alternate between two background drawables by position parity.
 * Picasso loads the image from the item's image value, and a tap goes through ItemClickListener
 * kind 1 with the owner listener and the bound brand. The fields are public and set from outside,
 * and context is used for both drawables and Picasso, so it must be set before any row is bound.
 */
package app.list;

import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.items.ItemBrand;
import com.telvovio.telvovio_user.ui.MainDialogDismissListener;

import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<ItemBrand> brands;
    public ArrayList<ItemBrand> allBrands;
    public MainDialogDismissListener owner;


    @Override
    public final int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before brands is assigned.
        return this.brands == null ? 0 : this.brands.size();
    }

    @Override
    public final long getItemId(int position) {
        return this.brands.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandViewHolder brandHolder = (BrandViewHolder) holder;
        ArrayList<ItemBrand> categoryList = this.brands;

        // The background is chosen before the empty-list check: even positions get the first
        // drawable and odd positions the second, so position 3 gets the second.
        if (position % 2 == 0) {
            brandHolder.background.setBackground(ContextCompat.getDrawable(context, 2131230840));
        } else {
            brandHolder.background.setBackground(ContextCompat.getDrawable(context, 2131230815));
        }
        if (categoryList == null || categoryList.size() == 0) {
            return;
        }
        ItemBrand item = categoryList.get(position);
        brandHolder.titleFa.setText(item.getTitleFa());
        brandHolder.titleEn.setText(item.getTitleEn());
        try {
            Picasso.with(context)
                    .load(item.getImage())
                    .into(brandHolder.image, null);
        } catch (Exception e) {
        }
        // A new listener is made on each bind to capture this row's brand, so a recycled holder
        // reports the item it was last bound to.
        brandHolder.itemView.setOnClickListener(new ItemClickListener(1, owner, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492972, parent, false);
        BrandViewHolder holder = new BrandViewHolder(view);
        // The views are looked up once here and cached on the holder, so binding does no lookups.
        holder.titleFa = view.findViewById(R.id.txt_title_fa_rb);
        holder.titleEn = view.findViewById(R.id.txt_title_en_rb);
        holder.background = view.findViewById(R.id.background_rb);
        holder.image = view.findViewById(R.id.img_brand_rb);
        return holder;
    }
}
