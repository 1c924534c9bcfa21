/*
 * Runs a foreground service that keeps one Socket.IO connection to the server's /user namespace
 * and routes each server event to a shared static listener. onCreate posts an ongoing
 * notification, enters the foreground and then calls connectSocket. connectSocket builds the
 * socket from Constant.SERVER_URL_SOCKET, registers the event handlers and connects. The socket
 * and listeners are static, so other code reaches them through MainService without binding, and
 * onBind returns null. disconnectSocket drops the connection and at once reconnects through
 * connectSocket, while onDestroy only disconnects.
 */
package com.telvovio.telvovio_user.service;

import androidx.core.app.NotificationCompat;

import io.socket.client.Manager;
import io.socket.client.Socket;

import android.content.pm.ServiceInfo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;

import java.net.URI;
import java.net.URISyntaxException;

public class MainService extends Service {

    /**
     * There is one listener per event, built once when the class loads and reused by every socket
     * that connectSocket creates. Within each listener class the constructor integers are
     * distinct: 0 to 6 for SocketListener and 0 to 9 for ServiceListener.
     */
    public static final SocketListener connectListener = new SocketListener(0);
    public static final SocketListener disconnectListener = new SocketListener(1);
    public static final SocketListener connectErrorListener = new SocketListener(2);
    public static final SocketListener authListener = new SocketListener(3);
    public static final SocketListener typeUserListener = new SocketListener(4);
    public static final SocketListener errorListener = new SocketListener(5);
    public static final SocketListener sendFileVerificationListener = new SocketListener(6);
    public static final ServiceListener serviceCreatedListener = new ServiceListener(2);
    public static final ServiceListener serviceFactorListener = new ServiceListener(3);
    public static final ServiceListener getServicesListener = new ServiceListener(4);
    public static final ServiceListener timeForServiceCheckerListener = new ServiceListener(5);
    public static final ServiceListener userInServiceListener = new ServiceListener(6);
    public static final ServiceListener paymentStatusListener = new ServiceListener(7);
    public static final ServiceListener priceNaghdListener = new ServiceListener(8);
    public static final ServiceListener updateFactorListener = new ServiceListener(9);
    public static final ServiceListener updateAddFactorListener = new ServiceListener(0);
    public static final ServiceListener userUpdateFactorListener = new ServiceListener(1);

    /**
     * Static and replaced on every connectSocket call; it is null until the first call, which is
     * why onDestroy and disconnectSocket check for null.
     */
    public static Socket socket;

    @Override
    public void onCreate() {
        super.onCreate();
        Methods.LogCat("MAIN SERVICE CREATED");
        int sdk =  Build.VERSION.SDK_INT;

        // Notification channels exist only from API 26 (O); on older versions the builder ignores
        // the channel id.
        if (sdk >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW shows the notification without sound.
            NotificationChannel channel = new NotificationChannel("main_service_channel", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "main_service_channel");
        builder.setContentTitle("\u0633\u0647 \u0634\u0627\u062e");
        builder.setContentText("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0641\u0639\u0627\u0644 \u0627\u0633\u062a");
        builder.setSmallIcon(R.drawable.ic_diamond);
        // Ongoing keeps the user from swiping the notification away while the service runs.
        builder.setOngoing(true);
        Notification notification = builder.build();

        // From API 29 (Q) startForeground takes a foreground service type, and data sync is
        // declared here; both branches use id 1001, so a single notification stands for the
        // service.
        if (sdk >= Build.VERSION_CODES.Q) {
            startForeground(1001, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(1001, notification);
        }

        // Connecting after startForeground means the notification is up before any network work
        // starts.
        connectSocket();
    }

    @Override
    public void onDestroy() {
        Methods.LogCat("MAIN SERVICE DESTROYED");
        Socket mSocket = socket;
        if (mSocket != null){
            // disconnects the socket
            mSocket.disconnect();
        }
        // STOP_FOREGROUND_REMOVE also removes the notification; any exception is swallowed so that
        // super.onDestroy still runs.
        try {
            stopForeground(STOP_FOREGROUND_REMOVE);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Methods.LogCat("MAIN SERVICE STARTED");
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate and therefore connectSocket again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A new Manager is made on every call, so each call yields a fresh socket object. Handlers are
     * attached before connect() so that early connect or auth events are not missed.
     */
    public static void connectSocket(){
        try {
            Manager client = new Manager( new URI(Constant.SERVER_URL_SOCKET) );
            // the client caches the socket of the /user namespace
            socket = client.socket("/user");
        } catch (URISyntaxException e) {
            Methods.LogCat("---------->mSocket URISyntaxException ");
        }
        // Set before the handlers are attached; disconnectSocket sets it back to false.
        Constant.connecting = true;
        // Each event name has to match what the server emits, and each maps to one of the static
        // listeners above.
        socket.on("connect", connectListener);
        socket.on("disconnect", disconnectListener);
        socket.on("connect_error", connectErrorListener);
        socket.on("auth", authListener);

        socket.on("err", errorListener);
        socket.on("typeUser", typeUserListener);

        socket.on("serviceCreated", serviceCreatedListener);
        socket.on("timeForServiceChecker", timeForServiceCheckerListener);
        socket.on("serviceFactor", serviceFactorListener);
        socket.on("getServices", getServicesListener);
        socket.on("userInService", userInServiceListener);
        socket.on("sendFileVerification", sendFileVerificationListener);
        socket.on("priceNaghd", priceNaghdListener);
        socket.on("paymentStatus", paymentStatusListener);
        socket.on("updateFactor", updateFactorListener);
        socket.on("updateAddFactor", updateAddFactorListener);
        socket.on("userUpdateFactor", userUpdateFactorListener);

        Socket mSocket = socket;

        // connects the socket
        mSocket.connect();
    }

    /**
     * Does nothing unless a socket exists and is currently connected. Otherwise it clears the
     * connecting and authenticated flags, disconnects, detaches handlers and calls connectSocket,
     * so the net effect is a reconnect on a new socket.
     */
    public static void disconnectSocket(){
        if (socket != null){
            if (socket.connected()){
                Methods.LogCat("----------> disconnect");
                Constant.connecting = false;
                Constant.authenticated= false;
                Socket mSocket = socket;
                mSocket.disconnect();
                // The first four events are detached by listener instance; the others below are
                // dropped by event name.
                socket.off("connect", connectListener);
                socket.off("disconnect", disconnectListener);
                socket.off("connect_error", connectErrorListener);
                socket.off("auth", authListener);
                // off() with a listener removes only that listener; off(event) drops every handler
                // for the event.
                socket.off("err");
                socket.off("sendFileVerification");
                socket.off("serviceCreated");
                socket.off("timeForServiceChecker");
                socket.off("serviceFactor");

                // connectSocket replaces the static socket and attaches every handler to the new
                // one.
                connectSocket();
            }
        }
    }
}
