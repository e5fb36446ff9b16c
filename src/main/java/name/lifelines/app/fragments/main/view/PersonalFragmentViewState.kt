/*
 * Implements PersonalFragmentView as a Moxy view state that sits between the presenter and any
 * attached views. Each interface call is wrapped in a ViewCommand that carries the method name and
 * its strategy. That command goes to viewCommands.beforeApply, the call is forwarded directly to
 * each attached view, and the command then goes to viewCommands.afterApply. The command queue
 * persists across calls, so state survives a detached view. When a view attaches, the queued
 * commands' apply methods run against it in queue order. Add-to-end-single commands stay queued,
 * each replacing an earlier command of the same class, while skip commands are never kept.
 */
package name.lifelines.app.fragments.main.view

import com.dornetia.app.models.ReactionCount
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.utils.error.ConnectionError

/**
 * Each inner command class mirrors one interface method and stores that call's arguments as fields
 * so apply can repeat it. The add-to-end-single strategy compares commands by class when it
 * replaces queued entries, so every method needs its own command class.
 */
class `PersonalFragmentView$$State` : MvpViewState<PersonalFragmentView>(), PersonalFragmentView {
    override fun showFeed(feedList: List<BaseCellModel>, updateIndex: Int, count: Int) {
        val command = ShowFeedCommand(feedList, updateIndex, count)
        // Runs before any view is touched, so the queue is updated even with no view attached. For
        // showFeed it removes an earlier ShowFeedCommand and appends this one, so a
        // later-attaching view receives only the most recent feed list.
        viewCommands.beforeApply(command)
        // With no attached view the method stops here. The queued command, if the strategy kept
        // one, is all that reaches the next view, and afterApply is not called.
        if (hasNotView()) return
        // Calls the view method directly rather than through command.apply, which is left for
        // replaying queued commands.
        for (view in views) {
            view.showFeed(feedList, updateIndex, count)
        }
        // Lets the strategy act once every attached view has received the call.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the three showFeed arguments. For example, a view attaching after showFeed(list of 20
     * cells, 10, 10) is replayed with that same list, 10 and 10.
     */
    inner class ShowFeedCommand(
        val feedList: List<BaseCellModel>,
        val updateIndex: Int,
        val count: Int
    ) : ViewCommand<PersonalFragmentView>("showFeed", AddToEndSingleStrategy::class.java) {
        /**
         * Invoked when the queue is replayed to an attaching view, not on the live path above.
         */
        override fun apply(view: PersonalFragmentView) {
            view.showFeed(feedList, updateIndex, count)
        }
    }

    /**
     * Uses the skip strategy, so nothing is queued. If no view is attached at this moment, the new
     * feed list is lost rather than delivered later.
     */
    override fun showNewFeed(feedList: List<BaseCellModel>) {
        val command = ShowNewFeedCommand(feedList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNewFeed(feedList)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowNewFeedCommand(
        val feedList: List<BaseCellModel>
    ) : ViewCommand<PersonalFragmentView>("showNewFeed", SkipStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.showNewFeed(feedList)
        }
    }

    /**
     * Bookmark changes target one row position and are not queued. A view attaching afterwards
     * gets no record of this change from the view state.
     */
    override fun updateBookmark(position: Int, bookmark: Boolean) {
        val command = UpdateBookmarkCommand(position, bookmark)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateBookmark(position, bookmark)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateBookmarkCommand(
        val position: Int,
        val bookmark: Boolean
    ) : ViewCommand<PersonalFragmentView>("updateBookmark", SkipStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.updateBookmark(position, bookmark)
        }
    }

    /**
     * A theme refresh reaches only currently attached views, and no queued theme update waits for
     * a later view.
     */
    override fun updateTheme() {
        val command = UpdateThemeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateTheme()
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateThemeCommand : ViewCommand<PersonalFragmentView>("updateTheme", SkipStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.updateTheme()
        }
    }

    /**
     * Queued under add-to-end-single, while showLoading below is skipped. After showLoading then
     * hideLoading with no view attached, only hideLoading is replayed, so a view attaching
     * mid-load is never shown the loader by this state.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand : ViewCommand<PersonalFragmentView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.hideLoading()
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand : ViewCommand<PersonalFragmentView>("showLoading", SkipStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.showLoading()
        }
    }

    /**
     * hideFeeds and showFeeds are separate command classes, so each keeps its own latest entry.
     * After hideFeeds, showFeeds, hideFeeds the queue holds ShowFeedsCommand then
     * HideFeedsCommand, and a replay ends with the feeds hidden.
     */
    override fun hideFeeds() {
        val command = HideFeedsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideFeeds()
        }
        viewCommands.afterApply(command)
    }

