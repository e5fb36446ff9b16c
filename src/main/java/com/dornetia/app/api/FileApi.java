/*
 * Uploads one file as a multipart POST together with a category part.
 */
package com.dornetia.app.api;

import com.dornetia.app.models.UploadFileResponseV1;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FileApi {

    /**
     * The part name carries a filename attribute, so Retrofit writes the header as form-data;
     * name="file"; filename="file".
     */
    @Multipart
    @POST("api/file/upload")
    Observable<UploadFileResponseV1> uploadFileV1(@Part("file\"; filename=\"file") RequestBody file, @Part("category") String category);
}
