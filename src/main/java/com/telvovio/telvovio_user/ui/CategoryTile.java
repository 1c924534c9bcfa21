/*
 * Bundles the owning MainActivity with one tile's views and ids. All fields are final, so a tile
 * never changes once it is built.
 */
package com.telvovio.telvovio_user.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tile of the home screen's service categories: its views, its style (type), the service it
 * stands for, the service group, and whether it takes a count (1) or not (0).
 */
public final class CategoryTile {
    /**
     * The home screen the tile belongs to, reachable from any code that holds only the tile.
     */
    public final MainActivity activity;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView label;
    public final int type;
    public final int serviceId;
    public final int groupId;
    /**
     * Holds 1 when the tile takes a count and 0 when it doesn't; no other value is checked here.
     */
    public final int counted;

    public CategoryTile(MainActivity activity, LinearLayout container, ImageView icon, TextView label, int type, int serviceId, int groupId, int counted) {
        this.activity = activity;
        this.container = container;
        this.icon = icon;
        this.label = label;
        this.type = type;
        this.serviceId = serviceId;
        this.groupId = groupId;
        this.counted = counted;
    }
}
