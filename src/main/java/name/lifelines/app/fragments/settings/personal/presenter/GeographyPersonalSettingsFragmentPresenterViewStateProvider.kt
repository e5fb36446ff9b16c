/*
 * Provides the presenter's view state as a new GeographySettingsFragmentView$$State, which Moxy
 * uses to hold the commands sent to the view.
 */
package name.lifelines.app.fragments.settings.personal.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.settings.`GeographySettingsFragmentView$$State`

class `GeographyPersonalSettingsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `GeographySettingsFragmentView$$State`()
    }
}
