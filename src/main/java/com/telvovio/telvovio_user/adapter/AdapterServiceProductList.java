/*
 * Lists service products as cards with a quantity picker, keeping the chosen rows and their counts
 * in the shared Constant.arrayList_service_product_select_factor, matched by item id. Binding
 * clears the recycled holder and then restores its count and blue highlight from that shared list.
 * The plus and minus buttons swap the row's list entry for one holding the new count, and a tap on
 * the card toggles the row in or out, also removing the current category from the category
 * selection when it adds the row. The image opens full screen in ShowPictureActivity, and a tap on
 * the item view goes to the listener given to the constructor.
 */
package com.telvovio.telvovio_user.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.ui.ShowPictureActivity;
import com.telvovio.telvovio_user.utils.Constant;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Reads arrayList only by position; all selection changes go to the shared Constant lists, not to
 * this adapter.
 */
public class AdapterServiceProductList extends RecyclerView.Adapter<AdapterServiceProductList.MyViewHolder> {

    /**
     * Handed to each holder in bind and called there without a check, so a null listener throws on
     * the first tap on an item view.
     */
    private OnItemClickListener listener = null;
    private Context context;
    private ArrayList<ItemService> arrayList;

    public AdapterServiceProductList(Context context, ArrayList<ItemService> arrayList, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.arrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The row comes from layout_oil_card_list; attachToRoot is false because RecyclerView adds
        // the view to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_oil_card_list, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.txtName.setText(arrayList.get(position).getName());
        holder.txtDesciption.setText(arrayList.get(position).getDescription());
        holder.txtCodePublic.setText(arrayList.get(position).getCodePublic());
        holder.txtExpire.setText(arrayList.get(position).getExpireTime());
        // getPrice must hold a whole number, or parseInt throws during binding. For example,
        // "85000" becomes "85,000 تومان", with Locale.US grouping and digits.
        holder.txtPrice.setText(NumberFormat.getNumberInstance(Locale.US).format(Integer.parseInt(arrayList.get(position).getPrice())) + " تومان");
        // Recycled holders keep their old state, so the count, flag and background are reset here.
        holder.txtNumber.setText("0 عدد");
        holder.click = false;
        holder.count = 0;
        holder.linaerMain.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_gray_low));
        // A row whose item is in the shared selection shows its stored quantity, selected.
        for (ItemService selected : Constant.arrayList_service_product_select_factor) {
            // The loop has no break, so if the same id appears twice the later entry sets the
            // count shown.
            if (selected.getId().equals(arrayList.get(position).getId())) {
                // A saved entry with getChange of 2 is restored as "2 عدد", blue and selected, so
                // scrolling away and back keeps the pick.
                holder.count = selected.getChange();
                holder.txtNumber.setText(holder.count + " عدد");
                holder.linaerMain.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_blue_low));
                holder.click = true;
            }
        }

        // Opens ShowPictureActivity with the image URL of the item at the position bound here.
        holder.imgBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", arrayList.get(position).getImage());
                bundle.putString("file", "0");

                Intent intent = new Intent(context, ShowPictureActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // A load that fails, or can't start, hides the image.
        try {
            // The load finishes later through the callback. onSuccess makes the image visible
            // again in case this recycled holder was hidden by an earlier failure.
            Picasso.with(context)
                    .load(arrayList.get(position).getImage())
                    .into(holder.imgBig, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.imgBig.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError() {
                            holder.imgBig.setVisibility(View.GONE);
                        }
                    });
        } catch (Exception e) {
            holder.imgBig.setVisibility(View.GONE);
        }

        // Each tap switches the details panel between visible and gone, based only on its current
        // visibility.
        holder.linearDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.linearDetails.getVisibility() == View.GONE) {
                    holder.linearDetails.setVisibility(View.VISIBLE);
                } else {
                    holder.linearDetails.setVisibility(View.GONE);
                }
            }
        });

        // Counts above 1 go down by one and the stored entry is swapped for one with the new
        // count. A count of 1 or 0 removes the entry and returns the row to 0 and grey. For
        // example, 3 becomes 2 and is stored with 2; at 1 the entry is dropped.
        holder.idMines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.count > 1) {
                    holder.count--;
                    holder.txtNumber.setText(holder.count + " عدد");

                    ItemService itemCat = new ItemService(
                            arrayList.get(position).getId(),
                            arrayList.get(position).getName(),
                            "",
                            "",
                            arrayList.get(position).getPrice(),
                            holder.count,
                            0,
                            arrayList.get(position).getPrice(),
                            "0",
                            "0",
                            "0"
                    );

                    // Only the first match is removed, and the break keeps the loop from running
                    // on over shifted indexes. Adding afterwards puts the row's entry at the end
                    // of the shared list.
                    for (int j = 0; j < Constant.arrayList_service_product_select_factor.size(); j++) {
                        if (Constant.arrayList_service_product_select_factor.get(j).getId().equals(arrayList.get(position).getId())) {
                            Constant.arrayList_service_product_select_factor.remove(j);
                            break;
                        }
                    }

                    Constant.arrayList_service_product_select_factor.add(itemCat);
                } else {
                    for (int j = 0; j < Constant.arrayList_service_product_select_factor.size(); j++) {
                        if (Constant.arrayList_service_product_select_factor.get(j).getId().equals(arrayList.get(position).getId())) {
                            Constant.arrayList_service_product_select_factor.remove(j);
                            break;
                        }
                    }

                    holder.count = 0;
                    holder.txtNumber.setText("0 عدد");
                    holder.linaerMain.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_gray_low));
                    holder.click = false;
                }
            }
        });

        // Each tap raises the count by one with no cap. It replaces any entry for this id and
        // selects the row, so a row at 0 ends up stored with 1.
        holder.idPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.count++;
                holder.txtNumber.setText(holder.count + " عدد");

                ItemService itemCat = new ItemService(
                        arrayList.get(position).getId(),
                        arrayList.get(position).getName(),
                        "",
                        "",
                        arrayList.get(position).getPrice(),
                        holder.count,
                        0,
                        arrayList.get(position).getPrice(),
                        "0",
                        "0",
                        "0"
                );

                for (int j = 0; j < Constant.arrayList_service_product_select_factor.size(); j++) {
                    if (Constant.arrayList_service_product_select_factor.get(j).getId().equals(arrayList.get(position).getId())) {
                        Constant.arrayList_service_product_select_factor.remove(j);
                        break;
                    }
                }

                Constant.arrayList_service_product_select_factor.add(itemCat);

                holder.linaerMain.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_blue_low));
                holder.click = true;
            }
        });

        // This sets the item-view tap, which passes this row's item to listener.
        holder.bind(arrayList.get(position), listener);

        // A tap on a selected card sets its count to 0 and removes its entry. A tap on an
        // unselected card raises the count, normally from 0 to 1, appends an entry, and removes
        // the current category from arrayList_service_cat_select.
        holder.linaerMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (holder.click) {
                    holder.count = 0;
                    holder.txtNumber.setText(holder.count + " عدد");

                    for (int i = 0; i < Constant.arrayList_service_product_select_factor.size(); i++) {
                        if (Constant.arrayList_service_product_select_factor.get(i).getId().equals(arrayList.get(position).getId())) {
                            Constant.arrayList_service_product_select_factor.remove(i);
                            break;
                        }
                    }

                    holder.linaerMain.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_gray_low));
                    holder.click = false;
                } else {
                    holder.count++;
                    holder.txtNumber.setText(holder.count + " عدد");

                    ItemService itemCat = new ItemService(
                            arrayList.get(position).getId(),
                            arrayList.get(position).getName(),
                            "",
                            "",
                            arrayList.get(position).getPrice(),
                            holder.count,
                            0,
                            arrayList.get(position).getPrice(),
                            "0",
                            "0",
                            "0"
                    );

                    // No removal runs first here, because click is false only after bind found no
                    // entry for this id or a handler removed it.
                    Constant.arrayList_service_product_select_factor.add(itemCat);

                    // Only the first entry of the category list whose id equals
                    // Constant.itemCatSelect's id is removed; if there is no match, nothing
                    // changes.
                    for (int i = 0; i < Constant.arrayList_service_cat_select.size(); i++) {
                        if (Constant.arrayList_service_cat_select.get(i).getId().equals(Constant.itemCatSelect.getId())){
                            Constant.arrayList_service_cat_select.remove(i);
                            break;
                        }
                    }
                    holder.linaerMain.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_blue_low));
                    holder.click = true;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The size always follows the list given to the constructor.
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, not anything taken from the item.
        return position;
    }

    /**
     * click and count track this row's place in the shared selection. They are reset and restored
     * on each bind, and each button handler updates them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txtName, txtNumber, txtDesciption, txtCodePublic, txtExpire, txtPrice;
        private RoundedImageView idPlus, idMines, imgBig;
        private LinearLayout linaerMain, linearDetails, linearDescription;
        /**
         * Only the literals true and false are assigned here, so the if in the card tap never
         * unboxes null.
         */
        private Boolean click = false;
        private int count = 0;

        MyViewHolder(View v) {
            super(v);

            txtName = v.findViewById(R.id.txtName);
            txtNumber = v.findViewById(R.id.txtNumber);
            txtDesciption = v.findViewById(R.id.txtDesciption);
            txtExpire = v.findViewById(R.id.txtExpire);
            txtCodePublic = v.findViewById(R.id.txtCodePublic);
            txtPrice = v.findViewById(R.id.txtPrice);
            idPlus = v.findViewById(R.id.idPlus);
            idMines = v.findViewById(R.id.idMines);
            // Unlike the card list layout, the image here is looked up under R.id.imgBig and the
            // card under R.id.linearMain.
            imgBig = v.findViewById(R.id.imgBig);
            linearDescription = v.findViewById(R.id.linearDescription);
            linearDetails = v.findViewById(R.id.linearDetails);
            linaerMain = v.findViewById(R.id.linearMain);
        }

        /**
         * Replaces the item view's click listener on every bind, so a reused holder reports the
         * item it now shows.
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

    /**
     * Receives the ItemService of the row whose item view was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(ItemService item);
    }
}
