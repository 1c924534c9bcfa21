package com.telvovio.telvovio_user.ui;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.Status;
import androidx.core.content.ContextCompat;
import fusedlocation.LastLocationHelper;
import locationsettings.SettingsResult;

/**
 * Handles the result of a location settings check for MapActivity.
 */
public final class LocationSettingsCallback {

    public final MapActivity activity;

    public LocationSettingsCallback(MapActivity activity) {
        this.activity = activity;
    }

    /**
     * The result is cast to SettingsResult, so any other type throws ClassCastException. Status
     * values other than 0 and 6 do nothing.
     */
    public final void onLocationSettingsResult(com.google.android.gms.common.api.n_2 result) {
        SettingsResult locationSettingsResult = (SettingsResult) result;
        Status status = locationSettingsResult.status;
        switch (status.c) {
            case 0:
                // The last location is read only when the fine-location check returns 0
                // (PERMISSION_GRANTED). Otherwise lastLocation keeps its old value.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    activity.lastLocation = LastLocationHelper.getLastLocation(activity.googleApiClient);
                    break;
                }
                break;
            case 6:
                // Status 6: the user can resolve the settings problem
                try {
                    PendingIntent pendingIntent = status.e;
                    if (pendingIntent != null) {
                        // Request code 1 identifies this reply when it returns to the activity.
                        activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1, null, 0, 0, 0);
                        break;
                    }
                } catch (IntentSender.SendIntentException e) {
                }
                break;
        }
    }
}
