/*
 * One listener class serves every order event, and kind, fixed at construction, picks the branch
 * in call. Each branch writes into Constant's static fields before sending a broadcast, or in
 * place of one, so a screen that gets the broadcast reads fresh data from Constant. Gson parses
 * through factor or a typed list, and send goes through ActivityDispatcher with a null context,
 * which uses the application context remembered earlier.
 */
package com.telvovio.telvovio_user.service;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvovio.telvovio_user.items.CustomerRequestItem;
import com.telvovio.telvovio_user.items.ItemFactor;
import com.telvovio.telvovio_user.utils.Constant;
import com.telvovio.telvovio_user.utils.Methods;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import broadcast.ActivityDispatcher;
import io.socket.emitter.Emitter;

/**
 * The order events of the /user socket. Each turns what the server sends into the shared lists in
 * Constant and the broadcast a screen waits for: 2 serviceCreated (SEARCH_RESULT with "check"),
 * 3 serviceFactor (one more offer), 5 timeForServiceChecker (the offers are in: FACTOR_LIST),
 * 4 getServices (the open requests: FACTOR_START_REMIND), 6 userInService (the offer in progress),
 * 7 paymentStatus (USER_PAYMENT), 8 priceNaghd (USER_NAGHD), and the invoice changes 9 updateFactor
 * (FACTOR_CHANGE), 0 updateAddFactor (FACTOR_ACCEPT_ADD) and 1 userUpdateFactor (FACTOR_ACCEPT_AFTER).
 */
public final class ServiceListener implements Emitter.Listener {
    public final int kind;

    public ServiceListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void call(Object... args) {
        // Only the first argument is used; with none, data is null, and branches that dereference
        // it throw inside the try, which logs and drops the event.
        Object data = args.length > 0 ? args[0] : null;
        Methods.LogCat("Socket event " + kind + " : " + data);
        try {
            switch (kind) {
                case 2: {
                    // A missing or non-object payload counts as found, and so does an object
                    // without check: {} gives "true", {"check":false} gives "false".
                    boolean found = !(data instanceof JSONObject) || ((JSONObject) data).optBoolean("check", true);
                    // The extra is the text true or false, not a boolean.
                    send(new Intent("SEARCH_RESULT").putExtra("check", String.valueOf(found)));
                    break;
                }
                case 3:
                    // Only appends to the shared list; no broadcast is sent for this event.
                    Constant.arrayList_service_factor_list.add(factor(data));
                    break;
                case 5: {
                    JSONArray factors = data instanceof JSONObject ? ((JSONObject) data).optJSONArray("factors") : null;
                    // With factors absent, the old list is kept and FACTOR_LIST is still sent.
                    // When present, the list is replaced, not merged, so offers appended by event
                    // 3 are dropped unless repeated here.
                    if (factors != null) {
                        Constant.arrayList_service_factor_list.clear();
                        for (int i = 0; i < factors.length(); i++) {
                            Constant.arrayList_service_factor_list.add(factor(factors.get(i)));
                        }
                    }
                    send(new Intent("FACTOR_LIST"));
                    break;
                }
                case 4: {
                    // Parses the payload's string form as a JSON array; malformed input throws
                    // before the clears below, so both lists keep their old contents.
                    List<CustomerRequestItem> requests = new Gson().fromJson(String.valueOf(data),
                            TypeToken.getParameterized(ArrayList.class, CustomerRequestItem.class).getType());
                    // Both lists are rebuilt together, so the group list holds every request and
                    // the start list only a subset.
                    Constant.arrayList_service_factor_group.clear();
                    Constant.arrayList_service_factor_start.clear();
                    for (CustomerRequestItem request : requests) {
                        Constant.arrayList_service_factor_group.add(request);
                        // Example: requests with requestStatus 1, 2 and 2, where the second 2 has
                        // no selectedFactor, give three group entries and one start entry.
                        if (request.requestStatus == 2 && request.selectedFactor != null) {
                            Constant.arrayList_service_factor_start.add(request.selectedFactor);
                        }
                    }
                    send(new Intent("FACTOR_START_REMIND"));
                    break;
                }
                case 6:
                    // Casts without a check; a non-object payload or a missing factor key throws,
                    // leaving the previous selection. No broadcast follows.
                    Constant.itemServiceFactorSelect = factor(((JSONObject) data).get("factor"));
                    break;
                case 7:
                    send(new Intent("USER_PAYMENT"));
                    break;
                case 8:
                    send(new Intent("USER_NAGHD"));
                    break;
                case 9:
                    // Events 9, 0 and the default all overwrite this one field, so a screen must
                    // read it before the next change event replaces it.
                    Constant.arrayList_service_factor_list_change = factor(data);
                    send(new Intent("FACTOR_CHANGE"));
                    break;
                case 0:
                    Constant.arrayList_service_factor_list_change = factor(data);
                    send(new Intent("FACTOR_ACCEPT_ADD"));
                    break;
                // Any kind not listed above, including 1, lands here.
                default:
                    Constant.arrayList_service_factor_list_change = factor(data);
                    send(new Intent("FACTOR_ACCEPT_AFTER"));
                    break;
            }
        } catch (Exception e) {
            // send is the last step of every branch, so an exception means no broadcast for that
            // event.
            Methods.LogCat("Socket event " + kind + " failed: " + e);
        }
    }

    /**
     * A fresh Gson per call; json.toString must give JSON text, which JSONObject does.
     */
    private static ItemFactor factor(Object json) {
        return new Gson().fromJson(json.toString(), ItemFactor.class);
    }

    private static void send(Intent intent) {
        // A null context makes the dispatcher reuse the application context stored by an earlier
        // getInstance call.
        ActivityDispatcher.getInstance(null).sendBroadcast(intent);
    }
}
