/*
 * Stand-in for Google Play services' GoogleApiClient, which needs the Play services host program
 * these machines lack. connect() succeeds at once: the connection callbacks run on the main looper.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private boolean connected;

    GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        // Always succeeds on a later main-looper turn with a null bundle, unlike Play services,
        // which can fail and call failure listeners.
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = true;
            for (ConnectionCallbacks callback : callbacks) {
                callback.onConnected(null);
            }
        });
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        /**
         * The listener is dropped, so no failure is ever reported.
         */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(Api<?> api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context.getApplicationContext(), callbacks);
        }
    }
}
