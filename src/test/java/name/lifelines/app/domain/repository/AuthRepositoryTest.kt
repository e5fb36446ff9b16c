/*
 * Logs in through AuthRepositoryImpl against the server seeded from seed.json. A correct password
 * gives a token with which the seeded user's profile loads. A wrong one fails with the
 * ErrorMessage whose text the login screen shows.
 */
package name.lifelines.app.domain.repository

import com.dornetia.app.api.AuthApi
import com.dornetia.app.models.ErrorMessage
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthRepositoryTest : StubServerSession() {

    @Test
    fun loginOpensTheUsersProfile() {
        signIn()

        // The profile request is made after signIn has stored the token.
        val profile = userRepository().getProfile().blockingFirst()

        assertEquals(seedUser["email"].asString, profile.login)
        assertEquals(seedUser["username"].asString, profile.username)
    }

    @Test
    fun wrongPasswordGivesTheMessageTheLoginScreenShows() {
        // The password is made wrong by a prefix; awaitDone stops waiting after ten seconds, so a
        // hanging login cannot block the run.
        val login = AuthRepositoryImpl(api(AuthApi::class.java))
            .login(seedUser["email"].asString, "not-" + seedUser["password"].asString)
            .test().awaitDone(10, TimeUnit.SECONDS)

        login.assertError(ErrorMessage::class.java)
        // The message is compared word for word, so a change of the server's text on either side
        // breaks this check.
        assertEquals("Неверный адрес электронной почты или пароль", login.errors()[0].message)
    }
}
