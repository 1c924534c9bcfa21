/*
 * Holds the title and image views of a car row; CarListAdapter assigns both right after inflating
 * the layout.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class CarViewHolder  extends RecyclerView.ViewHolder {
    public RoundedImageView image;
    public TextView title;

    public CarViewHolder(View view) {
        super(view);
    }
}
