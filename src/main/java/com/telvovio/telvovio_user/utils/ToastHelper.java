/*
 * A static short toast for callers that have a Context but no Methods instance.
 */
package com.telvovio.telvovio_user.utils;

import android.content.Context;
import android.widget.Toast;

/** Shows a short message. */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
