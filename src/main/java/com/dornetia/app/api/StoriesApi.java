/*
 * Declares Retrofit calls for today's stories: a summary list, a detailed list, one story by UUID,
 * and per-story actions to mark it watched, set or remove a reaction, and add or remove a
 * bookmark. Setting and removing share one path and differ only by HTTP method, PUT versus DELETE.
 */
package com.dornetia.app.api;

import com.dornetia.app.models.GetTodayStoriesDetailedResponseV1;
import com.dornetia.app.models.GetTodayStoriesResponseV1;
import com.dornetia.app.models.GetTodayStoryResponseV1;
import com.dornetia.app.models.SetTodayStoryReactionDataV1;

import io.reactivex.Observable;

import java.util.UUID;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface StoriesApi {
    @GET("api/v1/stories/today")
    Observable<GetTodayStoriesResponseV1> getTodayStoriesV1();

    @GET("api/v1/stories/today/detailed")
    Observable<GetTodayStoriesDetailedResponseV1> getTodayStoriesDetailedV1();

    @GET("api/v1/stories/today/{storyId}")
    Observable<GetTodayStoryResponseV1> getTodayStoryV1(@Path("storyId") UUID storyId);

    @POST("api/v1/stories/today/{storyId}/watched")
    Observable<Void> setTodayStoryWatchedV1(@Path("storyId") UUID storyId);

    /**
     * Only this story action sends a body, so only it sets Content-Type.
     */
    @PUT("api/v1/stories/today/{storyId}/reaction")
    @Headers("Content-Type:application/json")
    Observable<Void> setTodayStoryReactionV1(@Body SetTodayStoryReactionDataV1 data, @Path("storyId") UUID storyId);

    @DELETE("api/v1/stories/today/{storyId}/reaction")
    Observable<Void> deleteTodayStoryReactionV1(@Path("storyId") UUID storyId);

    @PUT("api/v1/stories/today/{storyId}/bookmark")
    Observable<Void> putTodayStoryBookmarkV1(@Path("storyId") UUID storyId);

    @DELETE("api/v1/stories/today/{storyId}/bookmark")
    Observable<Void> deleteTodayStoryBookmarkV1(@Path("storyId") UUID storyId);
}
