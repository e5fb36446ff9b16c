/*
 * Supplies Moxy with a fresh view state that replays commands to the comment report view.
 */
package name.lifelines.app.fragments.comment_report.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.comment_report.view.`CommentReportFragmentView$$State`

// Moxy resolves this provider by its name
open class `CommentReportPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState() : MvpViewState<out MvpView>  {
        // A new state object is returned on each call.
        return `CommentReportFragmentView$$State`()
    }
}
