package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.b0_2;

/**
 * Holder for two text views. The constructor leaves both fields unset.
 */
public final class TextPairHolder2 extends b0_2 {
    public TextView first;
    public TextView second;

    public TextPairHolder2(View view) {
        super(view);
    }
}
