/*
 * Wraps raw image bytes and their size in a BrandSelectCallback, keeps sensor orientation and
 * rotation alongside, and rejects data shorter than width times height.
 */
package app.wrapper;

import android.graphics.Rect;

public final class Frame {

    public final BrandSelectCallback luminance;

    public final int sensorOrientation;
    public final int rotation;
    public boolean flipped;
    public Rect cropRect;

    public Frame(byte[] imageData, int width, int height, int sensorOrientation, int rotation) {
        this.luminance = new BrandSelectCallback(imageData, width, height);

        this.rotation = rotation;
        this.sensorOrientation = sensorOrientation;

        // A 640x480 frame needs at least 307200 bytes; longer arrays pass.
        if (width * height > imageData.length) {
            throw new IllegalArgumentException("Image data does not match the resolution. "
                    + width + "x" + height + " > " + imageData.length);
        }
    }

}
