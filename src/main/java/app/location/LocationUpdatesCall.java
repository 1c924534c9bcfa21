/*
 * Registers a MapActivity for location updates as an API call whose result is a Status. doExecute
 * wraps the activity in a ListenerHolder bound to the calling thread's Looper. It then passes the
 * request, the holder and a ResultForwarder for this call to the client's listener registry.
 */
package app.location;

import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.H_2;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationRequest;
import com.telvovio.telvovio_user.ui.MapActivity;

import connection.ServiceConnector;
import locationapi.LocationChangeListener;
import locationapi.ResultForwarder;

public final class LocationUpdatesCall extends StatusResultCall {
    public final LocationRequest locationRequest;
    public final MapActivity activity;

    public LocationUpdatesCall(H_2 apiClient, LocationRequest locationRequest, MapActivity activity) {
        super(apiClient);
        this.locationRequest = locationRequest;
        this.activity = activity;
    }

    @Override
    public final void doExecute(com.google.android.gms.common.api.d_2 dVar) throws RemoteException {
        LocationClient client = (LocationClient) dVar;
        // Wraps this call so the registry's outcome can be routed back to it.
        ResultForwarder forwarder = new ResultForwarder(this, 2);


        LocationRequest locationRequest1 = this.locationRequest;


        // The holder posts events through this thread's looper, so a thread with no prepared
        // Looper fails here, with this message, instead of later.
        Preconditions.l(Looper.myLooper() != null, "Can't create handler inside thread that has not called Looper.prepare()");

        // The type string is the listener interface's simple name, the same one RemoveListenerCall
        // uses to build its lookup key.
        String str = LocationChangeListener.class.getSimpleName();
        ListenerHolder holder = ServiceConnector.createListenerHolder(Looper.myLooper(), activity,
                str);

        // The registry lock keeps this registration from interleaving with other changes made to
        // the same registry.
        synchronized (client.registry) {
            client.registry.requestUpdates(locationRequest1, holder, forwarder);
        }
    }
}
