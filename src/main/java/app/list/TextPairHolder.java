/*
 * Holds the name and price texts of one factor row. FactorAdapter sets both when it creates the
 * holder.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextPairHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public TextView price;

    public TextPairHolder(View view) {
        super(view);
    }
}
