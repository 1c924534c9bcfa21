/*
 * Holds an image, a title and an amount text for one list row. The creating code fills each field
 * after construction.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovio.telvovio_user.external.CustomTextView;

public final class SalaryHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public CustomTextView amount;
    public CustomTextView title;

    public SalaryHolder(View view) {
        super(view);
    }
}
