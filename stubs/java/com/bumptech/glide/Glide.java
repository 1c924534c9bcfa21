/*
 * Stand-in for Glide (not served by the registries here): with(context).load(url).into(view) hands
 * on to Picasso, which loads the picture the same way.
 */
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public final class Glide {
    private final Context context;

    private Glide(Context context) {
        this.context = context;
    }

    /**
     * Unlike Glide, whose request manager follows the context's lifecycle, nothing here tracks the
     * lifecycle.
     */
    public static Glide with(Context context) {
        return new Glide(context);
    }

    public Request load(String url) {
        return new Request(Picasso.with(context), url);
    }

    /** A picture to load. */
    public static final class Request {
        private final Picasso picasso;
        private final String url;

        Request(Picasso picasso, String url) {
            this.picasso = picasso;
            this.url = url;
        }

        public void into(ImageView view) {
            picasso.load(url).into(view);
        }
    }
}
