/*
 * Shows a list of factors, one row per entry. Each row shows the service name and the amount
 * before discount, and taps go to the shared listener. The factors list must be set and must hold
 * ItemFactor objects before the list is drawn, because getItemCount and binding read it directly.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.items.ItemFactor;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import callbacks.ActivityResultAdapter;

public final class FactorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList factors;
    public ActivityResultAdapter listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TextPairHolder textPairHolder = (TextPairHolder) holder;
        textPairHolder.name.setText(((ItemFactor) this.factors.get(i)).service.name);
        TextView textView = textPairHolder.price;
        // Locale.US gives Latin digits with comma grouping whatever the device locale is, so
        // 1500000 is shown as 1,500,000.
        textView.setText(NumberFormat.getNumberInstance(Locale.US).format(((ItemFactor) this.factors.get(i)).amount_without_discount) + "");
        // A new listener is built on every bind, so a recycled row never keeps the item from its
        // earlier position.
        textPairHolder.itemView.setOnClickListener(new ItemClickListener(3, this.listener, (ItemFactor) this.factors.get(i)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text_pair, viewGroup, false);
        TextPairHolder textPairHolder = new TextPairHolder(inflate);
        textPairHolder.name = (TextView) inflate.findViewById(R.id.tv_title_child_list);
        textPairHolder.price = (TextView) inflate.findViewById(R.id.tv_subtitle_child_list);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_details);
        return textPairHolder;
    }

    @Override
    public final int getItemCount() {
        return this.factors.size();
    }

    /**
     * Ids equal positions, so an item's id changes when rows are inserted or removed above it.
     */
    @Override
    public final long getItemId(int i) {
        return i;
    }
}
