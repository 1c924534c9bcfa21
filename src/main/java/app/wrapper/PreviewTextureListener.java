/*
 * Feeds TextureView size events to a ScannerPreview by storing the size as its surfaceSize and
 * calling updatePreview; frame updates are ignored.
 */
package app.wrapper;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public final class PreviewTextureListener implements TextureView.SurfaceTextureListener {

    public final ScannerPreview preview;

    public PreviewTextureListener(ScannerPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first size goes through the same path as later changes, so the preview updates as
        // soon as the texture exists.
        onSurfaceTextureSizeChanged(surface, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        preview.surfaceSize = new Resolution(width, height);

        preview.updatePreview();
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }
}
