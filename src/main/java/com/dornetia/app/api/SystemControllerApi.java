/*
 * Declares Retrofit calls for reference data (sources, tags, categories, locations, scales,
 * sources grouped by category or location, platform config) and a debug report about one document.
 * Some paths begin with a slash and some do not; Retrofit resolves the slashed ones against the
 * host root, so a base URL with its own path segment affects the two groups differently.
 */
package com.dornetia.app.api;

import com.dornetia.app.models.DocumentCategory;
import com.dornetia.app.models.DocumentLocation;
import com.dornetia.app.models.DocumentSource;
import com.dornetia.app.models.DocumentTag;
import com.dornetia.app.models.GetSourcesByCategoriesResponseV1;
import com.dornetia.app.models.GetSourcesByLocationsResponseV1;
import com.dornetia.app.models.GetSystemConfigV1Response;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.UUID;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SystemControllerApi {
    /**
     * The document id travels as the doc query value and is dropped when null; with no body,
     * Retrofit posts an empty one.
     */
    @POST("api/v4/system/debug")
    Completable report(@Query("doc") UUID id);

    @GET("/api/v4/system/sources")
    Observable<List<DocumentSource>> getSources(@Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @GET("/api/v4/system/sources/top")
    Observable<List<DocumentSource>> getTopSources();

    @GET("/api/v4/system/sources/search")
    Observable<List<DocumentSource>> searchSource(@Query("query") String query, @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @GET("/api/v4/system/top-tags")
    Observable<List<DocumentTag>> getTopTags();

    @GET("api/v4/system/categories")
    Observable<List<DocumentCategory>> getCategories();

    @GET("api/v4/system/locations")
    Observable<List<DocumentLocation>> getLocations();

    @GET("api/v4/system/scales")
    Observable<List<String>> getScales();

    @GET("api/v4/system/sources/categories")
    Observable<GetSourcesByCategoriesResponseV1> getSourcesByCategoriesV4();

    @GET("api/v4/system/sources/locations")
    Observable<GetSourcesByLocationsResponseV1> getSourcesByLocationsV1();

    @GET("api/v4/system/config")
    Observable<GetSystemConfigV1Response> getSystemConfigV1(@Query("platform") String platform);
}
