/*
 * Declares v1 and v5 Retrofit calls for the account: fetch and deletion, profile read and update,
 * notification settings, the user's comments, watched documents and the push token. No path or
 * argument names a user, so which user is meant is not chosen by these methods.
 */
package com.dornetia.app.api;

import com.dornetia.app.models.AddWatchedDocumentsDataV1;
import com.dornetia.app.models.GetNotificationsConfigResponseV1;
import com.dornetia.app.models.GetUserCommentsResponseV1;
import com.dornetia.app.models.GetUserProfileResponseV1;
import com.dornetia.app.models.GetUserResponseV1;
import com.dornetia.app.models.GetWatchedDocumentsResponseV5;
import com.dornetia.app.models.SetPushTokenRequestDataV5;
import com.dornetia.app.models.UpdateNotificationsConfigDataV1;
import com.dornetia.app.models.UpdateNotificationsConfigResponseV1;
import com.dornetia.app.models.UpdateUserProfileBodyV1;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserApi {
    @POST("api/v1/user/watched")
    @Headers("Content-Type:application/json")
    Observable<Object> addWatchedDocumentsV1(@Body AddWatchedDocumentsDataV1 data);

    /**
     * With no body on this POST, Retrofit sends an empty request body.
     */
    @POST("api/v1/user/delete")
    Observable<Void> deleteUserV1();

    @GET("api/v1/user")
    Observable<GetUserResponseV1> getUserV1();

    @GET("api/v1/user/config/notifications")
    Observable<GetNotificationsConfigResponseV1> getNotificationsConfigV1();

    @PATCH("api/v1/user/config/notifications")
    @Headers("Content-Type:application/json")
    Observable<UpdateNotificationsConfigResponseV1> updateNotificationsConfigV1(@Body UpdateNotificationsConfigDataV1 data);

    @GET("api/v1/user/profile")
    Observable<GetUserProfileResponseV1> getUserProfileV1();

    @GET("api/v1/user/comments")
    Observable<GetUserCommentsResponseV1> getUserCommentsV1(@Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @PUT("api/v1/user/profile")
    @Headers("Content-Type:application/json")
    Observable<Void> updateUserProfileV1(@Body UpdateUserProfileBodyV1 body);

    /**
     * Same endpoint and return type as getWatchedDocumentsV5 in UserControllerApi; a null page or
     * pageSize is omitted from the query.
     */
    @GET("api/v5/user/watched")
    Observable<GetWatchedDocumentsResponseV5> getWatchedDocumentsV5(@Query("page") Integer page, @Query("pageSize") Integer pageSize);

    /**
     * Shares its path with sendPushToken in UserControllerApi, but sends a different body type and
     * sets Content-Type explicitly.
     */
    @PUT("api/v5/user/push-token")
    @Headers("Content-Type:application/json")
    Observable<Object> setPushTokenV5(@Body SetPushTokenRequestDataV5 data);
}
