/*
 * Retrofit endpoint that posts a multipart upload and returns the server's reply as an
 * ItemFilesResponse.
 */
package com.telvovio.telvovio_user.utils;

import com.telvovio.telvovio_user.items.ItemFilesResponse;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FilesUploadService {

    /**
     * The helper goes in a part named "file"; the raw part carries its own name and headers.
     */
    @Multipart
    @POST("api/upload/file")
    Call<ItemFilesResponse> uploadMessageImage(
            @Part("file") UploadFilesHelperNew userModel,
            @Part MultipartBody.Part partobject);
}
