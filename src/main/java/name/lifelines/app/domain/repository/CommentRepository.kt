/*
 * Declares the comment operations for one document, each keyed by the document's UUID and, for
 * per-comment actions, by a Long comment id. Reads and additions emit data, while rating, deletion
 * and reporting only complete.
 */
package name.lifelines.app.domain.repository

import com.dornetia.app.models.DocumentComment
import com.dornetia.app.models.Response

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.UUID

interface CommentRepository {
    fun getComments(documentId: UUID): Observable<List<DocumentComment>>
    fun getTopComments(documentId: UUID): Observable<Response>
    fun rateComment(documentId: UUID, commentId: Long, rate: Int): Completable
    fun addComment(documentId: UUID, replyTo: Long?, text: String): Observable<DocumentComment>
    fun deleteComment(documentId: UUID, commentId: Long): Completable
    fun reportComment(documentId: UUID, commentId: Long, category: String, details: String): Completable
}
