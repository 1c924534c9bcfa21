/*
 * Holds the four views of a brand row. The constructor sets none of these public fields, and
 * BrandAdapter fills them right after inflation.
 */
package app.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class BrandViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout background;
    public RoundedImageView image;
    public TextView titleEn;
    public TextView titleFa;

    public BrandViewHolder(View view) {
        super(view);
    }
}
