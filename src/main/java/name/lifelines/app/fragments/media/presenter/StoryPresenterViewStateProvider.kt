/*
 * Supplies Moxy with a fresh `StoryFragmentView$$State` whenever a view state for this presenter
 * is requested.
 */
package name.lifelines.app.fragments.media.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.media.view.`StoryFragmentView$$State`

open class `StoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `StoryFragmentView$$State`()
    }
}
