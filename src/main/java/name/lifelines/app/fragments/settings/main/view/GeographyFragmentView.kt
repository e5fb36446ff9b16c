/*
 * Moxy view contract whose annotations choose replay. AddToEndSingle methods keep their latest
 * call for views that attach later, while Skip methods reach only views attached at call time.
 */
package name.lifelines.app.fragments.settings.main.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

@Deprecated("We don't use this anymore.")
interface GeographyFragmentView : MvpView
{
    @Skip
    fun showConnectErrorDialog()

    @AddToEndSingle
    fun configureScales(scales: List<String>)

    @AddToEndSingle
    fun hideLoadingView()

    @Skip
    fun setCurrentCitiesText(text: String)
}
