/*
 * Stands in for the view on the presenter's side. Each interface call is wrapped in a command and
 * offered to the command queue, where its strategy may record it, and is then forwarded to every
 * attached view. With no view attached the call stops after recording, so a later view receives
 * only the commands the strategy kept, through their apply methods. Each command carries its
 * method name as a tag, which AddToEndSingle uses to find and replace the earlier command of the
 * same method.
 */
package name.lifelines.app.fragments.main.view

import com.dornetia.app.models.ReactionCount
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.utils.error.ConnectionError

class `ResonantFragmentView$$State` : MvpViewState<ResonantFragmentView>(), ResonantFragmentView {
    /**
     * Replaces any stored showFeed with this list, so a view that attaches later gets only the
     * newest full list. The same four steps repeat in every method below.
     */
    override fun showFeed(feedList: List<BaseCellModel>) {
        val command = ShowFeedCommand(feedList)
        // Recording must come before the view check: under AddToEndSingle the command is queued
        // even when no view is attached, and that is what lets it replay later.
        viewCommands.beforeApply(command)
        // True when no view is attached. Returning here skips afterApply, and a Skip command is
        // then gone for good.
        if (hasNotView()) {
            return
        }

        // Every attached view is handed the same list object, so with two views attached both are
        // updated.
        for (view: ResonantFragmentView in views) {
            view.showFeed(feedList)
        }
        // Runs only after all views have handled the call, which gives the strategy its post-apply
        // step.
        viewCommands.afterApply(command)
    }

    /**
     * Uses the Skip strategy, so a following page reaches only the views attached now. A view that
     * attaches later is replayed at most the stored showFeed list, without this page.
     */
    override fun showNextFeed(feedList: List<BaseCellModel>) {
        val command = ShowNextFeedCommand(feedList)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: ResonantFragmentView in views) {
            view.showNextFeed(feedList)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag is the method name alone, so a call for another position removes the first. For
     * example, after updateBookmark(3, true) and then updateBookmark(5, false), a newly attached
     * view is replayed only position 5.
     */
    override fun updateBookmark(position: Int, bookmark: Boolean) {
        val command = UpdateBookmarkCommand(position, bookmark)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: ResonantFragmentView in views) {
            view.updateBookmark(position, bookmark)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Not stored, so a view that attaches later gets no theme update from this queue.
     */
    override fun updateTheme() {
        val command = UpdateThemeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: ResonantFragmentView in views) {
            view.updateTheme()
        }
        viewCommands.afterApply(command)
    }

    /**
     * hideLoading is stored but showLoading is not. For example, after hideLoading, then
     * showLoading, then a view attaching, the new view is replayed only the older hideLoading.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: ResonantFragmentView in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Reaches only the views attached at the moment of the call.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: ResonantFragmentView in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * hideFeeds and showFeeds have separate tags, so both can sit in the queue, and each call
     * moves its own command to the end. For example, after showFeeds and then hideFeeds, a new
     * view replays showFeeds first and ends hidden.
     */
    override fun hideFeeds() {
        val command = HideFeedsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: ResonantFragmentView in views) {
            view.hideFeeds()
        }
        viewCommands.afterApply(command)
    }

