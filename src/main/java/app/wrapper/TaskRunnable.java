package app.wrapper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import camera.AutoFocusTask;
import camera.AutoFocusWorker;

import com.journeyapps.barcodescanner.BarcodeView;
import com.telvovio.telvovio_user.ui.CharckProductCardCallback;
import com.telvovio.telvovio_user.ui.CharckProductCardClickListener;
import com.telvovio.telvovio_user.ui.CharkhServiceCallback;
import com.telvovio.telvovio_user.ui.DelayedTask;
import com.telvovio.telvovio_user.ui.HomeResultCallback;
import com.telvovio.telvovio_user.ui.MainActivity;
import com.telvovio.telvovio_user.ui.MapActivity;
import com.telvovio.telvovio_user.ui.MapActivityReceiver;
import com.telvovio.telvovio_user.ui.MapControlListener;
import com.telvovio.telvovio_user.ui.MapResultListener;
import com.telvovio.telvovio_user.ui.MasrafiProductCardActivity;
import com.telvovio.telvovio_user.ui.MasrafiProductCardClickListener;
import com.telvovio.telvovio_user.ui.OilProductCardActivity;
import com.telvovio.telvovio_user.ui.OilProductCardClickListener;
import com.telvovio.telvovio_user.ui.OilServiceCallback;
import com.telvovio.telvovio_user.ui.ProductCardClickListener;
import com.telvovio.telvovio_user.ui.ResultCallbacks;
import com.telvovio.telvovio_user.ui.ServiceCatCallback;
import com.telvovio.telvovio_user.ui.ServiceCategoryListener;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;

import compat.RecreateCallbacks;
import compat.RecreateHelper;

import emoji.EmojiMetadata;

import fonts.FontResult;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

import loader.MetadataCallback;

import org.neshan.mapsdk.MapView$9;

import tasks.PairedTask;

import typeface.TypefaceFactory;

