/*
 * Declares the authentication operations as RxJava streams. The sign-in style calls emit a String,
 * which the implementation fills with the access token, while logout and the password reset steps
 * only signal completion or error.
 */
package name.lifelines.app.domain.repository

import com.dornetia.app.models.RegistrationStartResponse

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.UUID

interface AuthRepository {
    fun registrationStart(email: String, password: String, userName: String): Observable<RegistrationStartResponse>
    fun logout(): Completable
    fun login(email: String, password: String): Observable<String>
    fun resetPassword(email: String): Completable
    fun resetPasswordComplete(password: String, requestId: UUID): Completable
    fun registrationComplete(activationId: UUID): Observable<String>
    fun googleAuth(code: String, client_id: String, code_verifier: String, redirect_uri: String): Observable<String>
    fun vkAuth(code: String, client_id: String, redirect_uri: String): Observable<String>
}
