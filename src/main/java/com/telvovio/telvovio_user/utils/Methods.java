/*
 * The instance methods need the Context given at construction for system services and toasts,
 * while the static ones are plain helpers. The date helpers expect a timestamp whose first 16
 * characters follow the pattern yyyy-MM-dd?HH:mm.
 */
package com.telvovio.telvovio_user.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import java.util.Locale;

/** Shared checks and formatting: network state, mobile numbers, logging and Shamsi dates. */
public class Methods {

    private final Context context;

    public Methods(Context context) {
        this.context = context;
    }

    public static void LogCat(String message) {
        Log.d("Telvovio", message);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null from either the service or getActiveNetworkInfo, which means no active network,
        // counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A mobile number is 11 digits starting with 09. */
    public boolean isPhoneValid(String mobile) {
        // matches needs the whole string to fit, so "09123456789" passes, while "+989123456789"
        // and a number with spaces fail.
        return mobile != null && mobile.matches("09\\d{9}");
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** "2024-05-01T10:20:30Z" or "2024-05-01 10:20:30" as the Shamsi date, "1403/02/12". */
    public static String getShamsiDateFromTimeStamp(String timeStamp) {
        // Year, month and day are read at fixed positions 0–3, 5–6 and 8–9, and the separators are
        // ignored. A shorter string throws StringIndexOutOfBoundsException, and non-digits throw
        // NumberFormatException.
        int[] j = toShamsi(Integer.parseInt(timeStamp.substring(0, 4)), Integer.parseInt(timeStamp.substring(5, 7)),
                Integer.parseInt(timeStamp.substring(8, 10)));
        return String.format(Locale.US, "%04d/%02d/%02d", j[0], j[1], j[2]);
    }

    /** The time of day of the same timestamp, "10:20". */
    public static String getShamsiTimeFromTimeStamp(String timeStamp) {
        // Takes characters 11 to 15, so the seconds and any zone are dropped and the time is not
        // shifted.
        return timeStamp.substring(11, 16);
    }

    /** Converts a Gregorian date to the Shamsi (Jalali) calendar. */
    static int[] toShamsi(int gy, int gm, int gd) {
        int[] monthDays = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        // For 2024-05-01, gy2 is 2025 and days is 355666 + 738760 + 507 − 21 + 6 + 1 + 120 =
        // 1095039.
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + monthDays[gm - 1];
        // 1095039 / 12053 is 90, so jy = −1595 + 2970 = 1375, and the remainder left in days is
        // 10269.
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        // 10269 / 1461 is 7, so jy becomes 1403 and days becomes 42.
        jy += 4 * (days / 1461);
        days %= 1461;
        // Above 365 more years are added: days 400 gives jy + 1 and days 34.
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        // Days 0 to 185 fall in months 1 to 6 of 31 days each, and the rest in 30-day months from
        // 7 on. For days 42 this gives month 2 and day 12, so 1403/02/12.
        int jm = days < 186 ? 1 + (int) (days / 31) : 7 + (int) ((days - 186) / 30);
        int jd = 1 + (int) (days < 186 ? days % 31 : (days - 186) % 30);
        return new int[]{(int) jy, jm, jd};
    }
}
