/*
 * Wraps one private SharedPreferences file named "telvovio_user". Every setter writes with apply,
 * so the value is in memory at once and reaches disk in the background. Every getter falls back to
 * "" or false for a missing key.
 */
package com.telvovio.telvovio_user.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The saved session and settings, under the keys Constant names. */
public class SharePref {

    private final SharedPreferences prefs;

    public SharePref(Context context) {
        prefs = context.getSharedPreferences("telvovio_user", Context.MODE_PRIVATE);
    }

    /** Saves the logged-in user; empty values log the user out. */
    public void setSharedPreferences(String mobile, String id, String token) {
        // The three values go in one edit, so they are saved together. The token is stored under
        // SHARED_PREF_PASSWORD, the same key getToken reads.
        prefs.edit().putString(Constant.SHARED_PREF_MOBILE, mobile).putString(Constant.SHARED_PREF_LOGIN, id)
                .putString(Constant.SHARED_PREF_PASSWORD, token).apply();
    }

    public String getMobile() {
        return prefs.getString(Constant.SHARED_PREF_MOBILE, "");
    }

    public String getToken() {
        return prefs.getString(Constant.SHARED_PREF_PASSWORD, "");
    }

    /**
     * Returns "" until a car index has been saved.
     */
    public String getCar() {
        return prefs.getString(Constant.SHARED_PREF_CAR, "");
    }

    public void setCar(String index) {
        prefs.edit().putString(Constant.SHARED_PREF_CAR, index).apply();
    }

    public boolean getGuid() {
        return prefs.getBoolean(Constant.SHARED_PREF_GUID, false);
    }

    public void setGuid(boolean shown) {
        prefs.edit().putBoolean(Constant.SHARED_PREF_GUID, shown).apply();
    }

    /**
     * Returns a boxed Boolean that is never null, since getBoolean gives a primitive.
     */
    public Boolean getGuidProfile() {
        return prefs.getBoolean(Constant.SHARED_PREF_GUID_PROF, false);
    }

    public void setGuidProf(Boolean shown) {
        prefs.edit().putBoolean(Constant.SHARED_PREF_GUID_PROF, shown).apply();
    }

    public void setNotifMessage(String sound) {
        prefs.edit().putString(Constant.SHARED_PREF_NOTIF_MESSAGE, sound).apply();
    }

    public void setVibrateMessage(String vibrate) {
        prefs.edit().putString(Constant.SHARED_PREF_VIBRATE_MESSAGE, vibrate).apply();
    }
}
