/*
 * Declares the Retrofit endpoints for signing in and out, social sign-in, registration and
 * password reset, each returning an RxJava type that sends its request only on subscription.
 * Registration and reset are each split into a start call and a complete call, and nothing here
 * enforces that order.
 */
package com.dornetia.app.api;

import com.dornetia.app.models.GoogleAuthDataV1;
import com.dornetia.app.models.GoogleAuthResponseV1;
import com.dornetia.app.models.LoginDataV1;
import com.dornetia.app.models.LoginResponseV1;
import com.dornetia.app.models.RegistrationCompleteDataV1;
import com.dornetia.app.models.RegistrationCompleteResponseV1;
import com.dornetia.app.models.RegistrationStartDataV1;
import com.dornetia.app.models.ResetPasswordCompleteDataV1;
import com.dornetia.app.models.ResetPasswordDataV1;
import com.dornetia.app.models.VKAuthDataV1;
import com.dornetia.app.models.VKAuthResponseV1;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthApi {

    /**
     * The explicit Content-Type header overrides whatever media type the body converter would set,
     * so the body is always labelled application/json.
     */
    @POST("api/v1/auth/login")
    @Headers("Content-Type:application/json")
    Observable<LoginResponseV1> loginV1(@Body LoginDataV1 data);

    /**
     * Wrapping the result in retrofit2.Response makes a non-2xx status arrive as an emitted value
     * instead of an error, as it also does for registrationStartV1, so callers must check
     * isSuccessful; with no body, Retrofit posts an empty one.
     */
    @POST("api/v1/auth/logout")
    Observable<retrofit2.Response<Void>> logoutV1();

    @POST("api/v1/auth/social/google")
    @Headers("Content-Type:application/json")
    Observable<GoogleAuthResponseV1> googleAuthV1(@Body GoogleAuthDataV1 data);

    @POST("api/v1/auth/social/vk")
    @Headers("Content-Type:application/json")
    Observable<VKAuthResponseV1> vkAuthV1(@Body VKAuthDataV1 data);

    @POST("api/v1/auth/registration/registration/start")
    @Headers("Content-Type:application/json")
    Observable<retrofit2.Response<Object>> registrationStartV1(@Body RegistrationStartDataV1 data);

    @POST("api/v1/auth/registration/registration/complete")
    @Headers("Content-Type:application/json")
    Observable<RegistrationCompleteResponseV1> resgistrationCompleteV1(@Body RegistrationCompleteDataV1 data);

    @POST("api/v1/auth/reset-password")
    @Headers("Content-Type:application/json")
    Completable resetPasswordV1(@Body ResetPasswordDataV1 data);

    @POST("api/v1/auth/reset-password/complete")
    @Headers("Content-Type:application/json")
    Completable resetPasswordCompleteV1(@Body ResetPasswordCompleteDataV1 data);
}
