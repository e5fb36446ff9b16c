/*
 * Retrofit interface for reading and changing the personal feed's configuration. Each getter
 * returns one list, and each setter sends a JSON array body and completes with no result. The id
 * types differ by list: sources as strings, scales as strings, locations as Integer and excluded
 * categories as Long, so callers must build lists of the declared element type.
 */
package com.dornetia.app.api;

import com.dornetia.app.models.DocumentCategory;
import com.dornetia.app.models.DocumentLocation;
import com.dornetia.app.models.DocumentSource;
import com.dornetia.app.models.GeoScale;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.UUID;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Personal-feed counterparts of UserGlobalFeedControllerApi, plus the personal sources. Every path
 * starts with "/", so they resolve from the host root rather than under the base URL's path.
 */
public interface UserPersonalFeedControllerApi {
    @GET("/api/v4/user/feed/personal/config/sources")
    Observable<List<DocumentSource>> getSources();

    @GET("/api/v4/user/feed/personal/config/scales")
    Observable<List<GeoScale>> getScales();

    @GET("/api/v4/user/feed/personal/config/locations")
    Observable<List<DocumentLocation>> getLocations();

    /**
     * Returns the categories currently excluded; setExcludedCategories writes to the same path.
     */
    @GET("/api/v4/user/feed/personal/config/excluded-categories")
    Observable<List<DocumentCategory>> getExcludedCategories();


    /**
     * Replaces the whole list of personal sources.
     */
    @PUT("/api/v4/user/feed/personal/config/sources")
    Completable setUserSources(@Body List<String> sourceIds);

    @PUT("/api/v4/user/feed/personal/config/scales")
    Completable setUserScales(@Body List<String> scales);

    @PUT("/api/v4/user/feed/personal/config/locations")
    Completable setUserLocations(@Body List<Integer> locationIds);

    /**
     * Unlike the three PUT setters beside it, this one sends its list with POST.
     */
    @POST("/api/v4/user/feed/personal/config/excluded-categories")
    Completable setExcludedCategories(@Body List<Long> categoryIds);

    /**
     * Adds the given sources to the personal ones, keeping those already there.
     */
    @POST("/api/v4/user/feed/personal/config/sources")
    Completable setUserSource(@Body List<String> sourceIds);

    /**
     * The UUID goes into the path in its string form, while the other source calls take their ids
     * as plain strings.
     */
    @DELETE("/api/v4/user/feed/personal/config/sources/{sourceId}")
    Completable removeSourceFromPersonal(@Path("sourceId") UUID sourceId);
}
