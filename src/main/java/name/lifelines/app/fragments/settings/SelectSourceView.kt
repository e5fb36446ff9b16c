/*
 * Lists the loading and connection-error states the source selection screen shows or hides.
 */
package name.lifelines.app.fragments.settings

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

import name.lifelines.app.utils.error.ConnectionError

interface SelectSourceView : MvpView {

    @Skip
    fun showLoadingView()

    @Skip
    fun hideLoadingView()

    @Skip
    fun showConnectionErrorWindow(errorType: ConnectionError)

    @Skip
    fun hideConnectionErrorWindow()

}
