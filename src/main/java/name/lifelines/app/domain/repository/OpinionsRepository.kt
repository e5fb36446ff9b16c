/*
 * Contract for reading opinions on a document: previews, the authors who posted, and the posts of
 * one given author.
 */
package name.lifelines.app.domain.repository

import io.reactivex.Observable
import java.util.UUID
import name.lifelines.app.domain.data.Post
import name.lifelines.app.domain.data.PostAuthor
import name.lifelines.app.domain.data.PostPreview

interface OpinionsRepository {

    fun getOpinionsPreview(documentId: UUID): Observable<List<PostPreview>>

    fun getOpinionsAuthors(documentId: UUID): Observable<List<PostAuthor>>

    fun getOpinions(documentId: UUID, authorId: UUID): Observable<List<Post>>
}
