package app.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.b0_2;

import com.telvovio.telvovio_user.external.CustomTextView;

/**
 * Holder for one image and one title. Fields are public and not set by the constructor.
 */
public final class SingleTextImageHolder extends b0_2 {
   public ImageView image;
   public CustomTextView title;

   public SingleTextImageHolder(View view) {
      super(view);
   }
}
