package name.lifelines.app.fragments.settings.personal.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.settings.personal.`CategoriesPersonalSettingsFragmentView$$State`

// Moxy finds this provider by the presenter's class name, so the generated-style name is kept
open class `CategoriesPersonalSettingsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? {
        // Builds a fresh view state on each call. Moxy replays its queued commands to views that
        // reattach.
        return `CategoriesPersonalSettingsFragmentView$$State`()
    }
}
