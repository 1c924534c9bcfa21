package com.telvovio.telvovio_user.ui;

import android.view.View;

/**
 * Click listener that performs no action for any mode.
 */
public final class PlaceholderClickListener implements View.OnClickListener {

    public final int mode;

    /**
     * Any mode is accepted and stored. Every mode behaves the same, because onClick does nothing.
     */
    public PlaceholderClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored.
    }
}
