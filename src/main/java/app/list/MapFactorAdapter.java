/*
 * Shows each ItemFactor offer on the map screen as a row with servicer name, star rating,
 * undiscounted amount, time, distance and avatar, and wires four tap targets per row. The call and
 * details buttons go to FactorRowClickListener modes 0 and 1. The whole row goes to
 * GenericClickListener kind 1 with listener, and the background to FactorClickListener action 3
 * together with the holder. selectedPosition is read only while binding, so changing it repaints
 * nothing until rows are bound again.
 */
package app.list;

import android.view.LayoutInflater;
import com.telvovio.telvovio_user.utils.Constant;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.items.ItemFactor;
import com.telvovio.telvovio_user.ui.MapActivity;
import com.telvovio.telvovio_user.utils.Methods;
import com.telvovio.telvovio_user.utils.MyProgressDialog;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Adapter for factor rows shown in MapActivity. factors, activity and listener must be assigned
 * before the list is used. Only the row at selectedPosition is highlighted.
 */
public final class MapFactorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A raw list whose entries must be ItemFactor, because every bind and tap casts them.
     */
    public ArrayList factors;
    public Dialog dialog;
    /**
     * Passed to each row's item-view click handler.
     */
    public IdleListener listener;
    public MapActivity activity;
    /**
     * Replaced on every onCreateViewHolder call.
     */
    public MyProgressDialog progressDialog;
    /**
     * Index of the highlighted row. A value outside 0 to size-1, such as -1, highlights no row.
     */
    public int selectedPosition;
    public ViewTypeAdapter markerA;
    public ViewTypeAdapter markerB;

    @Override
    public final int getItemCount() {
        // factors must be non-null, and an empty list gives no rows.
        return this.factors.size();
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_factor, viewGroup, false);
        FactorViewHolder viewHolder = new FactorViewHolder(itemView);
        // Every new holder starts unselected.
        viewHolder.selected = false;
        viewHolder.avatarImage = (RoundedImageView) itemView.findViewById(R.id.avatarImage);
        viewHolder.ratingText = (CustomTextView) itemView.findViewById(R.id.rating);
        viewHolder.nameText = (CustomTextView) itemView.findViewById(R.id.title);
        viewHolder.detailsButton = (CustomTextView) itemView.findViewById(R.id.detailsButton);
        viewHolder.callLayout = (LinearLayout) itemView.findViewById(R.id.callLayout);
        viewHolder.amountText = (CustomTextView) itemView.findViewById(R.id.amount);
        viewHolder.distanceText = (CustomTextView) itemView.findViewById(R.id.distance);
        viewHolder.timeText = (CustomTextView) itemView.findViewById(R.id.time);
        viewHolder.backgroundLayout = (LinearLayout) itemView.findViewById(R.id.layBackground);
        // Every holder creation replaces this field with a new MyProgressDialog, so it always
        // holds the one made last.
        this.progressDialog = new MyProgressDialog(this.activity);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FactorViewHolder viewHolder2 = (FactorViewHolder) viewHolder;
        ArrayList arrayList = this.factors;
        // Both branches set a background, so a recycled holder never keeps the highlight from its
        // previous row.
        if (this.selectedPosition == i) {
            viewHolder2.backgroundLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_white_lay1));
        } else {
            viewHolder2.backgroundLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_white_lay10));
        }
        viewHolder2.nameText.setText(((ItemFactor) arrayList.get(i)).service.name);
        // Concatenating an empty string turns star into a String before it reaches setText.
        viewHolder2.ratingText.setText(((ItemFactor) arrayList.get(i)).service.star + "");
        // Locale.US fixes the grouping separator and the digits regardless of the device locale,
        // for example 1250000 becomes "1,250,000".
        viewHolder2.amountText.setText(NumberFormat.getNumberInstance(Locale.US).format(((ItemFactor) arrayList.get(i)).amount_without_discount) + "");
        // time and kilom are shown exactly as received, with no formatting.
        viewHolder2.timeText.setText(((ItemFactor) arrayList.get(i)).time);
        viewHolder2.distanceText.setText(((ItemFactor) arrayList.get(i)).kilom);
        // Listeners capture position i at bind time, so later changes to factors make them refer
        // to whatever row is at that index.
        viewHolder2.callLayout.setOnClickListener(new FactorRowClickListener(this, i, 0));
        Methods.LogCat("Factor Time : " + ((ItemFactor) arrayList.get(i)).time);
        // Any failure while loading the avatar is caught here, so the click listeners below are
        // still attached.
        try {
            // With a null callback the load result is not observed. Picasso loads asynchronously,
            // so the avatar may appear after this bind has returned.
            Picasso.with(activity).load(Constant.SERVER_IMAGE + ((ItemFactor) arrayList.get(i)).service.avatar).into(viewHolder2.avatarImage, null);
        } catch (Exception e) {
        }
        viewHolder2.detailsButton.setOnClickListener(new FactorRowClickListener(this, i, 1));
        // This handler gets the ItemFactor object itself instead of i, so it keeps the offer it
        // was bound with even if factors changes later.
        viewHolder2.itemView.setOnClickListener(new GenericClickListener(1, this.listener, (ItemFactor) arrayList.get(i)));
        // The background handler gets the holder as well as i.
        viewHolder2.backgroundLayout.setOnClickListener(new FactorClickListener(this, viewHolder2, i, 3));
    }
}
