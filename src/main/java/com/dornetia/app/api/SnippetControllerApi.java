/*
 * Fetches the snippet of one document by UUID; the untyped Object result is whatever the converter
 * builds.
 */
package com.dornetia.app.api;

import io.reactivex.Observable;

import java.util.UUID;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SnippetControllerApi {
    @GET("api/v4/snippet/{documentId}")
    Observable<Object> getSnippet(@Path("documentId") UUID documentId);
}
