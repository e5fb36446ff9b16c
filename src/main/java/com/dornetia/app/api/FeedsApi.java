/*
 * Declares Retrofit calls for the v5 global and personal feeds, paged by a page query value alone
 * with no page size; a null page leaves the parameter out.
 */
package com.dornetia.app.api;

import com.dornetia.app.models.GetGlobalFeedResponseV5;
import com.dornetia.app.models.GetPersonalFeedResponseV5;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FeedsApi {
    @GET("api/v5/feed/global")
    Observable<GetGlobalFeedResponseV5> getGlobalFeedV5(@Query("page") Integer page);

    @GET("api/v5/feed/personal")
    Observable<GetPersonalFeedResponseV5> getPersonalFeedV5(@Query("page") Integer page);
}
