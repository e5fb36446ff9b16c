/*
 * Gives Moxy a new FeedbackFragmentView$$State each time it asks for the view state of this
 * presenter.
 */
package name.lifelines.app.fragments.settings.feedback.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.settings.feedback.view.`FeedbackFragmentView$$State`

class `FeedbackFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeedbackFragmentView$$State`()
    }
}
