/*
 * Holds the views of one customer request row, plus the adapter that created the row. The
 * constructor looks up every view once from the row layout, so the layout must contain each id
 * used or the field stays null. Click listeners use the adapter reference to reach the hosting
 * screen and its result listener.
 */
package app.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.telvovio.telvovio_user.R;

public final class RequestHolder extends RecyclerView.ViewHolder {
    public final TextView address;
    public final ViewTypeAdapter adapter;
    public final RoundedImageView avatar;
    public final LinearLayout container;
    public final TextView date;
    public final TextView description;
    public final TextView name;
    public final TextView phone;
    public final TextView status;

    public RequestHolder(ViewTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.name = (TextView) view.findViewById(R.id.tv_title_child_list);
        this.phone = (TextView) view.findViewById(R.id.tv_subtitle_child_list);
        this.date = (TextView) view.findViewById(R.id.tv_date);
        this.status = (TextView) view.findViewById(R.id.tv_status);
        this.avatar = (RoundedImageView) view.findViewById(R.id.image);
        this.address = (TextView) view.findViewById(R.id.tv_address);
        this.description = (TextView) view.findViewById(R.id.tv_description);
        this.container = (LinearLayout) view.findViewById(R.id.lght3);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_details);
    }
}
