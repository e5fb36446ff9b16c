/*
 * Finishes an account activation. completeActivation asks AuthRepository to complete registration
 * for the given id on an io thread. On the main thread it stores the returned token with
 * SessionManager, then switches the view from the email-sent panel to the activated panel. Errors
 * are only logged.
 */
package name.lifelines.app.fragments.settings.profile.registration_completed.presenter

import android.annotation.SuppressLint
import android.util.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.AuthRepository
import name.lifelines.app.fragments.settings.profile.registration_completed.view.RegistrationCompletedFragmentView
import name.lifelines.app.utils.SessionManager

@InjectViewState
class RegistrationCompletedPresenter @Inject constructor(
    private val authRepository: AuthRepository,
    private val sessionManager: SessionManager
) : MvpPresenter<RegistrationCompletedFragmentView>() {
    @SuppressLint("CheckResult")
    fun completeActivation(activationId: UUID) {
        authRepository.registrationComplete(activationId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // The !! throws if the emitted token is null; otherwise the token is saved before
                // the view changes.
                sessionManager.saveAuthToken(token = it!!)
                // Hiding the email-sent panel first leaves only the success panel visible.
                viewState.hideEmailSent()
                viewState.showActivated()
            }, {
                // On failure the view is left unchanged; only a debug log line records the
                // message.
                Log.d("RegistrationCmpPres", it.message ?: "Unknown error")
            })
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
    }
}
