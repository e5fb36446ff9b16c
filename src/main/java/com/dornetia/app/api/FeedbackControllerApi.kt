/*
 * Retrofit service that sends a Feedback as the POST body; the Completable reports only success or
 * failure.
 */
package com.dornetia.app.api

import com.dornetia.app.models.Feedback
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackControllerApi {
    @POST("api/v4/feedback/new")
    fun postFeedback(@Body feedback: Feedback): Completable
}
