/*
 * Declares the profile overview screen's view calls; the annotations choose whether Moxy drops a
 * call for absent views or keeps the latest.
 */
package name.lifelines.app.fragments.settings.profile.overview.view

import com.dornetia.app.models.User

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface OverviewFragmentView: MvpView {
    @Skip
    fun updateTheme()
    @Skip
    fun setUser(user: User?)
    @Skip
    fun close()

    @AddToEndSingle
    fun updateGlobalBackButton(visible: Boolean)
}
