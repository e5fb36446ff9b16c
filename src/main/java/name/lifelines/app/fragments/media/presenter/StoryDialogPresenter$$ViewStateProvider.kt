/*
 * Gives Moxy a new StoryDialogView$$State object on each getViewState call, for use as the
 * presenter's view state.
 */
package name.lifelines.app.fragments.media.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.media.view.`StoryDialogView$$State`

class `StoryDialogPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `StoryDialogView$$State`()
}
