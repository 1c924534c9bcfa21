/*
 * Binds each ItemFactor.Index in items to a reusable row with two texts and an image. The row
 * shows the title from ssdp.title and a grouped total. Only when showActions is set does it also
 * show a verification image, whose tap opens a detail dialog through PositionClickListener action
 * 2. PositionClickListener builds that dialog on this adapter, using its activity field and
 * storing the result in its dialog field. Subclasses set items and may add their own click
 * handling after calling the base bind.
 */
package app.list;

import android.view.LayoutInflater;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.items.ItemFactor;
import com.telvovio.telvovio_user.ui.TransactionActivity;
import com.telvovio.telvovio_user.utils.Methods;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;


/**
 * Lists the ItemFactor.Index rows of a transaction with a total per row. The action image can
 * appear only while showActions is true.
 */
public class IndexListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used as the context for the verification dialog and the picture screen, so it must be set
     * before any image is tapped.
     */
    public TransactionActivity activity;
    /**
     * Holds the dialog most recently opened from a row, and is replaced on each tap.
     */
    public Dialog dialog;
    /**
     * A raw list whose entries must be ItemFactor.Index, because every bind and tap casts them.
     */
    public List items;
    public boolean showActions;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds only for holders made by onCreateViewHolder below.
        ImageTwoTextHolder imageTwoTextHolder = (ImageTwoTextHolder) holder;
        TextView textView = imageTwoTextHolder.title;
        ImageView imageView = imageTwoTextHolder.image;
        List list = this.items;
        textView.setText(((ItemFactor.Index) list.get(i)).ssdp.title);
        // The row total is price times count, grouped with Locale.US so separators are always
        // ASCII commas. For example, price 12000 and count 3 give "36,000" plus the currency word.
        imageTwoTextHolder.subtitle.setText(NumberFormat.getNumberInstance(Locale.US).format(((ItemFactor.Index) list.get(i)).price * ((ItemFactor.Index) list.get(i)).count) + " تومان");
        // Both verification values are logged on every bind, whether or not actions are shown.
        Methods.LogCat("file_verification : " + ((ItemFactor.Index) list.get(i)).file_verification);
        Methods.LogCat("barcode_verification : " + ((ItemFactor.Index) list.get(i)).barcode_verification);
        if (this.showActions) {
            // Both verification fields must be non-null. The image hides only when both are empty.
            if (((ItemFactor.Index) list.get(i)).file_verification.equals("") && ((ItemFactor.Index) list.get(i)).barcode_verification.equals("")) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
            // Action 2 opens the verification dialog for row i. The listener is attached even when
            // the image is hidden, but a GONE view receives no taps.
            imageView.setOnClickListener(new PositionClickListener(this, i, 2));
            // Returning here skips the hide at the end of the method.
            return;
        }
        // Without actions the image is always hidden, whatever the verification fields hold.
        imageView.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // SalaryListAdapter inflates the same row layout. Title, subtitle and image are looked up once
        // per holder.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_two_text_image, viewGroup, false);
        ImageTwoTextHolder imageTwoTextHolder = new ImageTwoTextHolder(inflate);
        imageTwoTextHolder.title = (CustomTextView) inflate.findViewById(R.id.tv_title_child_list);
        imageTwoTextHolder.subtitle = (CustomTextView) inflate.findViewById(R.id.tv_subtitle_child_list);
        imageTwoTextHolder.image = (ImageView) inflate.findViewById(R.id.image_child_list);
        return imageTwoTextHolder;
    }

    @Override
    public final int getItemCount() {
        // items must be non-null, and an empty list shows no rows.
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // A row's id is its position, so ids move with the rows.
        return i;
    }
}
