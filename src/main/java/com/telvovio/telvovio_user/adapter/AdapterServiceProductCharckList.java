/*
 * Shows a list of ItemService rows as cards where the user picks a quantity of each service
 * product, and keeps the picks in the shared list
 * Constant.arrayList_service_product_select_factor. Each bind first resets the holder, then
 * restores its count and highlight by matching ids in that shared list, so the list carries
 * selection state across scrolling, not the holder. The plus and minus buttons replace the row's
 * entry in the list with one holding the new count, and a tap on the card toggles the row in or
 * out of the list. A tap on the image opens ShowPictureActivity with the image URL, and a tap on
 * the item view forwards the item to the listener given to the constructor.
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
 * Keeps no selection of its own; arrayList is only read by position here, and every pick is
 * written to the shared Constant lists.
 */
public class AdapterServiceProductCharckList extends RecyclerView.Adapter<AdapterServiceProductCharckList.MyViewHolder> {

    /**
     * Passed unchanged to every holder's bind, which calls it without a null check, so it must be
     * non-null whenever the item view can be tapped.
     */
    private OnItemClickListener listener = null;
    private Context context;
    private ArrayList<ItemService> arrayList;

    public AdapterServiceProductCharckList(Context context, ArrayList<ItemService> arrayList, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.arrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching it here as
        // well would add the view twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_charkh_card_list, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.txtName.setText(arrayList.get(position).getName());
        holder.txtDesciption.setText(arrayList.get(position).getDescription());
        holder.txtCodePublic.setText(arrayList.get(position).getCodePublic());
        holder.txtExpire.setText(arrayList.get(position).getExpireTime());
        // The price must be a whole-number string, or Integer.parseInt throws during binding. For
        // example, "150000" becomes "150,000 تومان"; Locale.US gives comma grouping and Latin
        // digits whatever the device locale is.
        holder.txtPrice.setText(NumberFormat.getNumberInstance(Locale.US).format(Integer.parseInt(arrayList.get(position).getPrice())) + " تومان");

        // The click reads the item at the position captured when this bind ran, and sends its
        // image URL in the extras to ShowPictureActivity.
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

        // Holders are recycled, so the quantity, the selected flag and the grey background are
        // reset on every bind. Without this, a row would show the count left by an earlier item.
        holder.txtNumber.setText("0 عدد");
        holder.linaerMain.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_gray_low));
        holder.click = false;
        holder.count = 0;
        // A row whose item is in the shared selection shows its stored quantity, selected.
        for (ItemService selected : Constant.arrayList_service_product_select_factor) {
            // Ids are compared with equals, and the loop does not stop at a match, so if the same
            // id occurs more than once the last entry's count is the one shown.
            if (selected.getId().equals(arrayList.get(position).getId())) {
                // The stored quantity is read back with getChange, so a row with a saved count of
                // 3 is restored as "3 عدد" on a blue background.
                holder.count = selected.getChange();
                holder.txtNumber.setText(holder.count + " عدد");
                holder.linaerMain.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_circle_blue_low));
                holder.click = true;
            }
        }

        // A load that fails, or can't start, hides the image.
        try {
            // Picasso loads the image asynchronously and the callback sets visibility later.
            // onSuccess sets VISIBLE so that a recycled holder hidden by an earlier failed load
            // shows its image again.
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

        // Each tap flips the details panel between shown and gone. Only its current visibility
        // decides which way it goes.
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

        // Above 1 the count drops by one and the row's entry is replaced. At 1 or below the entry
        // is removed and the row is cleared. For example, 2 becomes 1 and is stored with 1; a
        // further tap at 1 removes the entry and shows "0 عدد" on grey.
        holder.idMines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.count > 1) {
                    holder.count--;
                    holder.txtNumber.setText(holder.count + " عدد");

                    // The fresh entry carries the row's id, name and price, with the price passed
                    // in two positions, plus the new count; the remaining arguments are fixed
                    // blanks and zeros.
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

                    // Only the first entry with this id is removed, and the break keeps the loop
                    // from running on over shifted indexes. The new entry is then appended, so an
                    // edited row moves to the end of the shared list.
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

        // Plus always adds one with no upper limit. It replaces any entry for this id and marks
        // the row selected, so from 0 it creates an entry with count 1.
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

        // This sets the item-view tap, which forwards this row's item to listener.
        holder.bind(arrayList.get(position), listener);

        // A tap on a selected card clears its count and removes its entry. A tap on an unselected
        // card adds one to the count (0 after a reset, so it becomes 1), appends an entry, and
        // also drops the current category from the category selection.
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

                    // This is appended without removing first; in this branch click is false,
                    // which follows every path that removed the entry or found none at bind.
                    Constant.arrayList_service_product_select_factor.add(itemCat);

                    // Removes the first entry of arrayList_service_cat_select whose id equals that
                    // of Constant.itemCatSelect. If none matches, the list is left unchanged.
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
        // The row count always follows the list passed to the constructor.
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it says nothing about which item a row holds.
        return position;
    }


    /**
     * The holder's click and count mirror whether this row's id is in the shared selection and
     * with what quantity. onBindViewHolder resets and restores both on every bind, and the click
     * handlers update them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txtName, txtNumber, txtDesciption, txtCodePublic, txtExpire, txtPrice;
        private RoundedImageView idPlus, idMines, imgBig;
        private LinearLayout linaerMain, linearDetails, linearDescription;
        /**
         * It is only ever assigned the literals true and false here, so the unboxing in the card
         * tap's if never meets null.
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
            // In this layout the image view is looked up under R.id.imgDesc.
            imgBig = v.findViewById(R.id.imgDesc);
            linearDescription = v.findViewById(R.id.linearDescription);
            linearDetails = v.findViewById(R.id.linearDetails);
            linaerMain = v.findViewById(R.id.linaerMain);
        }

        /**
         * Each bind replaces the item view's click listener, so a recycled holder forwards the
         * item it currently shows, not the one it showed before.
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
     * The callback receives the ItemService of the row whose item view was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(ItemService item);
    }
}
