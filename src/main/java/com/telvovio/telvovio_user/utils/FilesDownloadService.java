/*
 * Declares two Retrofit GET calls to a full URL given per call; the @Streaming one reads the body
 * without buffering it whole.
 */
package com.telvovio.telvovio_user.utils;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface FilesDownloadService {
    @GET
    Call<ResponseBody> downloadSmallFileSizeUrlSync(@Url String fileUrl);

    @Streaming
    @GET
    Call<ResponseBody> downloadLargeFileSizeUrlSync(@Url String fileUrl);
}
