/*
 * Declares paged Retrofit calls for three feeds; a null page or pageSize is left out of the query.
 */
package com.dornetia.app.api;

import com.dornetia.app.models.FeedResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FeedControllerApi {
    @GET("api/v4/feed/new")
    Observable<FeedResponse> getNewFeed(@Query("page") Integer page, @Query("pageSize") Integer pagesize);
    /**
     * The leading slash resolves this path against the host root, dropping any base URL path that
     * the other two keep.
     */
    @GET("/api/v4/feed/global")
    Observable<FeedResponse> getGlobalFeed(@Query("page") Integer page, @Query("pageSize") Integer pagesize);
    @GET("api/v4/feed/personal")
    Observable<FeedResponse> getPersonalFeed(@Query("page") Integer page, @Query("pageSize") Integer pagesize);
}
