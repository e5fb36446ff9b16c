/*
 * Declares the presenter calls for the tag settings screen, pairing a replayed tag list with
 * loading and error signals that are not replayed.
 */
package name.lifelines.app.fragments.settings.main.view

import com.dornetia.app.models.BlacklistTagEntry

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import name.lifelines.app.utils.error.ConnectionError

interface TagsSettingsFragmentView: MvpView {
    /**
     * A view that attaches later receives only the most recent tag list.
     */
    @AddToEndSingle
    fun showData(tags: List<BlacklistTagEntry>)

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
