/*
 * Posts a comment through CommentRepositoryImpl as the signed-in seed user, then reads the
 * document's comments back from the server. It finds the comment by the id the post returned and
 * checks its text and author.
 */
package name.lifelines.app.domain.repository

import com.dornetia.app.api.CommentsApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommentRepositoryTest : StubServerSession() {

    @Test
    fun postedCommentIsListedUnderItsDocument() {
        signIn()
        val comments = CommentRepositoryImpl(api(CommentsApi::class.java))
        val documentId = seedDocumentIds.first()

        val posted = comments.addComment(documentId, null, "Спасибо за разбор").blockingFirst()

        // single fails if the posted id is missing from the list or appears twice.
        val listed = comments.getComments(documentId).blockingFirst().single { it.id == posted.id }
        assertEquals("Спасибо за разбор", listed.text)
        // The author name is the seeded user's username, because signIn used that account.
        assertEquals(seedUser["username"].asString, listed.author.name)
    }
}
