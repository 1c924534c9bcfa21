/*
 * Routes scanner messages to a BarcodeView, with the type fixed at construction choosing which
 * message ids are understood. Type 0 handles decode outcomes: a success closes the camera session
 * of the CameraInstance reached through the view's C, releases its StateLock and posts a
 * ResultRunnable to its handler, while candidate points are queued on the ViewfinderView. Any
 * other type computes preview rectangles on the view, reports camera errors and calls
 * onPreviewStopped, all through the view's ScanCallbacks.
 */
package app.wrapper;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import camera.DisplayConfig;
import camera.ScalingStrategy;

import com.google.android.gms.internal.measurement.q0;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.telvovio.telvovio_user.R;

import decoding.DetectedPoint;

import java.util.List;

import tasks.StateLock;

public final class BarcodeMessageHandler implements Handler.Callback {

    public final BarcodeView barcodeView;
    public final int type;

    public BarcodeMessageHandler(BarcodeView barcodeView, int type) {
        this.type = type;
        this.barcodeView = barcodeView;
    }


    @Override
    public boolean handleMessage(Message message) {
        switch (this.type) {
            case 0:
                BarcodeView view = barcodeView;
                if (message.what == R.id.zxing_decode_succeeded) {
                    ScanResultHolder result = (ScanResultHolder) message.obj;
                    if ((result != null) && (view.C != null) &&
                            (view.B != 1)) {
                        q0 resultCallback = view.C;
                        // The casts expect C's c field to be a TaggedWrapper whose target is a
                        // CameraInstance; any other type throws ClassCastException here.
                        TaggedWrapper taggedWrapper = (TaggedWrapper) resultCallback.c;
                        ((CameraInstance) taggedWrapper.target).cameraController.cameraSession.close();

                        // Checking locked and releasing inside one synchronized block keeps other
                        // code that locks on the same object from changing it in between; the
                        // session is closed before this and the result posted only after.
                        StateLock sync = ((CameraInstance) taggedWrapper.target).stateLock;
                        synchronized (sync) {
                            if (sync.locked) {
                                sync.release();
                            }
                        }

                        ((CameraInstance) taggedWrapper.target).handler.post(new ResultRunnable(0, taggedWrapper, result));

                        // With B at 2, clearing C and setting B to 1 makes the checks above and in
                        // the points branch skip every later success and point message.
                        if (view.B == 2) {
                            view.C = null;
                            view.B = 1;
                            view.i();
                        }
                    }

                    return true;
                } else if (message.what == R.id.zxing_decode_failed) {

                    return true;
                } else if (message.what == R.id.zxing_possible_result_points) {
                    List<DetectedPoint> resultPoints = (List<DetectedPoint>) message.obj;
                    if ((view.C != null) && (view.B != 1)) {
                        q0 target1 = view.C;
                        for (DetectedPoint point : resultPoints) {
                            ViewfinderView viewfinder = ((DecoratedBarcodeView) target1.d).c;
                            // keep at most 20 pending points
                            if (viewfinder.h.size() < 20) {
                                viewfinder.h.add(point);
                            }
                        }
                    }

                    return true;
                }
                return false;
            default:
                view = barcodeView;
                ScanCallbacks scanCallbacks2 = view.z;
                boolean success1 = false;
                if (message.what == R.id.zxing_preview_scaling_size) {
                    Resolution resolution2 = (Resolution) message.obj;
                    // o is stored before the check below, so the exception fires only when the
                    // message carried null or l is unset; p, r and s are cleared first.
                    view.o = resolution2;
                    if (view.n != null) {
                        if ((view.o == null) || (view.l == null)) {
                            view.s = null;
                            view.r = null;
                            view.p = null;
                            throw new IllegalStateException("containerSize or previewSize is not set yet");
                        }
                        int previewWidth2 = view.o.width;
                        int previewHeight2 = view.o.height;
                        Resolution surfaceSize7 = view.n;
                        int surfaceWidth2 = surfaceSize7.width;
                        int surfaceHeight2 = surfaceSize7.height;
                        DisplayConfig displayConfig = view.l;
                        Rect rect22 = ((ScalingStrategy) displayConfig.scalingStrategy).scalePreview(view.o, (Resolution) displayConfig.viewfinderSize);
                        // An empty scaled rectangle skips all of the following and leaves p, r and
                        // s as they were, though layout and preview updates still run.
                        if(rect22.width() > 0 && rect22.height() > 0) {
                            view.p = rect22;
                            Rect surfaceRect1 = new Rect(0, 0, surfaceWidth2, surfaceHeight2);
                            Rect intersection1 = new Rect(surfaceRect1);
                            Rect framingRect = view.p;
                            // Rect.intersect leaves the copy unchanged when the rectangles do not
                            // overlap.
                            intersection1.intersect(framingRect);

                            if (view.t != null) {
                                // Centers t in the clipped area: for 1080x1920 and t of 600x400
                                // the margins are 240 and 760; Math.max stops a larger t from
                                // growing it.
                                int horizontalMargin = Math.max(0, (intersection1.width() - view.t.width) / 2);
                                int verticalMargin = Math.max(0, (intersection1.height() - view.t.height) / 2);
                                intersection1.inset(horizontalMargin, verticalMargin);
                            } else {
                                // Insets by u times the shorter side, then squares a tall area:
                                // 1000x1600 with u 0.1 becomes 800x1400, then 800x800 after 300
                                // off top and bottom.
                                int minDimension = (int) (Math.min(intersection1.width() * view.u, intersection1.height() * view.u));
                                intersection1.inset(minDimension, minDimension);
                                if (intersection1.height() > intersection1.width()) {
                                    intersection1.inset(0, (intersection1.height() - intersection1.width()) / 2);
                                }
                            }
                            view.r = intersection1;
                            Rect frameInPreview1 = new Rect(view.r);
                            frameInPreview1.offset(-rect22.left, -rect22.top);
                            // Shifts r into the scaled rectangle's coordinates and scales by o
                            // over its size; with that rectangle at 0,0,1080,1440, o 540x720 and r
                            // 100,200,500,600, s is 50,100,250,300.
                            view.s = new Rect(frameInPreview1.left * previewWidth2 / rect22.width(), frameInPreview1.top * previewHeight2 / rect22.height(), frameInPreview1.right * previewWidth2 / rect22.width(), frameInPreview1.bottom * previewHeight2 / rect22.height());

                            // Integer division can collapse s to zero width or height; then r and
                            // s are dropped and onPreviewReady is not called.
                            if((view.s.width() <= 0) || (view.s.height() <= 0)) {
                                view.s = null;
                                view.r = null;
                                Log.w("h", "Preview frame is too small");
                            }
                            else {
                                scanCallbacks2.onPreviewReady();
                            }
                        }

                        view.requestLayout();
                        view.updatePreview();
                    }


                    success1 = true;
                } else if (message.what == R.id.zxing_camera_error) {
                    Exception error2 = (Exception) message.obj;
                    // Only acted on while b is set; this branch and the next leave the result
                    // false, so the Handler treats them as not handled.
                    if (view.b != null) {
                        view.g();
                        scanCallbacks2.onError(error2);
                    }
                } else if(message.what == 2131297179) {
                    scanCallbacks2.onPreviewStopped();
                }

                return success1;
        }
    }
}
