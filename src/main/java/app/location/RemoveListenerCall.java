/*
 * Unregisters a MapActivity's location listener as an API call whose result is a Status. doExecute
 * builds a key from the listener and its type name, then removes the matching LocationListenerStub
 * from the registry's map. It clears the stub's holder field under the stub's lock. It then sends
 * the service a LocationUpdateData that has 2 as its first argument and refers to the stub. If no
 * stub is stored under the key, nothing is sent.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;
import com.telvovio.telvovio_user.ui.MapActivity;

import connection.ServiceConnector;
import listeners.ListenerRegistry;
import locationapi.LocationChangeListener;
import locationapi.ResultForwarder;

import java.util.HashMap;

public final class RemoveListenerCall extends StatusResultCall {

    public final LocationChangeListener listener;

    public RemoveListenerCall(GoogleApiClient apiClient, MapActivity activity) {
        super(apiClient);
        this.listener = activity;
    }

    @Override
    public final void doExecute(com.google.android.gms.common.api.d_2 dVar) throws RemoteException {
        LocationClient client = (LocationClient) dVar;
        LocationChangeListener listener1 = this.listener;
        String str = LocationChangeListener.class.getSimpleName();
        // A null listener or an empty type fails here, before the registry is touched.
        Preconditions.checkNotNull(listener1, "Listener must not be null");
        Preconditions.checkNotEmpty(str, "Listener type must not be empty");
        // The key is built from the same simple class name that LocationUpdatesCall passes when it
        // registers.
        com.google.android.gms.common.api.internal.n_2 listenerKey = new com.google.android.gms.common.api.internal.n_2(listener1, str);
        ResultForwarder forwarder = new ResultForwarder(this, 2);

        ListenerRegistry registry = client.registry;
        ((ServiceConnector) registry.client).ensureConnected();
        // Holding the map lock makes the removal and the following service request one step for
        // other threads that use the same map.
        synchronized ((HashMap) registry.listeners) {
            LocationListenerStub stub = (LocationListenerStub) ((HashMap) registry.listeners).remove(listenerKey);
            // An entry that is already gone, or was never added, leaves the service untouched.
            if (stub != null) {
                synchronized (stub) {
                    // Clearing b under the stub lock pairs with LocationListenerStub.onTransact,
                    // which posts its events while holding the same lock.
                    stub.listenerHolder.b = null;
                }
                ((ServiceConnector) registry.client).service().requestLocationUpdates(new LocationUpdateData(2, null, stub, null, null, forwarder));
            }
        }
    }
}
