/*
 * Declares Retrofit calls that fetch one document or a part of it (content, knowledge, alternate
 * versions, phenomena, related foreign documents, AI commands) and that set or clear the user's
 * reaction. Paths mix v4, v5 and v6 and both "document" and "documents" segments, so each method
 * must keep its exact path for the server to route it. Each call puts the document UUID into the
 * URL in its toString form.
 */
package com.dornetia.app.api;

import com.dornetia.app.models.ChatBotResponseV1;
import com.dornetia.app.models.Document;
import com.dornetia.app.models.DocumentAlternateVersions;
import com.dornetia.app.models.DocumentContent;
import com.dornetia.app.models.DocumentKnowledge;
import com.dornetia.app.models.DocumentView;
import com.dornetia.app.models.GetDocumentAiCommandsV1Response;
import com.dornetia.app.models.GetDocumentContentResponseV6;
import com.dornetia.app.models.GetDocumentResponseV6;
import com.dornetia.app.models.GetRelatedForeignDocumentsResponseV1;
import com.dornetia.app.models.PhenomenaResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.UUID;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DocumentControllerApi {

    @GET("api/v4/document/{documentId}")
    Observable<DocumentView> get(@Path("documentId") UUID documentId);

    @GET("api/v5/document/{documentId}")
    Observable<Document> getDocument(@Path("documentId") UUID documentId);

    @GET("api/v5/document/{documentId}/content")
    Observable<DocumentContent> getDocumentContent(@Path("documentId") UUID documentId);

    @GET("api/v5/document/{documentId}/knowledge")
    Observable<DocumentKnowledge> getDocumentKnowledge(@Path("documentId") UUID documentId);

    @GET("api/v5/document/{documentId}/alternate-versions")
    Observable<DocumentAlternateVersions> getDocumentAlternateVersions(@Path("documentId") UUID documentId);

    /**
     * The reaction goes in the query string, so id 3 gives ?reactionId=3, and a null reactionId
     * leaves the parameter out; with no body, Retrofit sends an empty PUT body.
     */
    @PUT("api/v4/document/{documentId}/reaction")
    Completable setReaction(@Path("documentId") UUID documentId, @Query("reactionId") Integer reactionId);

    @DELETE("api/v4/document/{documentId}/reaction")
    Completable removeReaction(@Path("documentId") UUID documentId);

    @GET("api/v4/document/{documentId}/phenomena")
    Observable<PhenomenaResponse> getPhenomena(@Path("documentId") UUID documentId);

    @GET("api/v6/documents/{documentId}")
    Observable<GetDocumentResponseV6> getDocumentV6(@Path("documentId") UUID documentId);

    @GET("api/v6/documents/{documentId}/content")
    Observable<GetDocumentContentResponseV6> getDocumentContentV6(@Path("documentId") UUID documentId);

    @GET("api/v1/documents/{documentId}/ai")
    Observable<GetDocumentAiCommandsV1Response> getDocumentAICommands(@Path("documentId") UUID documentId);

    @GET("api/v1/document/{documentId}/related-foreign")
    Observable<GetRelatedForeignDocumentsResponseV1> getRelatedForeignDocumentsV1(@Path("documentId") UUID documentId);

    @GET("api/v1/documents/{documentId}/ai/{command}")
    @Headers("Accept: text/event-stream")
    Observable<List<ChatBotResponseV1>> getDocumentAIResult(@Path("documentId") UUID documentId, @Path("command") String command);

}
