package name.lifelines.app.fragments.settings.profile.details.view

import com.dornetia.app.models.Profile

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

/**
 * Skip commands are dropped while no view is attached; fillProfile is replayed to a view that
 * attaches later, and configureTextChangeListeners once, after it.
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

    @OneExecution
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
