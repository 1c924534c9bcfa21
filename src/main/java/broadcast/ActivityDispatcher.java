package broadcast;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;


/**
 * Sends the app's own broadcasts (cart changes, offers, payments...) and registers the screens'
 * receivers on the screen itself, so that the screen's unregisterReceiver ends them. Broadcasts stay
 * inside the app. A null context means the app's context, known from the first screen that asked.
 */
public final class ActivityDispatcher {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private final Context context;

    private ActivityDispatcher(Context context) {
        this.context = context;
    }

    public static ActivityDispatcher getInstance(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
            return new ActivityDispatcher(context);
        }
        return new ActivityDispatcher(appContext);
    }

    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        register(receiver, filter);
    }

    public void sendBroadcast(Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
