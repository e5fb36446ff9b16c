/*
 * Implements CommentRepository over the generated CommentsApi client. Each method builds its
 * request body with apply and passes the document id and the comment id as separate arguments. It
 * then either unwraps a field of the reply or, for write-only actions, uses ignoreElements so
 * callers get only completion or failure. Top comments pass through unchanged as the raw Response.
 */
package name.lifelines.app.domain.repository

import com.dornetia.app.api.CommentsApi
import com.dornetia.app.models.AddDocumentCommentBody
import com.dornetia.app.models.DocumentComment
import com.dornetia.app.models.RateDocumentCommentBody
import com.dornetia.app.models.ReportDocumentCommentDataV1
import com.dornetia.app.models.Response

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommentRepositoryImpl @Inject constructor(
    private val commentsApi: CommentsApi
)
    : CommentRepository {

    override fun getComments(documentId: UUID): Observable<List<DocumentComment>> =
        commentsApi.getDocumentCommentsV1(documentId).flatMap { r -> Observable.fromArray(r.comments) }

    override fun getTopComments(documentId: UUID): Observable<Response> = commentsApi.getDocumentCommentsTopV1(documentId)

    override fun rateComment(documentId: UUID, commentId: Long, rate: Int): Completable
    =
        commentsApi.rateDocumentCommentV1(
            RateDocumentCommentBody().apply { this.rate = rate },
            documentId,
            commentId)
            .ignoreElements()

    override fun addComment(documentId: UUID, replyTo: Long?, text: String): Observable<DocumentComment> =
        commentsApi.addDocumentCommentV1(
            AddDocumentCommentBody().apply {
                this.replyTo = replyTo
                this.text = text
            },
            documentId).flatMap { r -> Observable.fromArray(r.comment) }

    override fun deleteComment(documentId: UUID, commentId: Long): Completable =
        commentsApi.addDocumentCommentsV1(documentId, commentId).ignoreElements()

    override fun reportComment(
        documentId: UUID,
        commentId: Long,
        category: String,
        details: String
    ): Completable =
        commentsApi.reportDocumentCommentV1(
            ReportDocumentCommentDataV1().apply {
                this.category = category
                this.details = details
            },
            documentId, commentId
        ).ignoreElements()

}
