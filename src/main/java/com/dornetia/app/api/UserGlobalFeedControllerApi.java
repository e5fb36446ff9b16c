/*
 * Reads and writes the global feed's scale, location and excluded-category settings, with the same
 * method names and body types as the v4 user config calls in UserControllerApi. The leading slash
 * makes Retrofit resolve every path here against the host root.
 */
package com.dornetia.app.api;

import com.dornetia.app.models.DocumentCategory;
import com.dornetia.app.models.DocumentLocation;
import com.dornetia.app.models.GeoScale;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface UserGlobalFeedControllerApi {
    @GET("/api/v4/user/feed/global/config/scales")
    Observable<List<GeoScale>> getScales();

    @GET("/api/v4/user/feed/global/config/locations")
    Observable<List<DocumentLocation>> getLocations();

    @GET("/api/v4/user/feed/global/config/excluded-categories")
    Observable<List<DocumentCategory>> getExcludedCategories();


    /**
     * These writers set no Content-Type header, so the body converter's media type is used for the
     * list body.
     */
    @POST("/api/v4/user/feed/global/config/excluded-categories")
    Completable setUserExcludedCategories(@Body List<Long> categoryIds);

    @PUT("/api/v4/user/feed/global/config/locations")
    Completable setUserLocations(@Body List<Integer> locationIds);

    @PUT("/api/v4/user/feed/global/config/scales")
    Completable setUserScales(@Body List<String> scales);
}