    inner class HideFeedsCommand : ViewCommand<PersonalFragmentView>("hideFeeds", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.hideFeeds()
        }
    }

    override fun showFeeds() {
        val command = ShowFeedsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showFeeds()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowFeedsCommand : ViewCommand<PersonalFragmentView>("showFeeds", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.showFeeds()
        }
    }

    /**
     * The error window command is skipped, like its hide counterpart below. Neither state is
     * restored for a view that attaches after the call.
     */
    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        val command = ShowConnectionErrorWindowCommand(errorType)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showConnectionErrorWindow(errorType)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowConnectionErrorWindowCommand(
        val errorType: ConnectionError
    ) : ViewCommand<PersonalFragmentView>("showConnectionErrorWindow", SkipStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.showConnectionErrorWindow(errorType)
        }
    }

    override fun hideConnectionErrorWindow() {
        val command = HideConnectionErrorWindowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideConnectionErrorWindow()
        }
        viewCommands.afterApply(command)
    }

    inner class HideConnectionErrorWindowCommand : ViewCommand<PersonalFragmentView>("hideConnectionErrorWindow", SkipStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.hideConnectionErrorWindow()
        }
    }

    override fun showConnectionErrorDialog(errorType: ConnectionError) {
        val command = ShowConnectionErrorDialogCommand(errorType)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showConnectionErrorDialog(errorType)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowConnectionErrorDialogCommand(
        val errorType: ConnectionError
    ) : ViewCommand<PersonalFragmentView>("showConnectionErrorDialog", SkipStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.showConnectionErrorDialog(errorType)
        }
    }

    /**
     * The bookmark error dialogs and the connection error dialog are one-shot. Only views attached
     * right now show them, and a view attaching later does not reopen them.
     */
    override fun showAddToBookmarkErrorDialog() {
        val command = ShowAddToBookmarkErrorDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAddToBookmarkErrorDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAddToBookmarkErrorDialogCommand : ViewCommand<PersonalFragmentView>("showAddToBookmarkErrorDialog", SkipStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.showAddToBookmarkErrorDialog()
        }
    }

    override fun showDeleteBookmarkErrorDialog() {
        val command = ShowDeleteBookmarkErrorDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDeleteBookmarkErrorDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowDeleteBookmarkErrorDialogCommand : ViewCommand<PersonalFragmentView>("showDeleteBookmarkErrorDialog", SkipStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.showDeleteBookmarkErrorDialog()
        }
    }

    /**
     * The set-your-personal-feed and feeds-not-found prompts and their hide calls are all skipped.
     * Their visibility is therefore not part of what a replay restores.
     */
    override fun showSetYourPersonalFeed() {
        val command = ShowSetYourPersonalFeedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSetYourPersonalFeed()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSetYourPersonalFeedCommand : ViewCommand<PersonalFragmentView>("showSetYourPersonalFeed", SkipStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.showSetYourPersonalFeed()
        }
    }

    override fun showFeedsNotFound() {
        val command = ShowFeedsNotFoundCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showFeedsNotFound()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowFeedsNotFoundCommand : ViewCommand<PersonalFragmentView>("showFeedsNotFound", SkipStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.showFeedsNotFound()
        }
    }

    override fun hideFeedsNotFound() {
        val command = HideFeedsNotFoundCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideFeedsNotFound()
        }
        viewCommands.afterApply(command)
    }

    inner class HideFeedsNotFoundCommand : ViewCommand<PersonalFragmentView>("hideFeedsNotFound", SkipStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.hideFeedsNotFound()
        }
    }

    override fun hideSetYourPersonalFeed() {
        val command = HideSetYourPersonalFeedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideSetYourPersonalFeed()
        }
        viewCommands.afterApply(command)
    }

    inner class HideSetYourPersonalFeedCommand : ViewCommand<PersonalFragmentView>("hideSetYourPersonalFeed", SkipStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.hideSetYourPersonalFeed()
        }
    }

    /**
     * Refreshing pairs the same way as showFeeds and hideFeeds. With show, hide, show called in
     * that order, the queue ends as HideRefreshingCommand then ShowRefreshingCommand, so a replay
     * leaves the refresh indicator shown.
     */
    override fun showRefreshing() {
        val command = ShowRefreshingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showRefreshing()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowRefreshingCommand : ViewCommand<PersonalFragmentView>("showRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.showRefreshing()
        }
    }

    override fun hideRefreshing() {
        val command = HideRefreshingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideRefreshing()
        }
        viewCommands.afterApply(command)
    }

    inner class HideRefreshingCommand : ViewCommand<PersonalFragmentView>("hideRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.hideRefreshing()
        }
    }

    override fun showSavePersonalSettingsErrorAlertDialog() {
        val command = ShowSavePersonalSettingsErrorAlertDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSavePersonalSettingsErrorAlertDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSavePersonalSettingsErrorAlertDialogCommand : ViewCommand<PersonalFragmentView>("showSavePersonalSettingsErrorAlertDialog", SkipStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.showSavePersonalSettingsErrorAlertDialog()
        }
    }

    /**
     * The ReactionCount and row position go unchanged to each attached view. Under the skip
     * strategy the command is not kept once this call returns.
     */
    override fun updateReactions(position: Int, reactions: ReactionCount) {
        val command = UpdateReactionsCommand(position, reactions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateReactions(position, reactions)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateReactionsCommand(
        val position: Int,
        val reactions: ReactionCount
    ) : ViewCommand<PersonalFragmentView>("updateReactions", SkipStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.updateReactions(position, reactions)
        }
    }

    /**
     * Row tracking is triggered only in views attached now. With none attached the request is
     * dropped, so it takes effect only if called again after a view attaches.
     */
    override fun trackVisibleRows() {
        val command = TrackVisibleRowsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.trackVisibleRows()
        }
        viewCommands.afterApply(command)
    }

    inner class TrackVisibleRowsCommand : ViewCommand<PersonalFragmentView>("trackVisibleRows", SkipStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.trackVisibleRows()
        }
    }

    /**
     * Sends the reduced list to attached views but is skipped, so the queued ShowFeedCommand keeps
     * its earlier list. A view attaching later is replayed the list from the last showFeed call,
     * not this one.
     */
    override fun updateFeedsAfterRemovalBySourceId(feeds: List<BaseCellModel>) {
        val command = UpdateFeedsAfterRemovalBySourceIdCommand(feeds)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateFeedsAfterRemovalBySourceId(feeds)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateFeedsAfterRemovalBySourceIdCommand(
        val feeds: List<BaseCellModel>
    ) : ViewCommand<PersonalFragmentView>("updateFeedsAfterRemovalBySourceId", SkipStrategy::class.java) {
        override fun apply(view: PersonalFragmentView) {
            view.updateFeedsAfterRemovalBySourceId(feeds)
        }
    }
}
