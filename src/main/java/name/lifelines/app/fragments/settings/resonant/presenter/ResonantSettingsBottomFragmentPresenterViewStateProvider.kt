/*
 * Gives Moxy a new ResonantSettingsBottomFragmentView$$State whenever
 * ResonantSettingsBottomFragmentPresenter needs a view state to forward commands to.
 */
package name.lifelines.app.fragments.settings.resonant.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import name.lifelines.app.fragments.settings.resonant.view.`ResonantSettingsBottomFragmentView$$State`

open class `ResonantSettingsBottomFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ResonantSettingsBottomFragmentView$$State`()
    }
}
