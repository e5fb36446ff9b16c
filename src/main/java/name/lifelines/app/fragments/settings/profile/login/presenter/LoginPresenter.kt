/*
 * Drives the login screen. It signs a user in either by email and password or by exchanging a VK
 * or Google authorization code from an AppAuth TokenRequest, then saves the returned token, loads
 * the user, posts it on the Otto bus and closes the view. Network work runs on the io scheduler
 * and results arrive on the main thread. Every subscription goes into one CompositeDisposable that
 * onDestroy disposes. The presenter registers on the bus at first view attach and unregisters on
 * destroy, passing theme events on to the view in between.
 */
package name.lifelines.app.fragments.settings.profile.login.presenter

import android.util.Log

import com.dornetia.app.JSON
import com.dornetia.app.models.ErrorMessage
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.AuthRepository
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.settings.profile.login.view.LoginFragmentView
import name.lifelines.app.fragments.settings.profile.registration.presenter.RegistrationPresenter
import name.lifelines.app.utils.SessionManager
import name.lifelines.app.utils.UpdateTheme
import name.lifelines.app.utils.UpdateUser

import net.openid.appauth.TokenRequest

import retrofit2.HttpException

@InjectViewState
class LoginPresenter @Inject
constructor(
    private val authRepository: AuthRepository,
    private val sessionManager: SessionManager,
    private val userRepository: UserRepository,
    private val bus: Bus
): MvpPresenter<LoginFragmentView>() {

    // Holds every request started here so onDestroy can cancel them all at once; after dispose,
    // RxJava disposes anything added immediately.
    private val compositeDisposable = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        bus.register(this)
    }

    // On success the token string goes to updateUserSession; on failure the view may show an error
    // dialog, and the error is always logged.
    fun login(email: String, password: String) {
        compositeDisposable.add(authRepository.login(email, password)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateUserSession(it)
                }, {
                    // An error body shows a dialog, whether the call adapter has already turned
                    // it into an ErrorMessage or it is still inside the HttpException; any other
                    // failure is just logged.
                    if (it is ErrorMessage) {
                        viewState.showErrorDialog(it.message ?: "Неизвестная ошибка")
                    } else if (it is HttpException) {
                        // errorBody may be null, and reading it consumes it, so it is read once
                        // into json; with no body, no dialog is shown and only the log line runs.
                        val body = it.response()?.errorBody()
                        val json = body?.string()
                        if (json != null) {
                            // A body that is not valid ErrorMessage JSON becomes null here, so the
                            // dialog shows the fallback text instead of the handler throwing.
                            val errorMessage = try {
                                JSON().gson.fromJson(json.toString(), ErrorMessage::class.java)
                            } catch (e: Exception) {
                                null
                            }
                            viewState.showErrorDialog(errorMessage?.message?: "Неизвестная ошибка")
                        }
                    }
                    Log.d(LoginPresenter::class.java.name, it.message?: "Unknown error")
                })
        )
    }

    // method selects the provider; any value other than vk or google, including null, starts no
    // request.
    fun performTokenRequest(tokenExchangeRequest: TokenRequest, method: String?) {
        val id = tokenExchangeRequest.clientId
        val verifier = tokenExchangeRequest.codeVerifier
        val redirectUrl = tokenExchangeRequest.redirectUri
        val code = tokenExchangeRequest.authorizationCode
        if (method == "vk") {
            // VK needs only the authorization code; the verifier is not sent.
            if(code != null) {
                compositeDisposable.add(authRepository.vkAuth("$code", id, redirectUrl.toString())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            updateUserSession(it)

                        }, {
                            // Social sign-in failures are only logged; unlike login, the view gets
                            // no dialog.
                            Log.d(TAG, "Error " + it.localizedMessage)
                        })
                )
            }
        } else if (method == "google") {
            // Google also needs the PKCE code verifier and the redirect URI, so the request is
            // skipped without notice when any of the three is null.
            if(code != null && verifier != null && redirectUrl != null) {
                compositeDisposable.add(authRepository.googleAuth(code, id, verifier, redirectUrl.toString())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            updateUserSession(it)
                        }, {
                            Log.d(TAG, "Error " + it.localizedMessage)
                        })
                )
            }
        }
    }

    override fun onDestroy() {
        bus.unregister(this)
        // Disposing cancels any request still running, so no callback reaches the view state, the
        // session or the bus after the presenter is gone.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    // Otto calls this for each UpdateTheme posted while the presenter is registered.
    @Subscribe
    fun updateTheme(updateTheme: UpdateTheme) {
        viewState.updateTheme()
    }

    // Final step shared by every sign-in path: the token must parse as a UUID before it is saved,
    // and only then is the user fetched.
    private fun updateUserSession(token: String) {
        // UUID.fromString throws for a malformed token
        val validToken = UUID.fromString(token)
        if (validToken != null) {
            // The token is saved before getUser is requested, so it stays stored even if that
            // request fails.
            sessionManager.saveAuthToken(token)
            compositeDisposable.add(userRepository.getUser()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // On success the session user is set, then UpdateUser is posted, then the
                        // view closes; on failure none of these happen and the screen stays open.
                        sessionManager.setUser(it)
                        bus.post(UpdateUser(it))
                        viewState.close()
                    }, {
                        Log.d(TAG, it.localizedMessage ?: "Unknown error updating session")
                    })
            )
        }
    }

    companion object {
        private val TAG = RegistrationPresenter::class.java.name
    }
}
