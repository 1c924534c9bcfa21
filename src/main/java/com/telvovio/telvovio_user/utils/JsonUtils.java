/*
 * Each public call builds a request, runs it synchronously on the calling thread through one
 * shared client with 30-second connect and read timeouts, and returns the whole body as a string.
 * Because execute blocks, callers have to run off the main thread.
 */
package com.telvovio.telvovio_user.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The server calls: each sends the saved token as a bearer header and returns the response body as
 * text, or null when the call fails.
 */
public final class JsonUtils {

    /**
     * One client serves every call, so connections are pooled and reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();

    private JsonUtils() {
    }

    public static String okhttpPost(String url, RequestBody body) {
        return call(request(url).post(body));
    }

    public static String okhttpPut(String url, RequestBody body) {
        return call(request(url).put(body));
    }

    public static String okhttpGET(String url) {
        return call(request(url).get());
    }

    public static String okhttpGETNeshan(String url) {
        // Sends Constant.API_NESHAN as Api-Key and never the bearer token.
        return call(new Request.Builder().url(url).header("Api-Key", Constant.API_NESHAN).get());
    }

    private static Request.Builder request(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        if (Constant.token != null && !Constant.token.isEmpty()) {
            builder.header("Authorization", "Bearer " + Constant.token);
        }
        return builder;
    }

    private static String call(Request.Builder builder) {
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            // A non-2xx status still returns its body, and only an exception such as a timeout or
            // no network gives null. try-with-resources closes the response after string() has
            // read it.
            return response.body() == null ? null : response.body().string();
        } catch (Exception e) {
            Methods.LogCat("Request failed: " + e);
            return null;
        }
    }
}
