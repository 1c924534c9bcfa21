/*
 * Carries one location update from a Binder stub to the listener it is dispatched to. The event
 * type chosen by the stub selects the branch. Type 0 delivers a LocationResult and type 1 a
 * LocationAvailability to a LocationCallback. Any other type, such as the 2 used by
 * LocationListenerStub, treats the payload as a Location and the listener as a MapActivity. That
 * branch stores the coordinates, recentres and marks the map, and then submits a
 * RemoveListenerCall for the activity.
 */
package app.location;

import android.location.Location;
import android.os.Parcelable;

import com.google.android.gms.common.api.internal.H_2;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.telvovio.telvovio_user.ui.MapActivity;
import com.telvovio.telvovio_user.utils.Constant;

import locationapi.LocationChangeListener;

import org.neshan.common.model.LatLng;

public final class LocationEvent {
    public final Parcelable payload;
    public final int eventType;

    public LocationEvent(Parcelable parcelable, int eventType) {
        this.eventType = eventType; // call type
        this.payload = parcelable;
    }

    /**
     * The object must be of the type that its branch casts to, or a ClassCastException is thrown.
     */
    public final void dispatch(Object object) {
        switch (this.eventType) {
            case 0 /*location result*/:
                ((locationapi.LocationCallback) object).onLocationResult((LocationResult) this.payload);
                return;
            case 1 /*location availability*/:
                ((locationapi.LocationCallback) object).onLocationAvailability((LocationAvailability) this.payload);
                return;
            default:
                LocationChangeListener listener = ((LocationChangeListener) object);
                Location location = ((Location) this.payload);
                // This cast is unconditional, so in the default branch the listener must be a
                // MapActivity.
                MapActivity activity = (MapActivity) listener;
                // A null location skips the map updates but still reaches the removal step below.
                if (location != null) {
                    activity.getClass();
                    MapActivity.userLatitude = location.getLatitude();
                    MapActivity.userLongitude = location.getLongitude();
                    // Copying the coordinates into Constant makes the same values readable through
                    // that class's static fields.
                    Constant.LAT_USER = MapActivity.userLatitude;
                    Constant.LNG_USER = MapActivity.userLongitude;

                    activity.onLocationFound();
                    activity.mapView.moveCamera(
                            new LatLng(MapActivity.userLatitude, MapActivity.userLongitude),
                            0.0F);
                    activity.mapView.setZoom((float) 15.0, 0.0F);
                    activity.markUserLocation(new LatLng(MapActivity.userLatitude, MapActivity.userLongitude));
                    activity.updateUserLocation(MapActivity.userLatitude, MapActivity.userLongitude);
                }
                // Removal runs only when g() returns true; otherwise the listener stays
                // registered.
                if (activity.googleApiClient.g()) {
                    H_2 apiClient = activity.googleApiClient;
                    locationapi.LocationApis.fusedApi.getClass();
                    RemoveListenerCall removeCall = new RemoveListenerCall(apiClient, activity);
                    apiClient.i(removeCall);
                }
        }
    }
}
