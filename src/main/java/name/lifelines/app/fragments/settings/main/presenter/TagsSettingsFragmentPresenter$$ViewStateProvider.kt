package name.lifelines.app.fragments.settings.main.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import name.lifelines.app.fragments.settings.main.view.`TagsSettingsFragmentView$$State`

/**
 * Moxy's view state provider. Need for providing view state for TagsSettingsFragmentPresenter
 */

open class `TagsSettingsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call creates a new state instance, so no view state is shared between presenters.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TagsSettingsFragmentView$$State`()
    }
}
