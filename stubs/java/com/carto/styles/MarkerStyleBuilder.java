/* Stand-in for the Carto/Neshan map SDK's marker style builder. */
package com.carto.styles;

import com.carto.graphics.Bitmap;

public class MarkerStyleBuilder {
    private float size = 20f;
    private Bitmap bitmap;

    public void setSize(float size) {
        this.size = size;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public MarkerStyle buildStyle() {
        return new MarkerStyle(size, bitmap);
    }
}
