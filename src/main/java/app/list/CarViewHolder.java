package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.b0_2;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views stay null until CarListAdapter assigns them after inflation.
 */
public final class CarViewHolder  extends b0_2 {
    public RoundedImageView image;
    public TextView title;

    public CarViewHolder(View view) {
        super(view);
    }
}
