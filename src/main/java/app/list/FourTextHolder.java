/*
 * Holds four text views for one list row. The fields start null and are filled by the code that
 * creates the holder.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FourTextHolder extends RecyclerView.ViewHolder {
    public TextView first;
    public TextView fourth;
    public TextView second;
    public TextView third;

    public FourTextHolder(View view) {
        super(view);
    }
}
