/*
 * Gives Moxy a new CommentsFragmentView$$State as the view state of CommentsPresenter.
 */
package name.lifelines.app.fragments.comments.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.comments.view.`CommentsFragmentView$$State`

class `CommentsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CommentsFragmentView$$State`()
    }
}
