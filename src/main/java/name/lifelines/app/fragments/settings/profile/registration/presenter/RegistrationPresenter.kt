/*
 * Drives the registration screen: it sends e-mail sign-ups and exchanges VK or Google
 * authorization codes for a session token, then loads the user. Each request runs on the io
 * scheduler, delivers on the main thread and is held in compositeDisposable, which onDestroy
 * disposes while also unregistering from the Otto bus. A successful login stores the token and
 * user in SessionManager, posts UpdateUser and closes the view. Results reach the screen only
 * through viewState.
 */
package name.lifelines.app.fragments.settings.profile.registration.presenter

import android.util.Log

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
import name.lifelines.app.fragments.settings.profile.registration.view.RegistrationFragmentView
import name.lifelines.app.utils.SessionManager
import name.lifelines.app.utils.UpdateTheme
import name.lifelines.app.utils.UpdateUser

import net.openid.appauth.TokenRequest

@InjectViewState
class RegistrationPresenter @Inject constructor(
        private val authRepository: AuthRepository,
        private val userRepository: UserRepository,
        private val sessionManager: SessionManager,
        private val bus: Bus
): MvpPresenter<RegistrationFragmentView>() {

    companion object {
        private val TAG = RegistrationPresenter::class.java.name
    }

    /**
     * Collects every in-flight request so onDestroy can cancel them together, and no callback
     * reaches viewState afterwards.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Registered once here and unregistered in onDestroy, so updateTheme receives UpdateTheme
        // events only in between.
        bus.register(this)
    }

    override fun onDestroy() {
        bus.unregister(this)
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * A non-null errorMessage means the server rejected the sign-up. Otherwise the view is told
     * the request was sent. Transport errors show a fixed generic message and only log the detail.
     */
    fun register(email: String, password: String, username: String) {
        compositeDisposable.add(authRepository.registrationStart(email = email, password = password, userName = username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { result ->
                            result?.errorMessage?.let {
                                // Show each ';'-separated part of the message on its own line
                                viewState.showErrorDialog(it.message!!.replace(";","\r\n"))
                                // Returning skips the success message, so a rejection such as
                                // "a;b" shows only a two-line error dialog.
                                return@subscribe
                            }

                            viewState.showRegistrationRequestSent()
                        },
                        { error ->
                            viewState.showErrorDialog("Произошла ошибка")
                            Log.d(TAG, error.message ?: "")
                        }
                ))
    }

    /**
     * Only "vk" or "google" starts a request; any other value or null does nothing. VK needs just
     * the code, while Google also needs the code verifier and redirect URI, so if either is
     * missing the exchange is skipped. Failures are only logged.
     */
    fun performTokenRequest(tokenExchangeRequest: TokenRequest, method: String?) {
        val clientId = tokenExchangeRequest.clientId
        val codeVerifier = tokenExchangeRequest.codeVerifier
        val redirectUri = tokenExchangeRequest.redirectUri
        val authCode = tokenExchangeRequest.authorizationCode

        if (method == "vk") {
            authCode?.let {
                compositeDisposable.add(authRepository.vkAuth(code = authCode, client_id = clientId, redirect_uri = redirectUri.toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result -> updateUserSession(result)
                        }, { e -> Log.d(TAG, "Error ${e.localizedMessage}")}))
            }
        } else if (method == "google") {
            if (authCode != null && codeVerifier != null && redirectUri != null) {
                compositeDisposable.add(authRepository.googleAuth(code = authCode, client_id = clientId, code_verifier = codeVerifier, redirect_uri = redirectUri.toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result -> updateUserSession(result)
                        }, { e -> Log.d(TAG, "Error ${e.localizedMessage}")}))
            }
        }
    }

    /**
     * Saves the token before requesting the user, then caches the returned user, notifies bus
     * subscribers and closes the screen. A failed user fetch is only logged and leaves the screen
     * open.
     */
    private fun updateUserSession(token: String) {
        // The token has to be a valid UUID before it is stored
        val authToken: UUID = UUID.fromString(token)

        if (authToken != null) {
            sessionManager.saveAuthToken(token)
            compositeDisposable.add(userRepository.getUser()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ user ->
                        sessionManager.setUser(user)

                        bus.post(UpdateUser(user))
                        viewState.close()
                    }, { e ->
                        Log.d(TAG, e.localizedMessage ?: "Unknown error updating session" )
                    }))
        }
    }

    /**
     * Otto calls this for each posted UpdateTheme while the presenter is registered. The view's
     * Skip strategy drops it if no view is attached.
     */
    @Subscribe
    fun updateTheme(updateTheme: UpdateTheme) {
        viewState.updateTheme()
    }
}
