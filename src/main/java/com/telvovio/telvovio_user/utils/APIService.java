/*
 * Each RootService call builds a new OkHttpClient with 60-second timeouts and a Retrofit for the
 * given base URL and interface, with bodies converted by Gson.
 */
package com.telvovio.telvovio_user.utils;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the file uploads, sending the saved token like JsonUtils. Replies
 * come back on the main thread, as the callbacks touch views and start tasks.
 */
public class APIService {

    /**
     * Holds nothing, and the context is not kept.
     */
    public APIService(Context context) {
    }

    public static <T> T RootService(Class<T> service, String baseUrl) {
        // The interceptor reads Constant.token on every request, not once at build time, so a
        // token saved later is still sent. A null or empty token sends no Authorization header.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(Constant.token == null || Constant.token.isEmpty() ? chain.request()
                        : chain.request().newBuilder().header("Authorization", "Bearer " + Constant.token).build()))
                .build();
        // Retrofit's builder throws unless the base URL's path ends in "/".
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create()).build().create(service);
    }
}
