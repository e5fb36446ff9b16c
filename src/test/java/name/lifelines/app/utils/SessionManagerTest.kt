/*
 * Tests SessionManager's storage of the auth token and the signed-in user. A second SessionManager
 * built on the same context reads the token back, so the token must be persisted rather than held
 * only in memory. Logout must clear the token in storage and the user along with its avatar.
 */
package name.lifelines.app.utils

import com.dornetia.app.models.AuthType
import com.dornetia.app.models.User
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val session = SessionManager(context)
    /**
     * A test user with id 7 and a relative avatar path, used by the user tests.
     */
    private val user = User(userId = 7, username = "anna", fullName = "Анна", photo = "avatars/anna.png", authType = AuthType.EMAIL)

    @Test
    fun savedTokenIsReadByAnotherSessionManager() {
        val token = UUID.randomUUID()

        session.saveAuthToken(token.toString())

        // ApiClient reads the token through its own SessionManager.
        assertEquals(token, SessionManager(context).authToken)
    }

    @Test
    fun signedInUserIsKeptWithItsAvatar() {
        session.user = user

        // userId is exposed as a Long, taken from the user's id 7.
        assertEquals(7L, session.userId)
        assertEquals("avatars/anna.png", session.userAvatarUrl)
    }

    @Test
    fun logoutForgetsTokenAndUser() {
        session.saveAuthToken(UUID.randomUUID().toString())
        session.user = user

        session.logout()

        // A fresh SessionManager reads a null token, which shows that logout cleared the stored
        // token.
        assertNull(SessionManager(context).authToken)
        assertNull(session.user)
        // After logout the avatar may read as either null or empty.
        assertTrue(session.userAvatarUrl.isNullOrEmpty())
    }
}
