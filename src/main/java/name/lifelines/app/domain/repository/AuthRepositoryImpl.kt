/*
 * Adapts the generated AuthApi client to AuthRepository by copying each method's arguments into a
 * request model and reshaping the reply. Sign-in style calls map the response to its access token,
 * and logout drops any emitted items. Registration start is the one call that checks the HTTP
 * status itself. A non-200 reply becomes a RegistrationStartResponse carrying the parsed error
 * body, so the stream does not fail.
 */
package name.lifelines.app.domain.repository

import com.google.gson.GsonBuilder
import com.dornetia.app.api.AuthApi
import com.dornetia.app.models.ErrorMessage
import com.dornetia.app.models.GoogleAuthDataV1
import com.dornetia.app.models.LoginDataV1
import com.dornetia.app.models.RegistrationCompleteDataV1
import com.dornetia.app.models.RegistrationStartDataV1
import com.dornetia.app.models.RegistrationStartResponse
import com.dornetia.app.models.ResetPasswordCompleteDataV1
import com.dornetia.app.models.ResetPasswordDataV1
import com.dornetia.app.models.VKAuthDataV1

import io.reactivex.Completable
import io.reactivex.Observable

import java.io.IOException
import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthRepositoryImpl @Inject constructor(
    private val authApi: AuthApi,
) : AuthRepository {

    override fun registrationStart(email: String, password: String, username: String) : Observable<RegistrationStartResponse> {
        return authApi.registrationStartV1(
            RegistrationStartDataV1().apply {
                this.email = email
                this.password = password
                this.username = username
            }
        ).map { response ->
            if (response.code() == 200) {
                // A 200 reply yields a RegistrationStartResponse built with no arguments, unlike
                // the error branches, which pass an ErrorMessage.
                RegistrationStartResponse()
            } else {
                val gson = GsonBuilder().create()
                try {
                    // Reading the error body with string() can throw IOException, which the catch
                    // below turns into a fixed fallback message.
                    val errorMessage =
                        gson.fromJson(
                            response.errorBody()?.string(),
                            ErrorMessage::class.java
                        )
                    // return@map makes the parsed error the value of the map lambda rather than
                    // returning from registrationStart itself.
                    return@map RegistrationStartResponse(errorMessage)
                } catch (exception: IOException) {
                    // When the error body cannot be read, the caller still gets a response holding
                    // a fixed generic error text.
                    return@map RegistrationStartResponse(ErrorMessage("Неизвестная ошибка"))
                }
            }
        }
    }

    override fun logout(): Completable {
        // ignoreElements discards whatever logoutV1 emits, so callers see only completion or the
        // error.
        return authApi.logoutV1().ignoreElements()
    }

    override fun login(email: String, password: String): Observable<String> {
        // Only accessToken is passed on; any other fields of the login reply are dropped.
        return authApi.loginV1(LoginDataV1().apply {
            this.email = email
            this.password = password
        }).map { response -> response.accessToken }
    }

    override fun resetPassword(email: String): Completable {
        // resetPasswordV1 already returns a Completable, so it is handed back unchanged; the
        // fluent email() call sets the address.
        return authApi.resetPasswordV1(ResetPasswordDataV1().email(email))
    }

    override fun resetPasswordComplete(password: String, requestId: UUID): Completable {
        return authApi.resetPasswordCompleteV1(
            ResetPasswordCompleteDataV1().apply {
                this.password = password
                this.requestId = requestId
            })
    }

    override fun registrationComplete(activationId: UUID): Observable<String> {
        // Sends the activation id and, like login, emits only the access token from the reply.
        return authApi.resgistrationCompleteV1(RegistrationCompleteDataV1().activationId(activationId))
            .map { response -> response.accessToken }
    }

    override fun googleAuth(code: String, client_id: String, code_verifier: String, redirect_uri: String): Observable<String> {
        // Forwards the authorization code together with its code verifier, client id and redirect
        // URI to googleAuthV1 and emits the accessToken from its reply.
        return authApi.googleAuthV1(
            GoogleAuthDataV1().apply {
                this.clientId = client_id
                this.codeVerifier = code_verifier
                this.redirectUri = redirect_uri
                this.code = code
            })
            .map { response -> response.accessToken }
    }

    override fun vkAuth(code: String, client_id: String, redirect_uri: String): Observable<String> {
        // Same shape as googleAuth, but without a code verifier.
        return authApi.vkAuthV1(VKAuthDataV1().apply {
            this.code = code
            this.clientId = client_id
            this.redirectUri = redirect_uri
        })
            .map { response -> response.accessToken }
    }

}
