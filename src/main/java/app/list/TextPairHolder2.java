package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for two text views. The constructor leaves both fields unset.
 */
public final class TextPairHolder2 extends RecyclerView.ViewHolder {
    public TextView first;
    public TextView second;

    public TextPairHolder2(View view) {
        super(view);
    }
}
