/*
 * Gives Moxy a fresh SourcePersonalSettingsView state object each time it asks this presenter for
 * a view state.
 */
package name.lifelines.app.fragments.settings.personal.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.settings.personal.view.`SourcePersonalSettingsView$$State`

open class `SourcePersonalSettingsFragmentPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SourcePersonalSettingsView$$State`()
}
