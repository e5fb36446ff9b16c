/*
 * Declares v4 and v5 Retrofit calls that manage the user's lists and settings: watched, hidden and
 * bookmarked documents, blacklisted sources and tags, excluded categories, locations, scales and
 * the push token. For blacklists and bookmarks, adding and removing use the same path with PUT and
 * DELETE, and a GET on the collection returns the list, paged where page and pageSize are taken.
 * The settings writers send the whole list of ids as the request body, such as [3, 7].
 */
package com.dornetia.app.api;

import com.dornetia.app.models.BlacklistSourceEntry;
import com.dornetia.app.models.BlacklistTagEntry;
import com.dornetia.app.models.DocumentCategory;
import com.dornetia.app.models.DocumentLocation;
import com.dornetia.app.models.GeoScale;
import com.dornetia.app.models.GetWatchedDocumentsResponseV5;
import com.dornetia.app.models.PushToken;
import com.dornetia.app.models.UserBookmarkEntry;
import com.dornetia.app.models.WatchedEntry;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.UUID;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserControllerApi {
    /**
     * shallow goes in the query string and is left out when null, so true gives ?shallow=true;
     * unlike the other adders this returns an Observable of the converted body.
     */
    @PUT("api/v4/user/watched/{documentId}")
    Observable<Object> addWatchedDocument(@Path("documentId") UUID id, @Query("shallow") Boolean shallow);

    @PUT("api/v4/user/hidden/{documentId}")
    Completable addHiddenDocument(@Path("documentId") UUID id);

    @PUT("api/v4/user/blacklist/sources/{sourceId}")
    Completable addSourceToBlacklist(@Path("sourceId") UUID id);

    @DELETE("api/v4/user/blacklist/sources/{sourceId}")
    Completable deleteSourceFromBlacklist(@Path("sourceId") UUID id);


    /**
     * Tag ids are strings and Retrofit percent-encodes path values, so a tag "a b/c" is sent as
     * a%20b%2Fc instead of adding a path segment.
     */
    @PUT("api/v4/user/blacklist/tags/{tagId}")
    Completable addTagToBlacklist(@Path("tagId") String id);

    @DELETE("api/v4/user/blacklist/tags/{tagId}")
    Completable deleteTagFromBlacklist(@Path("tagId") String id);


    @PUT("api/v4/user/bookmarks/{documentId}")
    Completable addToBookmarks(@Path("documentId") UUID id);

    @DELETE("api/v4/user/bookmarks/{documentId}")
    Completable deleteFromBookmarks(@Path("documentId") UUID id);


    @GET("api/v4/user/watched")
    Observable<List<WatchedEntry>> getWatched(@Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @GET("api/v4/user/hidden")
    Observable<List<WatchedEntry>> getHidden(@Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @GET("api/v4/user/blacklist/sources")
    Observable<List<BlacklistSourceEntry>> getSourcesBlacklist();

    @GET("api/v4/user/blacklist/tags")
    Observable<List<BlacklistTagEntry>> getTagsBlacklist();

    @GET("api/v4/user/bookmarks")
    Observable<List<UserBookmarkEntry>> getBookmarks(@Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @DELETE("api/v4/user/watched")
    Completable deleteWatched();

    @GET("api/v4/user/config/excluded-categories")
    Observable<List<DocumentCategory>> getUserExcludedCategories();

    @GET("api/v4/user/config/locations")
    Observable<List<DocumentLocation>> getUserLocations();

    @GET("api/v4/user/config/scales")
    Observable<List<GeoScale>> getUserScales();

    /**
     * Excluded categories are written with POST while locations and scales use PUT; each body is a
     * bare JSON array such as [2, 5].
     */
    @POST("api/v4/user/config/excluded-categories")
    @Headers("Content-Type:application/json")
    Completable setUserExcludedCategories(@Body List<Long> categoryIds);

    @PUT("api/v4/user/config/locations")
    @Headers("Content-Type:application/json")
    Completable setUserLocations(@Body List<Integer> locationIds);

    @PUT("api/v4/user/config/scales")
    @Headers("Content-Type:application/json")
    Completable setUserScales(@Body List<String> scales);

    /**
     * Unlike setPushTokenV5 in UserApi, this sets no Content-Type header, so the body converter's
     * media type is sent.
     */
    @PUT("api/v5/user/push-token")
    Completable sendPushToken(@Body PushToken pushToken);

    @GET("api/v5/user/watched")
    Observable<GetWatchedDocumentsResponseV5> getWatchedDocumentsV5(@Query("page") Integer page, @Query("pageSize") Integer pageSize);
}
