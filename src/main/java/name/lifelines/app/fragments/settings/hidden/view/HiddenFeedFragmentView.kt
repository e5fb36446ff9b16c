/*
 * Declares the hidden feed screen contract: showHidden is kept and replayed to a reattached view,
 * only its latest call surviving, while every loading, error window and dialog command reaches
 * only views attached at call time.
 */
package name.lifelines.app.fragments.settings.hidden.view

import com.dornetia.app.models.WatchedEntry
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import name.lifelines.app.utils.error.ConnectionError

interface HiddenFeedFragmentView : MvpView{

    @AddToEndSingle
    fun showHidden(hiddenFeedList: List<WatchedEntry>)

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
