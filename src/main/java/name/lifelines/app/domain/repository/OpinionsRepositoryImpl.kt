/*
 * Reads a document's opinions from the V1 opinions API. Each of the three methods makes one
 * request, then converts every item of the response through a domain type's constructor.
 */
package name.lifelines.app.domain.repository

import com.dornetia.app.api.OpinionsApi
import io.reactivex.Observable
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import name.lifelines.app.domain.data.Post
import name.lifelines.app.domain.data.PostAuthor
import name.lifelines.app.domain.data.PostPreview

@Singleton
class OpinionsRepositoryImpl @Inject constructor(private val opinionsApi: OpinionsApi) : OpinionsRepository {

    override fun getOpinionsPreview(documentId: UUID): Observable<List<PostPreview>> {
        // Observable.fromArray with a single list argument emits that list as one item, so this
        // flatMap acts like map. One response yields one list of PostPreview.
        return opinionsApi.getDocumentOpinionsPreviewV1(documentId).flatMap { postsResponse ->
            Observable.fromArray(postsResponse.posts.map { post -> PostPreview(post) })
        }
    }

    override fun getOpinionsAuthors(documentId: UUID): Observable<List<PostAuthor>> {
        // Each author in the response is wrapped in a PostAuthor, and the list is emitted once.
        return opinionsApi.getDocumentOpinionsAuthorsV1(documentId).flatMap { opinionsResponse ->
            Observable.fromArray(opinionsResponse.authors.map { PostAuthor(it) })
        }
    }

    override fun getOpinions(documentId: UUID, authorId: UUID): Observable<List<Post>> {
        // This follows the same pattern but wraps each post in a Post.
        return opinionsApi.getDocumentOpinionsV1(documentId, authorId).flatMap { postsResponse ->
            Observable.fromArray(postsResponse.posts.map { post -> Post(post) })
        }
    }
}
