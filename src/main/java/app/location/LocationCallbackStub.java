/*
 * Receives location callbacks from the remote service over Binder and forwards them to the
 * listener holder's Handler. Transaction 1 carries a LocationResult and transaction 2 carries a
 * LocationAvailability. Each payload is wrapped in a LocationEvent whose type, 0 or 1, later tells
 * dispatch which callback method to call. Posting through the Handler moves delivery off the
 * Binder thread and onto the holder's looper.
 */
package app.location;

import android.os.Handler;
import android.os.Parcel;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackStub extends ipc.BinderStub implements locationapi.LocationCallbackBinder {
    public static final int TRANSACTION_CODE;

    static {
        TRANSACTION_CODE = 0;
    }

    public final ListenerHolder listenerHolder;

    public LocationCallbackStub(ListenerHolder holder) {
        super("com.google.android.gms.location.ILocationCallback", 1);
        this.listenerHolder = holder;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel) {
        LocationEvent event;
        ListenerHolder holder = this.listenerHolder;
        if (code == 1) {
            event = new LocationEvent((LocationResult) ParcelHelper.createFromParcel(parcel, LocationResult.CREATOR), 0 /*location result*/);
        } else if (code != 2) {
            return false;
        } else {
            event = new LocationEvent((LocationAvailability) ParcelHelper.createFromParcel(parcel, LocationAvailability.CREATOR), 1 /*location availability*/);
        }
        Handler handler = holder.a;
        // The message uses what = 1 and carries the event as its obj.
        handler.sendMessage(handler.obtainMessage(1, event));
        return true;
    }
}
