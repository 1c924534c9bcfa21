/*
 * Wraps the process-wide LocalBroadcastManager. getInstance stores the application context in a
 * static field, then builds a new dispatcher for it, and each dispatcher passes its register,
 * unregister and send calls to that context's manager. Every instance reaches the same manager, so
 * a receiver registered through one dispatcher can be unregistered or reached through another.
 */
package broadcast;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;


/**
 * Sends the app's own broadcasts (cart changes, offers, payments...) and registers the screens'
 * receivers, handed on to LocalBroadcastManager: broadcasts stay inside the app, and a screen
 * unregisters its receivers here too. A null context means the app's context, known from the
 * first screen that asked.
 */
public final class ActivityDispatcher {

    /**
     * Holds only an application context, which lives as long as the process, so the static-field
     * warning is suppressed; each getInstance call with a non-null context overwrites it.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private final LocalBroadcastManager manager;

    private ActivityDispatcher(Context context) {
        this.manager = LocalBroadcastManager.getInstance(context);
    }

    public static ActivityDispatcher getInstance(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        return new ActivityDispatcher(appContext);
    }

    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    /**
     * Alias of register; both names end in the same manager call.
     */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        register(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public void sendBroadcast(Intent intent) {
        manager.sendBroadcast(intent);
    }
}
