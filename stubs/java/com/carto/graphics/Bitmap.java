/* Stand-in for the Carto/Neshan map SDK's bitmap: wraps an Android bitmap. */
package com.carto.graphics;

public class Bitmap {
    private final android.graphics.Bitmap androidBitmap;

    public Bitmap(android.graphics.Bitmap androidBitmap) {
        this.androidBitmap = androidBitmap;
    }

    public android.graphics.Bitmap getAndroidBitmap() {
        return androidBitmap;
    }
}
