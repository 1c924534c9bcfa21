/*
 * Plain RecyclerView holder with two TextView fields, which the creating adapter must assign after
 * construction and before any bind reads them.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for two text views. The constructor leaves both fields unset.
 */
public final class QuestionHolder extends RecyclerView.ViewHolder {
    public TextView first;
    public TextView second;

    public QuestionHolder(View view) {
        super(view);
    }
}
