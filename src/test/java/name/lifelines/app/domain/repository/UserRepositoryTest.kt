/*
 * Adds a seeded document to the signed-in user's bookmarks, checks that the first page of 20 lists
 * it, then removes it and checks that it is gone. blockingAwait waits for each Completable, so
 * each read sees the server's state after the change.
 */
package name.lifelines.app.domain.repository

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserRepositoryTest : StubServerSession() {

    @Test
    fun bookmarkIsListedUntilRemoved() {
        signIn()
        val users = userRepository()
        val documentId = seedDocumentIds.first()

        users.addToBookmarks(documentId).blockingAwait()
        assertTrue(users.getBookmarks(0, 20).blockingFirst().any { it.documentId == documentId })

        users.deleteFromBookmarks(documentId).blockingAwait()
        assertFalse(users.getBookmarks(0, 20).blockingFirst().any { it.documentId == documentId })
    }
}
