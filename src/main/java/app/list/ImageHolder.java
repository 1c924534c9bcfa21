/*
 * Holds one rounded avatar image for a list row. The field is assigned after construction.
 */
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ImageHolder extends RecyclerView.ViewHolder {
    public RoundedImageView avatar;

    public ImageHolder(View view) {
        super(view);
    }
}
