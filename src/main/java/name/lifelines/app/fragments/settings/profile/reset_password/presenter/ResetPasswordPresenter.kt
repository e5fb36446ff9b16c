/*
 * Runs a two-step password reset for ResetPasswordFragmentView: sendRequestPassword submits an
 * email, and requestPasswordComplete submits a new password together with a request UUID. Both
 * repository calls are subscribed on the io scheduler and observed on the Android main thread, so
 * every viewState update runs on the main thread. Every subscription goes into one
 * CompositeDisposable, and onDestroy disposes it to cancel any pending work.
 */
package name.lifelines.app.fragments.settings.profile.reset_password.presenter

import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import name.lifelines.app.domain.repository.AuthRepository
import name.lifelines.app.fragments.settings.profile.reset_password.view.ResetPasswordFragmentView
import name.lifelines.app.utils.SessionManager

@InjectViewState
class ResetPasswordPresenter @Inject
constructor(
    private val authRepository: AuthRepository,
    private val sessionManager: SessionManager
) : MvpPresenter<ResetPasswordFragmentView>() {

    private val compositeDisposable = CompositeDisposable()

    fun sendRequestPassword(email: String){
        compositeDisposable.add(authRepository.resetPassword(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // On success, hides the new-password input, the email input and the
                    // password-changed section, then shows the password-sent one.
                    viewState.hideInputNewPassword()
                    viewState.hideEmailInputLayout()
                    viewState.hidePasswordChanged()
                    viewState.showPasswordSent()
                },
                {
                    // A failure here is only logged, with a fallback text when the message is
                    // null; the view receives no call.
                    error -> Log.d("ResetPasswordPresenter", error.message ?: "Unknown Error")
                }
            )
        )
    }

    // requestid is forwarded unchanged to the repository along with the password.
    fun requestPasswordComplete(password:String, requestid: UUID)
    {
        compositeDisposable.add(authRepository.resetPasswordComplete(password, requestid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    viewState.hideInputNewPassword()
                    viewState.hideEmailInputLayout()
                    viewState.hidePasswordSent()
                    viewState.showPasswordChanged()
                },
                {
                    // Shows a fixed error message in a dialog, then logs the throwable's message,
                    // or a fallback text when that message is null.
                    error ->
                    viewState.showErrorDialog("Произошла ошибка")
                    Log.d("ResetPasswordPresenter", error.message ?: "Unknown Error")
                }
            )
        )
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy cancels requests still in flight, so no success or
        // error callback reaches viewState after the presenter is destroyed.
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
