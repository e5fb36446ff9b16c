/*
 * Declares the commands the opinions screen accepts: loading and error toggles reach only views
 * already attached, while the latest post list is kept and replayed on attach.
 */
package name.lifelines.app.fragments.opinions.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import name.lifelines.app.domain.data.Post
import name.lifelines.app.utils.error.ConnectionError

interface OpinionsFragmentView : MvpView {

    @Skip
    fun showLoadingView()

    @Skip
    fun hideLoadingView()

    @AddToEndSingle
    fun setData(data: List<Post>)

    @Skip
    fun showConnectionErrorWindow(errorType: ConnectionError)

    @Skip
    fun hideErrorView()
}
