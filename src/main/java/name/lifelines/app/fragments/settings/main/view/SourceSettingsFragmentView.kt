/*
 * Declares the calls a presenter makes on the source settings screen; each annotation picks the
 * strategy its command follows in the view state.
 */
package name.lifelines.app.fragments.settings.main.view

import com.dornetia.app.models.BlacklistSourceEntry

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import name.lifelines.app.utils.error.ConnectionError

interface SourceSettingsFragmentView: MvpView {
    /**
     * Only the latest list is kept for views attached later.
     */
    @AddToEndSingle
    fun showData(sourceList: List<BlacklistSourceEntry>)

    @Skip
    fun showConnectionErrorWindow(errorType: ConnectionError)

    @Skip
    fun hideConnectionErrorWindow()

    @Skip
    fun showLoadingView()

    @Skip
    fun hideLoadingView()

    @Skip
    fun showConnectionErrorDialog(errorType: ConnectionError)
}
