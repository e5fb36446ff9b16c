/*
 * Declares Retrofit calls for a document's opinions at three levels: a preview, the list of
 * opinion authors, and the opinions of one author, all nested under the same v2 path. Both UUIDs
 * are path values and must not be null.
 */
package com.dornetia.app.api;

import com.dornetia.app.models.GetDocumentOpinionsAuthorsV1Response;
import com.dornetia.app.models.GetDocumentOpinionsPreviewV1Response;
import com.dornetia.app.models.GetDocumentOpinionsV1Response;

import io.reactivex.Observable;

import java.util.UUID;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface OpinionsApi {

    @GET("api/v2/documents/{documentId}/opinions/")
    Observable<GetDocumentOpinionsPreviewV1Response> getDocumentOpinionsPreviewV1(@Path("documentId") UUID documentId);

    @GET("api/v2/documents/{documentId}/opinions/authors")
    Observable<GetDocumentOpinionsAuthorsV1Response> getDocumentOpinionsAuthorsV1(@Path("documentId") UUID documentId);

    @GET("api/v2/documents/{documentId}/opinions/authors/{authorId}")
    Observable<GetDocumentOpinionsV1Response> getDocumentOpinionsV1(@Path("documentId") UUID documentId, @Path("authorId") UUID authorId);
}
