/*
 * Loads, edits and saves the signed-in user's profile and avatar and logs out, sending results to
 * the view through viewState and to other subscribers through an Otto bus. Network calls run on
 * the io scheduler and deliver on the main thread; on success the profile paths update the profile
 * field, SessionManager's copy and, when one exists, its user. onAttach must run first, since
 * loadProfile, updateProfile and logout need a token, and loadProfile must set profile before
 * resetProfile or uploadImage read it. Errors are only logged.
 */
package name.lifelines.app.fragments.settings.profile.details.presenter

import android.util.Log
import com.dornetia.app.models.Profile
import com.dornetia.app.models.User
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import name.lifelines.app.domain.repository.AuthRepository
import name.lifelines.app.domain.repository.FileRepository
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.settings.profile.details.view.ProfileFragmentView
import name.lifelines.app.utils.Logout
import name.lifelines.app.utils.SessionManager
import name.lifelines.app.utils.UpdateTheme
import name.lifelines.app.utils.UpdateUser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

@InjectViewState
class ProfilePresenter @Inject constructor(
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val sessionManager: SessionManager,
    private val fileRepository: FileRepository,
    private val bus: Bus
) : MvpPresenter<ProfileFragmentView>() {
    /**
     * This is the photo as last loaded or saved. resetProfile puts it back to drop an avatar that was
     * uploaded but not saved.
     */
    private var avatarUrl: String? = null
    /**
     * lateinit: reading it before loadProfile assigns it throws
     * UninitializedPropertyAccessException, which resetProfile or uploadImage would hit.
     */
    lateinit var profile: Profile
    /**
     * Copied from SessionManager in onAttach; while it is null, the network work in loadProfile,
     * updateProfile and logout is skipped.
     */
    private var token: UUID? = null

    fun onAttach() {
        token = sessionManager.authToken
    }

    fun resetProfile() {
        profile = profile.copy(photo = avatarUrl)
        viewState.fillProfile(profile)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Registered here and unregistered in onDestroy, so updateTheme receives UpdateTheme
        // events posted on the bus for the presenter's lifetime.
        bus.register(this)
    }

    override fun onDestroy() {
        bus.unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun updateTheme(updateTheme: UpdateTheme) {
        viewState.updateTheme()
    }

    fun loadProfile() {
        // A profile cached in SessionManager is used with no network call; only when it is null
        // and a token exists is the profile fetched and then cached.
        sessionManager.profile?.also {
            profile = it
            avatarUrl = profile.photo
            viewState.fillProfile(profile)
            // Called after fillProfile, so the listeners are not yet set while the fields are
            // being filled.
            viewState.configureTextChangeListeners()
        } ?: token?.let {
            userRepository.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ question ->
                    profile = question
                    avatarUrl = profile.photo
                    sessionManager.profile = question
                    viewState.fillProfile(profile)
                    viewState.configureTextChangeListeners()
                }, { error ->
                    Log.d("ProfilePresenter", error.message ?: "Unknown error")
                })
        }
    }

    fun updateProfile(profile: Profile) {
        token?.also {
            userRepository.updateProfile(profile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    this.profile = profile
                    avatarUrl = profile.photo
                    sessionManager.profile = profile
                    // Runs only when SessionManager holds a user; the updated user is stored and
                    // then posted as UpdateUser.
                    sessionManager.user?.copy(
                        username = profile.username,
                        fullName = profile.fullName,
                        photo = profile.photo
                    )?.also { user ->
                        sessionManager.user = user
                        bus.post(UpdateUser(user))
                    }
                    viewState.hideDialogButtons()
                    viewState.fillProfile(profile)
                }, { error ->
                    Log.d("ProfilePresenter", error.message ?: "Unknown Error")
                })
        }
    }

    fun uploadImage(file: File) {
        val filePart = file.asRequestBody("image/*".toMediaTypeOrNull())
        fileRepository.uploadFile(filePart, "avatar")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file ->
                sessionManager.user?.copy(photo = file)?.also { user ->
                    bus.post(UpdateUser(user))
                    // Here the event is posted before sessionManager.user is set, the reverse of
                    // updateProfile, so a subscriber that reads sessionManager.user during the
                    // post still sees the old user.
                    sessionManager.user = user
                }
                // avatarUrl is not changed, so resetProfile can still restore the saved photo
                // until updateProfile stores the new one.
                profile = profile.copy(photo = file)
                sessionManager.profile = profile
                viewState.fillProfile(profile)
                viewState.showDialogButtons()
            }, { error ->
                Log.d("ProfilePresenter", error.message ?: "Unknown Error")
            })
    }

    fun logout() {
        token?.also {
            authRepository.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The session is cleared only after the server call succeeds; if it fails, the
                    // user stays signed in and the view stays open.
                    sessionManager.logout()
                    bus.post(Logout())
                    viewState.close()
                }, { error ->
                    Log.d("ProfilePresenter", error.message ?: "Unknown Error")
                })
        }
    }
}
