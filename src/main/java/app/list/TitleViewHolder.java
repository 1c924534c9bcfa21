package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.b0_2;

/**
 * Holds one title view; it is null until assigned after inflation.
 */
public final class TitleViewHolder extends b0_2 {
    public TextView title;

    public TitleViewHolder(View view) {
        super(view);
    }
}
