/*
 * Keeps a BarcodeView's surfaceSize in step with its SurfaceHolder: each size change stores the
 * new size and calls updatePreview, and destruction clears it.
 */
package app.wrapper;

import android.util.Log;
import android.view.SurfaceHolder;

import com.journeyapps.barcodescanner.BarcodeView;

public final class PreviewSurfaceCallback implements SurfaceHolder.Callback {

    public final BarcodeView barcodeView;

    public PreviewSurfaceCallback(BarcodeView barcodeView) {
        this.barcodeView = barcodeView;
    }

    /**
     * Nothing is needed here because Android calls surfaceChanged at least once after
     * surfaceCreated.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // We're changing the size of the surface
        if (holder == null) {
            Log.e("h", "*** WARNING *** surfaceChanged() gave us a null surface!");
            return;
        }
        barcodeView.surfaceSize = new Resolution(width, height);
        barcodeView.updatePreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        barcodeView.surfaceSize = null;
    }
}
