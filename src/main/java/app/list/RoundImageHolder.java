/*
 * Holds one rounded avatar image for a list row. The code that creates the holder assigns it.
 */
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundImageHolder extends RecyclerView.ViewHolder {
    public RoundedImageView avatar;

    public RoundImageHolder(View view) {
        super(view);
    }
}
