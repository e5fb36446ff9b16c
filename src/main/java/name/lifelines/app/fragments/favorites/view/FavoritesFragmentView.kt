/*
 * The Moxy view contract for the favorites screen: the bookmark list, a load request, loading
 * indicators and a connection error window. AddToEndSingle calls are kept and replayed when a view
 * attaches again. Skip calls reach only the views attached at the time of the call.
 */
package name.lifelines.app.fragments.favorites.view

import com.dornetia.app.models.UserBookmarkEntry
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import name.lifelines.app.utils.error.ConnectionError

interface FavoritesFragmentView : MvpView {
    @AddToEndSingle
    fun showData(userBookmarkEntry: List<UserBookmarkEntry>)
    @AddToEndSingle
    fun loadData()
    @Skip
    fun showConnectionErrorWindow(errorType: ConnectionError)
    @Skip
    fun hideConnectionErrorWindow()
    @AddToEndSingle
    fun showLoadingView()
    @Skip
    fun hideLoadingView()
    @Skip
    fun showBottomLoadingView()
    @Skip
    fun hideBottomLoadingView()
}
