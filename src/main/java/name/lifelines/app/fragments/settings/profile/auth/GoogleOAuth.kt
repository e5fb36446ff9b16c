/*
 * Holds the fixed AppAuth settings for a Google sign-in with the authorization code flow; a caller
 * makes an AuthorizationService from a Context and gets a request builder to adjust and build.
 */
package name.lifelines.app.fragments.settings.profile.auth

import android.content.Context
import android.net.Uri
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

object GoogleOAuth {

    private val serviceConfig = AuthorizationServiceConfiguration(
        Uri.parse("https://accounts.google.com/o/oauth2/v2/auth"),
        /* authorization endpoint */
        Uri.parse("https://web.service.example/auth/r/m/google")
        /* token endpoint */
    )

    private const val CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"

    /**
     * Differs from the 101 used by VkOAuth, so the two flows can be told apart.
     */
    const val REQUEST_CODE = 100

    fun createAuthService(context: Context) = AuthorizationService(context)

    /**
     * The method=google query on the redirect marks the provider; PKCE is left at the builder's
     * default.
     */
    fun authRequestBuilder(): AuthorizationRequest.Builder {
        return AuthorizationRequest.Builder(
            serviceConfig,
            CLIENT_ID,
            ResponseTypeValues.CODE,
            Uri.parse("com.example.app:/oauth2redirect?method=google")
        ).setScope("https://www.googleapis.com/auth/userinfo.profile")
    }

}
