/*
 * Handles clicks on a DetailViewHolder. Kind 0 flips detailsPanel between GONE and VISIBLE, and
 * any other kind performs a click on expandButton so that view's own listener does the work.
 * Unlike DetailClickListener kind 0, it changes no arrow drawable.
 */
package app.list;

import android.view.View;

public final class VisibilityClickListener implements View.OnClickListener {
    public final int kind;
    public final DetailViewHolder holder;

    public VisibilityClickListener(DetailViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                View detailsPanel = this.holder.detailsPanel;
                if (detailsPanel.getVisibility() == View.GONE) {
                    detailsPanel.setVisibility(View.VISIBLE);
                } else {
                    detailsPanel.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                this.holder.expandButton.performClick();
               return;
            }
        }
    }
}
