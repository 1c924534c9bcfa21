/*
 * Holds an image and one title text for a list row. Both fields are assigned by the code that
 * creates the holder.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovio.telvovio_user.external.CustomTextView;

public final class SingleTextImageHolder extends RecyclerView.ViewHolder {
   public ImageView image;
   public CustomTextView title;

   public SingleTextImageHolder(View view) {
      super(view);
   }
}
