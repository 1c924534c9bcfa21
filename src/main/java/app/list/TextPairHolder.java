package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.b0_2;

/**
 * Holder for a name and a price. FactorAdapter sets both views after inflating.
 */
public final class TextPairHolder extends b0_2 {
    public TextView name;
    public TextView price;

    public TextPairHolder(View view) {
        super(view);
    }
}
