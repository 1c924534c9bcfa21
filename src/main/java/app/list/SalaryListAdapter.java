/*
 * Binds ItemFactor.Salery entries to the shared row with two texts and an image. The title comes
 * from the linked service salary, the amount is grouped and followed by the currency word, the
 * image is always hidden, and the row tap is wrapped in ActionClickListener with listener and the
 * entry. Subclasses set items and listener. onBindViewHolder and onCreateViewHolder are final, so
 * subclasses cannot change how a row is built.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.external.CustomTextView;
import com.telvovio.telvovio_user.items.ItemFactor;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;


/**
 * Lists salary entries with their service title and amount. The image is always hidden.
 */
public class SalaryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A raw list whose entries are cast to ItemFactor.Salery on every bind.
     */
    public List items;
    /**
     * Passed to each row's click handler together with its entry.
     */
    public SelectionCallback listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Holders come from onCreateViewHolder below, so the cast holds.
        SalaryHolder salaryHolder = (SalaryHolder) holder;
        List list = this.items;
        // A failure anywhere along salary.ServiceSaleri.title, such as a null link, falls back to
        // placeholder text.
        try {
            salaryHolder.title.setText(((ItemFactor.Salery) list.get(i)).salary.ServiceSaleri.title);
        } catch (Exception unused) {
            salaryHolder.title.setText("ندارد");
        }
        // Amount is grouped with Locale.US, so 1500000 shows as "1,500,000" before the currency
        // word.
        salaryHolder.amount.setText(NumberFormat.getNumberInstance(Locale.US).format(((ItemFactor.Salery) list.get(i)).amount) + " تومان");
        // The shared layout has an image slot that this list never shows, so it is hidden on every
        // bind, including recycled rows.
        salaryHolder.image.setVisibility(View.GONE);
        // Clicks go to ActionClickListener kind 1, which only logs.
        salaryHolder.itemView.setOnClickListener(new ActionClickListener(this.listener, (ItemFactor.Salery) list.get(i)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Same row layout as IndexListAdapter. The subtitle view carries the amount.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_two_text_image, viewGroup, false);
        SalaryHolder salaryHolder = new SalaryHolder(inflate);
        salaryHolder.title = (CustomTextView) inflate.findViewById(R.id.tv_title_child_list);
        salaryHolder.amount = (CustomTextView) inflate.findViewById(R.id.tv_subtitle_child_list);
        salaryHolder.image = (ImageView) inflate.findViewById(R.id.image_child_list);
        return salaryHolder;
    }

    @Override
    public final int getItemCount() {
        // items must be set before the list is shown, and an empty list shows no rows.
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // A row's id is its position.
        return i;
    }
}
