package app.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.external.CustomTextView;

/**
 * selected starts as false and the view fields are filled by MapFactorAdapter's e(). Nothing is set
 * here.
 */
public final class FactorViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout backgroundLayout;
    public LinearLayout callLayout;
    public RoundedImageView avatarImage;
    public CustomTextView ratingText;
    public CustomTextView nameText;
    public CustomTextView detailsButton;
    public CustomTextView amountText;
    public CustomTextView distanceText;
    public CustomTextView timeText;
    public Boolean selected;

    public FactorViewHolder(View view) {
        super(view);
    }
}
