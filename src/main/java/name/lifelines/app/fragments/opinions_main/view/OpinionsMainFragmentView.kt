/*
 * Declares the commands the main opinions screen accepts: only the author list is kept and
 * replayed to a view that attaches later; loading and error calls reach only views already
 * attached.
 */
package name.lifelines.app.fragments.opinions_main.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import name.lifelines.app.domain.data.PostAuthor
import name.lifelines.app.utils.error.ConnectionError

interface OpinionsMainFragmentView : MvpView {

    @AddToEndSingle
    fun setData(postAuthors: List<PostAuthor>)

    @Skip
    fun hideLoadingView()

    @Skip
    fun showLoadingView()

    @Skip
    fun showConnectionErrorWindow(errorType: ConnectionError)

    @Skip
    fun hideErrorView()
}
