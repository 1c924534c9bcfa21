/* Stand-in for the Carto/Neshan map SDK's BitmapUtils. */
package com.carto.utils;

import com.carto.graphics.Bitmap;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Bitmap createBitmapFromAndroidBitmap(android.graphics.Bitmap bitmap) {
        return new Bitmap(bitmap);
    }
}
