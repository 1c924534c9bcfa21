/*
 * Holds one service row's views plus its selection state, count and selected, which
 * ServiceCountClickListener reads and changes on each click.
 */
package app.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ServiceViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public RoundedImageView image;
    public TextView nameText;
    public TextView priceText;
    public TextView descriptionText;
    public TextView categoryText;
    public RoundedImageView imageSecond;
    public RoundedImageView imageThird;
    public LinearLayout detailsLayout;
    public LinearLayout selectorLayout;
    /**
     * A boxed Boolean that starts as null, so it must be set before the toggle action reads it, or
     * unboxing throws.
     */
    public Boolean selected;
    public TextView countText;
    public int count;
    public TextView totalText;
    public LinearLayout extrasLayout;

    public ServiceViewHolder(View itemView) {
        super(itemView);
    }
}
