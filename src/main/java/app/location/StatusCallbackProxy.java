/*
 * Binder proxy implementing StatusCallback, built by passing a binder, a descriptor and a mode to
 * its base class.
 */
package app.location;

import android.os.IBinder;

public final class StatusCallbackProxy extends com.google.android.gms.internal.measurement.a_2 implements StatusCallback {
    public StatusCallbackProxy(IBinder iBinder, String descriptor, int mode) {
        super(iBinder, descriptor, mode);
    }
}
