package com.telvovio.telvovio_user.utils;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import s3.P_2;

public interface FilesDownloadService {
    @GET
    Call<P_2> downloadSmallFileSizeUrlSync(@Url String fileUrl);

    @Streaming
    @GET
    Call<P_2> downloadLargeFileSizeUrlSync(@Url String fileUrl);
}
