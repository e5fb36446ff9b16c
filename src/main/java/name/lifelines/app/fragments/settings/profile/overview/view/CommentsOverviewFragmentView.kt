/*
 * Lists the commands a presenter can send to the comments overview screen: loading and refresh
 * indicators, the empty state, paged comment lists, connection errors and the theme. Every one is
 * marked @Skip, so a view that attaches later is not sent it.
 */
package name.lifelines.app.fragments.settings.profile.overview.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.utils.error.ConnectionError

interface CommentsOverviewFragmentView : MvpView {

    @Skip
    fun updateTheme()

    @Skip
    fun showLoading()

    @Skip
    fun hideLoading()

    @Skip
    fun showRoundDate()

    @Skip
    fun showRefreshing()

    @Skip
    fun hideRefreshing()

    @Skip
    fun showNoCommentsView()

    @Skip
    fun hideNoCommentsView()

    /**
     * Callers may leave out page; it then defaults to 0.
     */
    @Skip
    fun showComments(commentModels: List<BaseCellModel>, page: Int = 0)

    @Skip
    fun showConnectionErrorWindow(errorType: ConnectionError)

    @Skip
    fun hideConnectionErrorWindow()

    @Skip
    fun showConnectionErrorDialog(errorType: ConnectionError)
}
