/*
 * Holds an image and four custom text views for one list row. All fields start null and are
 * assigned by the code that creates the holder.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovio.telvovio_user.external.CustomTextView;

public final class ImageFourTextHolder extends RecyclerView.ViewHolder {
   public CustomTextView first;
   public CustomTextView fourth;
   public ImageView image;
   public CustomTextView second;
   public CustomTextView third;

   public ImageFourTextHolder(View view) {
      super(view);
   }
}
