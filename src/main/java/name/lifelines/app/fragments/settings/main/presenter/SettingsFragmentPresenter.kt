/*
 * Drives the settings screen. Most methods only forward a navigation or refresh command to the
 * Moxy view state. The presenter listens on the Otto bus between attachView and detachView and
 * refreshes the view when it gets font, back-button, user or logout events. loadProfile and
 * deleteAccount call UserRepository on the io scheduler, update SessionManager on the main thread,
 * and then post UpdateUser or Logout on the bus. This presenter receives those posts as well.
 */
package name.lifelines.app.fragments.settings.main.presenter

import android.util.Log

import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.settings.main.view.SettingsFragmentView
import name.lifelines.app.utils.AddBackButtonListener
import name.lifelines.app.utils.Logout
import name.lifelines.app.utils.SessionManager
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.UpdateFontText
import name.lifelines.app.utils.UpdateUser
import name.lifelines.app.utils.error.ConnectionError

@InjectViewState
class SettingsFragmentPresenter @Inject constructor(private val bus: Bus,
                                                    private val sessionManager: SessionManager,
                                                    private val userRepository: UserRepository,
                                                    private val themeManager: ThemeManager) : MvpPresenter<SettingsFragmentView>() {

    /**
     * super.attachView runs first, so a view is attached before bus events can reach the handlers
     * below.
     */
    override fun attachView(view: SettingsFragmentView?) {
        super.attachView(view)
        bus.register(this)
    }

    /**
     * This method and the open and update methods after it each forward to one view-state command
     * with no logic of their own.
     */
    fun setTheme() {
        viewState.setTheme()
    }

    fun openDialogGeography() {
        viewState.openDialogGeography()
    }

    fun openDialogFeedSettings() {
        viewState.openDialogFeedSettings()
    }

    fun openDialogFontSize() {
        viewState.openDialogFontSize()
    }

    fun openShareActivity() {
        viewState.openShareActivity()
    }

    fun openMailActivity() {
        viewState.openMailActivity()
    }

    fun openContactsActivity() {
        viewState.openContactsActivity()
    }

    fun openFeedbackFragment() {
        viewState.openFeedbackFragment()
    }

    fun openNotificationsFragment() {
        viewState.openNotificationsFragment()
    }

    fun updateImagesSettings() {
        viewState.updateImagesSettings()
    }

    fun updateTagsSettings() {
        viewState.updateTagsSettings()
    }

    fun updateDefaultFeedsSettings() {
        // The view method name ends in Setting, singular, unlike this method's name.
        viewState.updateDefaultFeedsSetting()
    }

    /**
     * Named for a fragment, but it calls the view's hidden-feed dialog command.
     */
    fun openHiddenFeedsFragment() {
        viewState.openDialogHiddenFeed()
    }

    /**
     * The event's content is not read; the view rereads the font size text itself.
     */
    @Subscribe fun updateFontSizeSettingText(updateText: UpdateFontText) {
        viewState.updateFontSizeSettingsText()
    }

    @Subscribe fun updateBackButtonListener(addBackButtonListener: AddBackButtonListener) {
        viewState.addBackButtonListener()
    }

    /**
     * Unregistering before super.detachView stops bus events from reaching the view state once the
     * view is going away.
     */
    override fun detachView(view: SettingsFragmentView?) {
        bus.unregister(this)
        super.detachView(view)
    }

    fun openProfileRegistrationFragment() {
        viewState.openProfileRegistrationFragment()
    }

    fun openProfileDetailsFragment() {
        viewState.openProfileDetailsFragment()
    }

    fun loadProfile() {
        // Without an auth token nothing is fetched, so a logged-out user keeps the current list.
        if (sessionManager.authToken != null) {
            userRepository.getUser()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The user is stored before UpdateUser is posted, so handlers that read
                        // sessionManager.user see the new value. Otto delivers the post to this
                        // presenter's updateUser as well, so the list can be rebuilt twice.
                        sessionManager.user = it
                        bus.post(UpdateUser(it))
                        viewState.addDataToRecyclerView()
                    }, {
                        Log.d("SettingsPresenter", it.message ?: "Unknown error")
                    })
        }
    }

    /**
     * UpdateUser and Logout both only rebuild the list, and neither event's content is read.
     */
    @Subscribe fun updateUser(event: UpdateUser) {
        viewState.addDataToRecyclerView()
    }

    @Subscribe fun logout(event: Logout) {
        viewState.addDataToRecyclerView()
    }

    fun updateStoriesSettings() {
        viewState.updateStoriesSettings()
    }

    fun openDeleteAccountConfirmation() {
        viewState.openDeleteAccountConfirmation()
    }

    /**
     * Deletes at once with no prompt of its own; openDeleteAccountConfirmation is the separate
     * step that shows the confirmation.
     */
    fun deleteAccount() {
        userRepository.deleteAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The session is cleared before Logout is posted, so subscribers see the
                    // logged-out state. If deletion fails, an error dialog says so.
                    sessionManager.logout()
                    // Because this presenter is registered, its logout handler also receives this
                    // event and rebuilds the list.
                    bus.post(Logout())
                }, { viewState.showConnectionErrorDialog(ConnectionError.getByException(it)) })
    }
}