/**
 * One Runnable whose action is picked by kind. target must match the type that case casts to, or
 * run throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ScannerPreview.refresh((BarcodeView) ((TaggedWrapper) target).target);
                break;
            case 1:
                AutoFocusWorker worker = ((AutoFocusTask) target).worker;
                // busy is cleared first, so resume sees the worker as idle.
                worker.busy = false;
                worker.resume();
                break;
            case 2:
                Activity activity = (Activity) target;
                // Activities that are already finishing are not recreated.
                if (!activity.isFinishing()) {
                    Handler handler = RecreateHelper.handler;
                    Method recreateAfterResume = RecreateHelper.recreateMethod;
                    int version = Build.VERSION.SDK_INT;
                    if (version >= 28) {
                        activity.recreate();
                    } else {
                        // On Android v28 and up, we don't use the reflection strategy at all
                        try {
                            boolean needsWorkaround = false;
                            // SDK 26 and 27 require the reflected recreate method. Without it, the
                            // exception reaches the catch and a plain recreate runs.
                            if (version == 26 || version == 27) {
                                if (recreateAfterResume == null) {
                                    throw new RuntimeException();
                                }
                                needsWorkaround = true;
                            }

                            // At least one stop method must be resolved; otherwise the code falls
                            // back.
                            if (RecreateHelper.stopMethod == null && RecreateHelper.altStopMethod == null) {
                                throw new RuntimeException();
                            }

                            // Both values are read reflectively from the activity; a null for
                            // either falls back to a plain recreate.
                            Object activityThread = RecreateHelper.activityThreadField.get(activity);
                            if (activityThread == null) throw new RuntimeException();
                            Object token = RecreateHelper.tokenField.get(activity);
                            if (token == null) throw new RuntimeException();

                            Application application = activity.getApplication();
                            RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                            // Registered before either task is posted, so the callbacks are in
                            // place when the first task runs.
                            application.registerActivityLifecycleCallbacks(callbacks);

                            // Posted, not run inline; both tasks execute later on
                            // RecreateHelper.handler.
                            handler.post(new PairedTask(1, callbacks, activityThread));

                            try {
                                if (needsWorkaround) {
                                    Boolean isInternal = false;
                                    // The argument count and order must match the reflected method
                                    // exactly, or invoke throws and the catch recreates.
                                    recreateAfterResume.invoke(token, activityThread, null, null, 0, isInternal, null, null, isInternal, isInternal);
                                } else {
                                    activity.recreate();
                                }
                            } finally {
                                // Posted in finally, so it is queued whether or not recreation
                                // throws.
                                handler.post(new PairedTask(2, application, callbacks));
                            }
                        } catch (Throwable e) {
                            // fall back to a plain recreate
                            activity.recreate();
                        }
                    }
                }
                break;
            case 3:
                MapView$9.a((MapView$9) this.target);
                break;
            case 4:
                androidx.activity.l_2 systemBackDispatcher = (androidx.activity.l_2) this.target;
                Runnable runnable = systemBackDispatcher.c;
                // The stored runnable runs once and is then cleared. If it throws, it stays set.
                if (runnable != null) {
                    runnable.run();
                    systemBackDispatcher.c = null;
                }
                break;
            case 5:
                androidx.activity.q_2.a((androidx.activity.q_2) this.target);
                break;
            case 6:
                androidx.emoji2.text.r_2 target = (androidx.emoji2.text.r_2) this.target;
                // target.d guards target.h. With no h, nothing is loaded.
                synchronized (target.d) {
                    if (target.h == null) {
                        return;
                    }
                }

                try {
                    FontResult loaderRequest = target.c();
                    int status = loaderRequest.resultCode;
                    if (status == 2) {
                        synchronized (target.d) {
                        }
                    }

                    // Any non-zero status, including 2, is thrown here and reported through
                    // onFailed below.
                    if (status != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
                    } else {
                        Typeface typeface;
                        EmojiMetadata metadata;
                        MappedByteBuffer buffer;

                        // Each path ends the sections it began: the inner one in finally and the
                        // outer one on success or in the catch.
                        try {
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            Context context = target.a;
                            typeface = TypefaceFactory.impl.createFromFontInfo(context, new FontResult[]{loaderRequest}, 0);
                            buffer = MetadataCallback.mapFile(target.a, loaderRequest.uri);
                            // A missing typeface or buffer is turned into an error so that
                            // onFailed receives it.
                            if (buffer == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }

                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                metadata = new EmojiMetadata(typeface, android.support.v4.media.session.a_2.T(buffer));
                            } finally {
                                Trace.endSection();
                            }

                            Trace.endSection();
                        } catch (Throwable error) {
                            Trace.endSection();
                            throw error;
                        }

                        // Notified under the lock only if h is still set. target.b() runs after
                        // either outcome.
                        synchronized (target.d) {
                            MetadataCallback factory = target.h;
                            if (factory != null) {
                                factory.onLoaded(metadata);
                            }
                        }
                        target.b();
                        return;
                    }
                } catch (Throwable error) {
                    synchronized (target.d) {
                        MetadataCallback factory = target.h;
                        if (factory != null) {
                            factory.onFailed(error);
                        }
                    }
                    target.b();
                    return;
                }
            // Case 6 returns on every path, so nothing falls through to here.
            case 7:
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.target;
                LifecycleRegistry registry = owner.g;
                // ON_PAUSE is dispatched before ON_STOP when both conditions hold. Stop also
                // requires d, which the pause step sets.
                if (owner.c == 0) {
                    owner.d = true;
                    registry.e(androidx.lifecycle.m.ON_PAUSE);
                }
                if (owner.b == 0 && owner.d) {
                    registry.e(androidx.lifecycle.m.ON_STOP);
                    owner.e = true;
                }
                break;
            case 8:
                ((CharckProductCardCallback) this.target).activity.rowX.c();
                break;
            case 9:
                ((CharckProductCardCallback) this.target).activity.rowX.c();
                break;
            case 10:
                ((CharckProductCardClickListener) this.target).activity.rowX.c();
                break;
            case 11:
                ((CharckProductCardClickListener) this.target).activity.rowX.c();
                break;
            case 12:
                ((CharkhServiceCallback) this.target).activity.adapter.c();
                break;

            case 13:
                ((HomeResultCallback) this.target).activity.rowC.c();
                break;
            case 14:
                MainActivity mainActivity = (MainActivity) this.target;
                // currentSize is also the start index into the shared list. Example: 40 of 55
                // loaded gives subList(40, 55); at 55 nothing is added.
                int currentSize = mainActivity.serviceItems.size();
                // load the next page of up to 20 items
                int endIndex = Math.min(currentSize + 20, Constant.arrayList_service_product.size());

                if (currentSize < endIndex) {
                    mainActivity.serviceItems.addAll(Constant.arrayList_service_product.subList(currentSize, endIndex));
                    mainActivity.runOnUiThread(new DelayedTask(mainActivity, 1));
                    Methods.LogCat("Loaded more: " + currentSize + " to " + endIndex);
                } else {
                    Methods.LogCat("No more data to load");
                }
                // Dismissed whether or not items were added.
                if (mainActivity.progressDialog.isShowing()) {
                    mainActivity.progressDialog.dismiss();
                }
                break;
            case 15:
                ((MapControlListener) this.target).activity.mapView.c();
                break;
            case 16:
                ((MapControlListener) this.target).activity.mapView.c();
                break;
            case 17:
                ((MapControlListener) this.target).activity.mapView.c();
                break;
            case 18:
                ((MapResultListener) this.target).activity.mapView.c();
                break;
            case 19:
                MapActivity mapActivity1 = ((MapActivityReceiver) this.target).activity;
                mapActivity1.showMarkers();
                break;
            case 20:
                MapActivity mapActivity2 = ((MapActivityReceiver) this.target).activity;
                mapActivity2.hideMarkers();
                break;
            case 21:
                ((ServiceCategoryListener) this.target).activity.adapter.c();
                break;
            case 22:
                ((MasrafiProductCardClickListener) this.target).activity.adapter.c();
                break;
            case 23:
                ((MasrafiProductCardActivity) ((ResultCallbacks) this.target).target).adapter.c();
                break;
            case 24:
                ((OilServiceCallback) this.target).activity.adapter.c();
                break;
            case 25:
                ((OilProductCardClickListener) this.target).activity.adapter.c();
                break;
            case 26:
                ((OilProductCardActivity) ((ResultCallbacks) this.target).target).adapter.c();
                break;
            case 27:
                ((ServiceCatCallback) this.target).activity.titleText.c();
                break;
            // Any kind not listed above, including negatives, lands here.
            default:
                ((ProductCardClickListener) this.target).activity.adapter.c();
                break;
        }
    }
}
