/*
 * Holds a row's container, title and selection flag. The flag is a boxed Boolean and must be set
 * before any tap reads it.
 */
package app.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectableHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public Boolean selected;
    public TextView title;

    public SelectableHolder(View view) {
        super(view);
    }
}
