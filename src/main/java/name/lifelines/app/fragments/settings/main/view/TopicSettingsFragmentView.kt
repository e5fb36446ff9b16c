/*
 * Declares the presenter calls for the topic settings screen: two category lists that a later view
 * receives again, plus loading and error signals that are delivered once.
 */
package name.lifelines.app.fragments.settings.main.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel
import name.lifelines.app.utils.error.ConnectionError

@Deprecated(message = "We don't use this anymore.")
interface TopicSettingsFragmentView: MvpView {
    /**
     * Under the add-to-end-single strategy, only the last list sent here is kept for replay.
     */
    @AddToEndSingle
    fun addCategories(categories: List<TopicCellModel>)

    /**
     * This list is queued apart from addCategories, so neither call replaces the other.
     */
    @AddToEndSingle
    fun addUserCategories(categories: List<TopicCellModel>)

    @Skip
    fun showConnectionErrorWindow(errorType: ConnectionError)

    @Skip
    fun hideConnectionErrorWindow()

    @Skip
    fun showLoadingView()

    @Skip
    fun hideLoadingView()
}
