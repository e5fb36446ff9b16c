/*
 * Declares the commands a presenter sends to the main feed details screen. Each method carries a
 * Moxy strategy annotation that decides whether a call is kept and replayed to a view attached
 * later, or dropped.
 */
package name.lifelines.app.fragments.main_feed_details.view

import com.dornetia.app.models.TimelineItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import name.lifelines.app.domain.data.Document
import name.lifelines.app.utils.error.ConnectionError

interface MainFeedDetailsView : MvpView {

    @AddToEndSingle
    fun updateGlobalBackButton(visible: Boolean)

    @AddToEndSingle
    fun updateAiButton(visible: Boolean)

    /**
     * Skip: a call made while no view is attached is dropped and never replayed.
     */
    @Skip
    fun hideNavigation()

    @Skip
    fun showNavigation()

    @Skip
    fun showConnectionErrorWindow(errorType: ConnectionError)

    @Skip
    fun hideConnectionErrorWindow()

    @Skip
    fun showLoadingView()

    @Skip
    fun hideLoadingView()

    @Skip
    fun showAddToFavoritesErrorDialog()

    @Skip
    fun showSaveFeedErrorDialog()

    @Skip
    fun hideDate()

    @Skip
    fun showDate()

    @Skip
    fun addFeedFragments(document: Document, commentId: Long?)

    @Skip
    fun addFeedFragments(timeLineItems: List<TimelineItem>)
}
