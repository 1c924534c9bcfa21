/*
 * Binder stub for single-Location callbacks. Transaction 1 carries a Location, which is wrapped in
 * a LocationEvent of type 2 and posted to the listener holder's Handler. As a result,
 * LocationEvent.dispatch takes its MapActivity branch on the holder's looper. Any other code
 * returns false.
 */
package app.location;

import android.location.Location;
import android.os.Handler;
import android.os.Parcel;

import com.google.android.gms.common.api.internal.ListenerHolder;

import locationapi.LocationListenerBinder;

public final class LocationListenerStub extends ipc.BinderStub
        implements LocationListenerBinder {
    public static final int TRANSACTION_CODE;

    static {
        TRANSACTION_CODE = 0;
    }

    /**
     * RemoveListenerCall clears this holder's b field when it unregisters the stub.
     */
    public final ListenerHolder listenerHolder;

    public LocationListenerStub(ListenerHolder holder) {
        super("com.google.android.gms.location.ILocationListener", 1);
        this.listenerHolder = holder;
    }

    @Override
    public final boolean onTransact(int transactionCode, Parcel parcel) {
        if (transactionCode == 1) {
            Location location = (Location) ParcelHelper.createFromParcel(parcel, Location.CREATOR);
            // This is the same lock RemoveListenerCall takes when it clears the holder's b field,
            // so posting an event and clearing the field cannot interleave.
            synchronized (this) {
                LocationEvent eventReceived = new LocationEvent(location,
                        0x02/*Location changed*/);
                Handler handler = listenerHolder.a;
                handler.sendMessage(handler.obtainMessage(1, eventReceived));
            }
            return true;
        } else {
            return false;
        }
    }
}
