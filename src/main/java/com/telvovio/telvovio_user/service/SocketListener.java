/*
 * Handles the socket events, one listener instance per event kind. It keeps the shared flags
 * Constant.connecting and Constant.authenticated in step with the connection. On verification it
 * replaces the shared selected offer, Constant.itemServiceFactorSelect, and then sends a
 * broadcast.
 */
package com.telvovio.telvovio_user.service;

import com.google.gson.Gson;
import com.telvovio.telvovio_user.items.ItemFactor;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;

import org.json.JSONObject;

import android.content.Intent;

import broadcast.ActivityDispatcher;
import io.socket.emitter.Emitter;

/**
 * The connection events of the /user socket. 0 connect: the user's token is sent with auth.
 * 1 disconnect and 2 connect_error end the session's flags. 3 auth: the server accepted the token.
 * 4 typeUser and 5 err are logged. 6 sendFileVerification: a part of the accepted offer got its
 * verification photo or barcode, so the offer is stored and the map refreshes (BARCODE_STATUS).
 */
public final class SocketListener implements Emitter.Listener {
    /**
     * The event this instance handles, 0 to 6 as listed above, fixed at construction.
     */
    public final int kind;

    public SocketListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void call(Object... args) {
        // An event can arrive with no arguments, and data is then null.
        Object data = args.length > 0 ? args[0] : null;
        switch (kind) {
            case 0:
                // The connect attempt is over, so the flag is cleared before auth is sent.
                Constant.connecting = false;
                try {
                    MainService.socket.emit(Constant.SOCKET_AUTH, new JSONObject().put("token", Constant.token));
                } catch (Exception e) {
                    Methods.LogCat("Socket auth: " + e);
                }
                break;
            case 1:
            case 2:
                // Both flags are cleared, so after a reconnect authenticated stays false until a
                // new auth reply sets it.
                Constant.connecting = false;
                Constant.authenticated = false;
                Methods.LogCat("Socket closed: " + data);
                break;
            case 3:
                // True when the reply is a JSONObject whose status is missing or true. A reply of
                // another type, or null, leaves the session unauthenticated.
                Constant.authenticated = data instanceof JSONObject && ((JSONObject) data).optBoolean("status", true);
                break;
            case 6:
                try {
                    // A payload that isn't a JSONObject fails the cast, and a null payload fails
                    // at has(). Either way the caught exception leaves the stored offer as it was.
                    JSONObject payload = (JSONObject) data;
                    if (payload.has("factor")) {
                        Constant.itemServiceFactorSelect = new Gson().fromJson(payload.getJSONObject("factor").toString(), ItemFactor.class);
                    }
                } catch (Exception e) {
                    Methods.LogCat("Socket verification: " + e);
                }
                // Sent even when the payload couldn't be read or had no factor, so the refresh
                // happens on every event of this kind.
                ActivityDispatcher.getInstance(null).sendBroadcast(new Intent("BARCODE_STATUS"));
                break;
            default:
                // Kind 4 logs as typeUser, and 5 or any other unhandled kind logs as err.
                Methods.LogCat("Socket " + (kind == 4 ? "typeUser: " : "err: ") + data);
                break;
        }
    }
}
