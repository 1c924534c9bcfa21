/*
 * Handles clicks on a DetailViewHolder row and picks its action by kind. Kind 0 toggles the
 * details panel and swaps the arrow's background. Kind 1 opens ShowPictureActivity for the
 * holder's current url. Kind 2 and every other kind switch between the title panel and the summary
 * panel, swapping two colors across the text and star views. Each branch casts the adapter's
 * context to BaseActivity, so the adapter must hold an activity of that type.
 */
package app.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telvovio.telvovio_user.ui.ShowPictureActivity;
import androidx.core.content.ContextCompat;
import base.BaseActivity;

public final class DetailClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewTypeAdapter owner;
    public final DetailViewHolder holder;

    public DetailClickListener(ViewTypeAdapter owner, DetailViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BaseActivity context = (BaseActivity) owner.context;
                View detailsPanel = holder.detailsPanel;
                View arrowLayout =  holder.arrowLayout;
                // Visibility is the only toggle state: GONE means collapsed, so a tap expands the
                // panel and sets the matching arrow drawable, and any other state collapses it.
                if (detailsPanel.getVisibility() == View.GONE) {
                    arrowLayout.setBackground(ContextCompat.getDrawable(context, 2131230819));
                    detailsPanel.setVisibility(View.VISIBLE);
                } else {
                    arrowLayout.setBackground(ContextCompat.getDrawable(context, 2131230828));
                    detailsPanel.setVisibility(View.GONE);
                }
                return;
            }
            case 1: {
                Bundle bundle = new Bundle();
                // The url is read at click time, so it is the last image chosen through
                // ItemClickListener kind 5, not the one present when this listener was made.
                bundle.putString("url", this.holder.url);
                bundle.putString("file", "0");

                Context context = (BaseActivity) owner.context;

                Intent intent = new Intent(context, ShowPictureActivity.class);
                intent.putExtras(bundle);

                context.startActivity(intent);
                return;
            }
            case 2: {
                holder.titleFaPanel.setVisibility(View.VISIBLE);
                holder.summaryPanel.setVisibility(View.GONE);
                TextView titleFaText = holder.titleFaText;
                Context context = (BaseActivity) owner.context;
                // Kind 2 and the default mirror each other: the same two colors swap between the
                // title and star-background pair and the price and star-icon pair, so the
                // highlighted side follows the visible panel.
                titleFaText.setTextColor(context.getColor(2131099697));
                holder.starBackground.setBackgroundColor(context.getColor(2131099697));
                holder.priceText.setTextColor(context.getColor(2131099980));
                holder.starIcon.setBackgroundColor(context.getColor(2131099980));
                return;
            }
            default: {
                holder.titleFaPanel.setVisibility(View.GONE);
                holder.summaryPanel.setVisibility(View.VISIBLE);
                TextView priceText = holder.priceText;
                Context context = (BaseActivity) owner.context;
                priceText.setTextColor(context.getColor(2131099697));
                holder.starIcon.setBackgroundColor(context.getColor(2131099697));
                holder.titleFaText.setTextColor(context.getColor(2131099980));
                holder.starBackground.setBackgroundColor(context.getColor(2131099980));
                return;
            }
        }
    }
}
