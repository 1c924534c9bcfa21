/*
 * Holds the views of one expandable detail row, along with the state its click listeners need.
 * DetailClickListener and VisibilityClickListener read and change these public fields directly, so
 * the fields must be assigned before any of those listeners fires.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.utils.MyProgressDialog;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;

    public LinearLayout titlePanel;
    /**
     * VisibilityClickListener's default kind performs a click on this view, so whatever listener
     * is set here decides what that click does.
     */
    public LinearLayout expandButton;
    public LinearLayout detailsPanel;
    public LinearLayout arrowLayout;
    public TextView titleText;
    public TextView subtitleText;
    public TextView titleFaText;
    public LinearLayout titleFaPanel;
    public LinearLayout pricePanel;
    public LinearLayout priceRow;
    public TextView priceText;
    public RoundedImageView image2;
    public RoundedImageView image;
    public RecyclerView imageList;
    public TextView detailText;

    public ViewTypeAdapter owner;

    public LinearLayout ratingPanel;
    public LinearLayout ratingRow;
    public LinearLayout extraPanel;
    public RatingBar ratingBar;

    public ImageView starIcon;
    public ImageView starBackground;

    public LinearLayout summaryPanel;

    public MyProgressDialog progressDialog;

    public LinearLayout headerLayout;
    public LinearLayout expandLayout;
    public LinearLayout footerLayout;
    public LinearLayout collapseButton;
    public LinearLayout linkButton;
    public LinearLayout callButton;
    public LinearLayout selectLayout;
    /**
     * Address of the image last loaded into image2. ItemClickListener kind 5 sets it, and
     * DetailClickListener kind 1 opens it full screen.
     */
    public String url;

    public DetailViewHolder(View itemView) {
        super(itemView);
    }
}
