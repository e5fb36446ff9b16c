/*
 * Retrofit interface for the widget's feed, which is read as a single WidgetResponse.
 */
package com.dornetia.app.api;

import com.dornetia.app.models.WidgetResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WidgetControllerApi {
    /**
     * A null locationId or limit leaves that query parameter out.
     */
    @GET("api/v4/widget/feed")
    Observable<WidgetResponse> getFeed(@Query("locationId") Integer locationId, @Query("limit") Integer limit);
}
