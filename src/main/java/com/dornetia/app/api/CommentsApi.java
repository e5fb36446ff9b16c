/*
 * Declares Retrofit calls that read, add, rate, delete and report comments on a document,
 * addressed by the document UUID and, for a single comment, its numeric id. Both path values are
 * required, since Retrofit rejects a null @Path argument with an IllegalArgumentException.
 */
package com.dornetia.app.api;

import com.dornetia.app.models.AddDocumentCommentBody;
import com.dornetia.app.models.AddDocumentCommentResponse;
import com.dornetia.app.models.GetDocumentCommentsResponse;
import com.dornetia.app.models.RateDocumentCommentBody;
import com.dornetia.app.models.ReportDocumentCommentDataV1;
import com.dornetia.app.models.Response;

import io.reactivex.Observable;

import java.util.UUID;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface CommentsApi {
    /**
     * Response here is the app's own model from com.dornetia.app.models, not retrofit2.Response,
     * so the body is converted and an HTTP error status arrives as an error signal.
     */
    @GET("api/v1/documents/{documentId}/comments/top")
    Observable<Response> getDocumentCommentsTopV1(@Path("documentId") UUID documentId);

    @GET("api/v1/documents/{documentId}/comments")
    Observable<GetDocumentCommentsResponse> getDocumentCommentsV1(@Path("documentId") UUID documentId);

    @POST("api/v1/documents/{documentId}/comments")
    @Headers("Content-Type:application/json")
    Observable<AddDocumentCommentResponse> addDocumentCommentV1(@Body AddDocumentCommentBody body, @Path("documentId") UUID documentId);

    @PUT("api/v1/documents/{documentId}/comments/{commentId}/rate")
    @Headers("Content-Type:application/json")
    Observable<Void> rateDocumentCommentV1(@Body RateDocumentCommentBody body, @Path("documentId") UUID documentId, @Path("commentId") Long commentId);

    /**
     * Sends a DELETE without a body for the comment named by both path values.
     */
    @DELETE("api/v1/documents/{documentId}/comments/{commentId}")
    Observable<Void> addDocumentCommentsV1(@Path("documentId") UUID documentId, @Path("commentId") Long commentId);

    @POST("api/v1/documents/{documentId}/comments/{commentId}/report")
    @Headers("Content-Type:application/json")
    Observable<Void> reportDocumentCommentV1(@Body ReportDocumentCommentDataV1 body, @Path("documentId") UUID documentId, @Path("commentId") Long commentId);
}
