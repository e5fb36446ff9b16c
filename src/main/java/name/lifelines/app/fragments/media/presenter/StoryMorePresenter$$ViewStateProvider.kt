/*
 * Gives Moxy a new StoryMoreFragmentView$$State object on each getViewState call, for use as the
 * presenter's view state.
 */
package name.lifelines.app.fragments.media.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.media.view.`StoryMoreFragmentView$$State`

class `StoryMorePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `StoryMoreFragmentView$$State`()
}
