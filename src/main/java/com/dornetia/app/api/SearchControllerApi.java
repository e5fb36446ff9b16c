/*
 * Sends one paged search request with filters; any null argument is dropped from the query.
 */
package com.dornetia.app.api;

import com.dornetia.app.models.FeedResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchControllerApi {
    /**
     * A tags list expands into repeated parameters, so ["a","b"] becomes tags=a&tags=b.
     */
    @GET("api/v4/search")
    Observable<FeedResponse> search(@Query("page") Integer page, @Query("pageSize") Integer pageSize,
                                    @Query("query") String query, @Query("location") Integer location,
                                    @Query("category") Long category, @Query("tags") List<String> tags);
}
