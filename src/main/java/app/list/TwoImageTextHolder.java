/*
 * Holds two images, image and icon, plus a title text for one list row. All three are assigned
 * after construction.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovio.telvovio_user.external.CustomTextView;

public final class TwoImageTextHolder extends RecyclerView.ViewHolder {
   public ImageView image;
   public ImageView icon;
   public CustomTextView title;

   public TwoImageTextHolder(View view) {
      super(view);
   }
}
