/*
 * Supplies Moxy with a new GeographySettingsFragmentView$$State whenever a view state is requested
 * for GeographyGlobalSettingsFragmentPresenter.
 */
package name.lifelines.app.fragments.settings.resonant.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import name.lifelines.app.fragments.settings.`GeographySettingsFragmentView$$State`

open class `GeographyGlobalSettingsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `GeographySettingsFragmentView$$State`()
    }
}
