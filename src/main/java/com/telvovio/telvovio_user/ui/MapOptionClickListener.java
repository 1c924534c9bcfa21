/*
 * Forwards each click to a new MapClickListener in mode 17, so this button and that mode run the
 * same code.
 */
package com.telvovio.telvovio_user.ui;

import android.view.View;

/** The map's confirm-offer button: the chosen offer's details open, as MapClickListener 17 shows them. */
public final class MapOptionClickListener implements View.OnClickListener {
    public final MapActivity activity;

    public MapOptionClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new MapClickListener(activity, 17).onClick(view);
    }
}
