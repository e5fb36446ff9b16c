/*
 * Declares the screen calls for the watched history: showWatched is kept so a view that attaches
 * later gets only the latest list, and the Skip calls reach only views attached at that moment.
 */
package name.lifelines.app.fragments.history.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import name.lifelines.app.domain.data.WatchedDocument
import name.lifelines.app.utils.error.ConnectionError

interface HistoryFragmentView : MvpView {
    @AddToEndSingle
    fun showWatched(watchedList: List<WatchedDocument>)

    @Skip
    fun showConnectErrorWindow()

    @Skip
    fun hideConnectErrorWindow()

    @Skip
    fun showLoadingView()

    @Skip
    fun hideLoadingView()

    @Skip
    fun showFirstLoadingView()

    @Skip
    fun hideFirstLoadingView()

    @Skip
    fun showConnectionErrorDialog(errorType: ConnectionError)


}