    override fun showFeeds() {
        val command = ShowFeedsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: ResonantFragmentView in views) {
            view.showFeeds()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stored, so any view that attaches later has this call repeated once.
     */
    override fun showRoundDate() {
        val command = ShowRoundDateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: ResonantFragmentView in views) {
            view.showRoundDate()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Showing and hiding the error window both use Skip, so neither is replayed. A view that
     * attaches after an error starts without the window.
     */
    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        val command = ShowConnectionErrorWindowCommand(errorType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: ResonantFragmentView in views) {
            view.showConnectionErrorWindow(errorType)
        }
        viewCommands.afterApply(command)
    }

    override fun hideConnectionErrorWindow() {
        val command = HideConnectionErrorWindowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: ResonantFragmentView in views) {
            view.hideConnectionErrorWindow()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The dialog reaches only the views attached when it is called.
     */
    override fun showConnectionErrorDialog(errorType: ConnectionError) {
        val command = ShowConnectionErrorDialogCommand(errorType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: ResonantFragmentView in views) {
            view.showConnectionErrorDialog(errorType)
        }
        viewCommands.afterApply(command)
    }

    override fun showAddToBookmarkErrorDialog() {
        val command = ShowAddToBookmarkErrorDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: ResonantFragmentView in views) {
            view.showAddToBookmarkErrorDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun showDeleteBookmarkErrorDialog() {
        val command = ShowDeleteBookmarkErrorDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: ResonantFragmentView in views) {
            view.showDeleteBookmarkErrorDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Works like the hideFeeds/showFeeds pair: whichever of showRefreshing and hideRefreshing came
     * later sits last in the queue, so its state wins on replay.
     */
    override fun showRefreshing() {
        val command = ShowRefreshingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: ResonantFragmentView in views) {
            view.showRefreshing()
        }
        viewCommands.afterApply(command)
    }

    override fun hideRefreshing() {
        val command = HideRefreshingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: ResonantFragmentView in views) {
            view.hideRefreshing()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Not stored, so rows are tracked only by the views attached when the presenter asks.
     */
    override fun trackVisibleRows() {
        val command = TrackVisibleRowsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: ResonantFragmentView in views) {
            view.trackVisibleRows()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses Skip, so unlike updateBookmark every call reaches attached views whatever its position.
     * None is replayed to a view that attaches later.
     */
    override fun updateReactions(position: Int, reactions: ReactionCount) {
        val command = UpdateReactionsCommand(position, reactions)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: ResonantFragmentView in views) {
            view.updateReactions(position, reactions)
        }
        viewCommands.afterApply(command)
    }

    override fun featureDialogDismiss() {
        val command = FeatureDialogDismissCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view: ResonantFragmentView in views) {
            view.featureDialogDismiss()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the same list object that was given to showFeed, and replay hands that object to the
     * new view.
     */
    inner class ShowFeedCommand(val feedList: List<BaseCellModel>) :
        ViewCommand<ResonantFragmentView>("showFeed", AddToEndSingleStrategy::class.java) {
        /**
         * The queue calls this when restoring state to a newly attached view. It goes straight to
         * the view rather than back through showFeed, so nothing is queued twice.
         */
        override fun apply(view: ResonantFragmentView) {
            view.showFeed(feedList)
        }
    }

    /**
     * Built for the beforeApply and afterApply calls even though SkipStrategy never keeps it.
     */
    inner class ShowNextFeedCommand(val feedList: List<BaseCellModel>) :
        ViewCommand<ResonantFragmentView>("showNextFeed", SkipStrategy::class.java) {
        override fun apply(view: ResonantFragmentView) {
            view.showNextFeed(feedList)
        }
    }

    /**
     * The position and flag are stored as given, and no range check is made here.
     */
    inner class UpdateBookmarkCommand(val position: Int, val bookmark: Boolean) :
        ViewCommand<ResonantFragmentView>("updateBookmark", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ResonantFragmentView) {
            view.updateBookmark(position, bookmark)
        }
    }

    inner class UpdateThemeCommand :
        ViewCommand<ResonantFragmentView>("updateTheme", SkipStrategy::class.java) {
        override fun apply(view: ResonantFragmentView) {
            view.updateTheme()
        }
    }

    inner class HideLoadingCommand :
        ViewCommand<ResonantFragmentView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ResonantFragmentView) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand :
        ViewCommand<ResonantFragmentView>("showLoading", SkipStrategy::class.java) {
        override fun apply(view: ResonantFragmentView) {
            view.showLoading()
        }
    }

    inner class HideFeedsCommand :
        ViewCommand<ResonantFragmentView>("hideFeeds", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ResonantFragmentView) {
            view.hideFeeds()
        }
    }

    inner class ShowFeedsCommand :
        ViewCommand<ResonantFragmentView>("showFeeds", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ResonantFragmentView) {
            view.showFeeds()
        }
    }

    inner class ShowRoundDateCommand :
        ViewCommand<ResonantFragmentView>("showRoundDate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ResonantFragmentView) {
            view.showRoundDate()
        }
    }

    inner class ShowConnectionErrorWindowCommand(val errorType: ConnectionError) :
        ViewCommand<ResonantFragmentView>("showConnectionErrorWindow", SkipStrategy::class.java) {
        override fun apply(view: ResonantFragmentView) {
            view.showConnectionErrorWindow(errorType)
        }
    }

    inner class HideConnectionErrorWindowCommand :
        ViewCommand<ResonantFragmentView>("hideConnectionErrorWindow", SkipStrategy::class.java) {
        override fun apply(view: ResonantFragmentView) {
            view.hideConnectionErrorWindow()
        }
    }

    inner class ShowConnectionErrorDialogCommand(val errorType: ConnectionError) :
        ViewCommand<ResonantFragmentView>("showConnectionErrorDialog", SkipStrategy::class.java) {
        override fun apply(view: ResonantFragmentView) {
            view.showConnectionErrorDialog(errorType)
        }
    }

    inner class ShowAddToBookmarkErrorDialogCommand :
        ViewCommand<ResonantFragmentView>("showAddToBookmarkErrorDialog", SkipStrategy::class.java) {
        override fun apply(view: ResonantFragmentView) {
            view.showAddToBookmarkErrorDialog()
        }
    }

    inner class ShowDeleteBookmarkErrorDialogCommand :
        ViewCommand<ResonantFragmentView>("showDeleteBookmarkErrorDialog", SkipStrategy::class.java) {
        override fun apply(view: ResonantFragmentView) {
            view.showDeleteBookmarkErrorDialog()
        }
    }

    inner class ShowRefreshingCommand :
        ViewCommand<ResonantFragmentView>("showRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ResonantFragmentView) {
            view.showRefreshing()
        }
    }

    inner class HideRefreshingCommand :
        ViewCommand<ResonantFragmentView>("hideRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ResonantFragmentView) {
            view.hideRefreshing()
        }
    }

    inner class TrackVisibleRowsCommand :
        ViewCommand<ResonantFragmentView>("trackVisibleRows", SkipStrategy::class.java) {
        override fun apply(view: ResonantFragmentView) {
            view.trackVisibleRows()
        }
    }

    inner class UpdateReactionsCommand(val position: Int, val reactions: ReactionCount) :
        ViewCommand<ResonantFragmentView>("updateReactions", SkipStrategy::class.java) {
        override fun apply(view: ResonantFragmentView) {
            view.updateReactions(position, reactions)
        }
    }

    inner class FeatureDialogDismissCommand :
        ViewCommand<ResonantFragmentView>("featureDialogDismiss", SkipStrategy::class.java) {
        override fun apply(view: ResonantFragmentView) {
            view.featureDialogDismiss()
        }
    }
}
