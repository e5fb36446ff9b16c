/*
 * Defines the commands the geography screen takes; showProgressBar uses Skip and is never stored,
 * while the other three keep their latest call.
 */
package name.lifelines.app.fragments.settings

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface GeographySettingsFragmentView : MvpView {

    @AddToEndSingle
    fun setSwitches()

    @AddToEndSingle
    fun hideProgressBar()

    @Skip
    fun showProgressBar()

    @AddToEndSingle
    fun setCurrentCitiesText(text: String)
}
