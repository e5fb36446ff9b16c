package name.lifelines.app.fragments.settings.profile.auth

import android.content.Context
import android.net.Uri
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

object VkOAuth {
    private val serviceConfig = AuthorizationServiceConfiguration(
            Uri.parse("https://oauth.vk.com/authorize"), /* authorization endpoint */
            Uri.parse("https://web.service.example/auth/r/m/vk") /* token endpoint */
    )

    private const val CLIENT_ID = "YOUR_VK_CLIENT_ID"

    /**
     * Kept different from GoogleOAuth.REQUEST_CODE (100).
     */
    const val REQUEST_CODE = 101

    fun createAuthService(context: Context) = AuthorizationService(context)

    /**
     * Redirects to the server URL used as the token endpoint; the method=vk query on it marks which
     * provider the callback came from. setCodeVerifier(null) sends no PKCE challenge, so the code
     * is exchanged without a verifier.
     */
    fun authRequestBuilder(): AuthorizationRequest.Builder {
        return AuthorizationRequest.Builder(
            serviceConfig,
            CLIENT_ID,
            ResponseTypeValues.CODE,
            Uri.parse("https://web.service.example/auth/r/m/vk?method=vk")
        ).setCodeVerifier(null)
    }

}
