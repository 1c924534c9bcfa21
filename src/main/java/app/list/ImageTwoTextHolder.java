/*
 * Holds an image with a title and a subtitle for one list row. The creating code fills each field
 * after construction.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovio.telvovio_user.external.CustomTextView;

public final class ImageTwoTextHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public CustomTextView subtitle;
    public CustomTextView title;

    public ImageTwoTextHolder(View view) {
        super(view);
    }
}
