/*
 * Stand-in for Google Play services' location APIs, which need the Play services host program these
 * machines lack. The fused provider hands on to android.location.LocationManager (GPS, else network);
 * the settings check succeeds when such a provider is on, and otherwise asks for the location
 * settings screen.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public final class LocationServices {

    public static final Api<Object> API = new Api<>("LocationServices.API");
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
    public static final SettingsApi SettingsApi = new SettingsApi();

    private LocationServices() {
    }

    static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    static String provider(LocationManager manager) {
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        return manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
    }

    /** The fused location provider. */
    public static final class FusedLocationProviderApi {
        private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

        @SuppressWarnings("MissingPermission")
        public Location getLastLocation(GoogleApiClient client) {
            LocationManager manager = manager(client);
            // Takes the platform's last fix, GPS first, unlike the fused provider, which blends
            // sources.
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        @SuppressWarnings("MissingPermission")
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            LocationManager manager = manager(client);
            String provider = provider(manager);
            if (provider == null) {
                return new PendingResult<>(new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED));
            }
            android.location.LocationListener platform = listener::onLocationChanged;
            synchronized (listeners) {
                listeners.put(listener, platform);
            }
            // Only the interval is passed on; fastest interval and priority are ignored, unlike
            // Play services.
            manager.requestLocationUpdates(provider, request.getInterval(), 0f, platform, Looper.getMainLooper());
            return new PendingResult<>(new Status(LocationSettingsStatusCodes.SUCCESS));
        }

        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener platform;
            synchronized (listeners) {
                platform = listeners.remove(listener);
            }
            if (platform != null) {
                manager(client).removeUpdates(platform);
            }
            return new PendingResult<>(new Status(LocationSettingsStatusCodes.SUCCESS));
        }
    }

    /** The location settings check. */
    public static final class SettingsApi {
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            // Ignores the request: any enabled GPS or network provider passes, whatever priority
            // was asked.
            if (provider(manager(client)) != null) {
                return new PendingResult<>(new LocationSettingsResult(new Status(LocationSettingsStatusCodes.SUCCESS)));
            }
            // Offers the system settings screen, where Play services' resolution shows its own
            // switch-on dialog.
            PendingIntent settings = PendingIntent.getActivity(client.getContext(), 0,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            return new PendingResult<>(new LocationSettingsResult(
                    new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is off", settings)));
        }
    }
}
