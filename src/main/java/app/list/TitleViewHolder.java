/*
 * Row holder exposing one title TextView; the constructor leaves it unset for the caller to
 * assign.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public TitleViewHolder(View view) {
        super(view);
    }
}
