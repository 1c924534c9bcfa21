/*
 * Holds a rounded avatar and a name text for one list row. Both are filled in after construction.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class TextImageHolder extends RecyclerView.ViewHolder {
   public RoundedImageView avatar;
   public TextView name;

   public TextImageHolder(View view) {
      super(view);
   }
}
