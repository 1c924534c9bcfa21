package app.list;

import android.view.View;

import androidx.recyclerview.widget.b0_2;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holder with a single rounded avatar. The field is set after construction.
 */
public final class ImageHolder extends b0_2 {
    public RoundedImageView avatar;

    public ImageHolder(View view) {
        super(view);
    }
}
