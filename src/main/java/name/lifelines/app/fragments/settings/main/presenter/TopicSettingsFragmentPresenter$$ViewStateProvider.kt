package name.lifelines.app.fragments.settings.main.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import name.lifelines.app.fragments.settings.main.view.`TopicSettingsFragmentView$$State`

/**
 * Moxy's view state provider. Need for providing view state for TopicSettingsFragmentPresenter
 */

open class `TopicSettingsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TopicSettingsFragmentView$$State`()
    }
}
