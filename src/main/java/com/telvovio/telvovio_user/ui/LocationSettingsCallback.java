/*
 * Reacts to a location settings check on behalf of a MapActivity by reading the status code of the
 * result. On success it stores the fused provider's last known location in the activity's
 * lastLocation, using the activity's apiClient, but only when fine location permission is granted.
 * When the check reports a resolvable problem, it starts the supplied resolution screen through
 * the activity with request code 1, so the user's answer comes back through that activity's
 * activity-result handling.
 */
package com.telvovio.telvovio_user.ui;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.Status;
import androidx.core.content.ContextCompat;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResult;

/**
 * Handles the result of a location settings check for MapActivity.
 */
public final class LocationSettingsCallback {

    public final MapActivity activity;

    public LocationSettingsCallback(MapActivity activity) {
        this.activity = activity;
    }

    /**
     * Status values other than 0 and 6 do nothing.
     */
    public final void onLocationSettingsResult(LocationSettingsResult result) {
        Status status = result.getStatus();
        switch (status.getStatusCode()) {
            case 0:
                // Zero from checkSelfPermission is PackageManager.PERMISSION_GRANTED; without the
                // grant, lastLocation is left unchanged.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    // The fused provider can return null when no location is known yet, so
                    // lastLocation may become null here.
                    activity.lastLocation = LocationServices.FusedLocationApi.getLastLocation(activity.apiClient);
                    break;
                }
                break;
            case 6:
                // Status 6: the user can resolve the settings problem
                try {
                    PendingIntent pendingIntent = status.getResolution();
                    // A status without a resolution intent falls through and nothing is shown; a
                    // SendIntentException from starting it is swallowed the same way.
                    if (pendingIntent != null) {
                        activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1, null, 0, 0, 0);
                        break;
                    }
                } catch (IntentSender.SendIntentException e) {
                }
                break;
        }
    }
}
