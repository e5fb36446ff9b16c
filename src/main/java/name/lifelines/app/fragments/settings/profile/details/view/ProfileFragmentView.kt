package name.lifelines.app.fragments.settings.profile.details.view

import com.dornetia.app.models.Profile

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * Skip commands are dropped while no view is attached; only fillProfile is replayed to a view that
 * attaches later.
 */
interface ProfileFragmentView : MvpView {

    @Skip
    fun addBackButtonListener()

    @AddToEndSingle
    fun fillProfile(profile: Profile)

    @Skip
    fun close()

    @Skip
    fun updateAvatar(path: String)

    @Skip
    fun resetProfile()

    @Skip
    fun sendProfileUpdate()

    @Skip
    fun configureTextChangeListeners()

    @Skip
    fun hideDialogButtons()

    @Skip
    fun showDialogButtons()

    @Skip
    fun hideLoadingView()

    @Skip
    fun showLoadingView()

    @Skip
    fun updateTheme()
}
