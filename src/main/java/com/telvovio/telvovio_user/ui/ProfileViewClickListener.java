/*
 * Click handler that toggles a LinearLayout between shown and collapsed.
 */
package com.telvovio.telvovio_user.ui;

import android.view.View;
import android.widget.LinearLayout;

public final class ProfileViewClickListener implements View.OnClickListener {

    public final int mode;
    public final LinearLayout layout;

    public ProfileViewClickListener(LinearLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (mode) {
            case 0:
                // Both branches behave the same: VISIBLE becomes GONE, and GONE or INVISIBLE
                // becomes VISIBLE, so the mode value does not change the result.
                layout.setVisibility(layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;

            default:
                layout.setVisibility(layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
