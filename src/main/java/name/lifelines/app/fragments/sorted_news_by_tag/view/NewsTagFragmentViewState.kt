/*
 * Implements the tag news view contract by wrapping each call in a ViewCommand and passing it to
 * every attached view. Each method follows the same order: build the command, hand it to
 * viewCommands.beforeApply so its strategy can update the stored queue, return early when no view
 * is attached, call each attached view directly, then call afterApply. A command's apply method is
 * used only when the stored queue is replayed to a view that attaches later.
 */
package name.lifelines.app.fragments.sorted_news_by_tag.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.utils.error.ConnectionError

open class `NewsTagFragmentView$$State` : MvpViewState<NewsTagFragmentView>(), NewsTagFragmentView {

    /**
     * Holds all three arguments so a replay repeats the exact call; AddToEndSingle matches stored
     * commands by the tag "showFeed".
     */
    inner class ShowFeedCommand(
        val feedList: List<BaseCellModel>,
        val updateIndex: Int,
        val count: Int
    ) : ViewCommand<NewsTagFragmentView>("showFeed", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsTagFragmentView) {
            view.showFeed(feedList, updateIndex, count)
        }
    }

    override fun showFeed(feedList: List<BaseCellModel>, updateIndex: Int, count: Int) {
        val command = ShowFeedCommand(feedList, updateIndex, count)
        // beforeApply runs before the view check, so calls made while detached still update the
        // queue. For example, showFeed(list, 0, 10) and then showFeed(list, 10, 10) leave only the
        // second call to replay.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply too; an AddToEndSingle command stays queued for the next
        // view that attaches.
        if (hasNotView()) {
            return
        }
        // Attached views get a direct call rather than command.apply.
        for (view in views) {
            view.showFeed(feedList, updateIndex, count)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Its tag "showNewFeed" differs from "showFeed", so the queue can hold one of each, ordered by
     * which was called last.
     */
    inner class ShowNewFeedCommand(
        val feedList: List<BaseCellModel>
    ) : ViewCommand<NewsTagFragmentView>("showNewFeed", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsTagFragmentView) {
            view.showNewFeed(feedList)
        }
    }

    override fun showNewFeed(feedList: List<BaseCellModel>) {
        val command = ShowNewFeedCommand(feedList)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNewFeed(feedList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no data and, under SkipStrategy, is never stored, so a view that attaches after the
     * call never sees it.
     */
    inner class ShowTagCommand :
        ViewCommand<NewsTagFragmentView>("showTag", SkipStrategy::class.java) {
        override fun apply(view: NewsTagFragmentView) {
            view.showTag()
        }
    }

    override fun showTag() {
        val command = ShowTagCommand()
        viewCommands.beforeApply(command)

        // For a Skip command this return drops the call entirely.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTag()
        }

        viewCommands.afterApply(command)
    }

    inner class HideRefreshCommand :
        ViewCommand<NewsTagFragmentView>("hideRefresh", SkipStrategy::class.java) {
        override fun apply(view: NewsTagFragmentView) {
            view.hideRefresh()
        }
    }

    /**
     * Like the other Skip calls, it reaches only views attached at this moment.
     */
    override fun hideRefresh() {
        val command = HideRefreshCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideRefresh()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Loading show and hide are both Skip, so replay restores no loading state; a view that
     * attaches between the two calls gets neither.
     */
    inner class ShowLoadingCommand :
        ViewCommand<NewsTagFragmentView>("showLoading", SkipStrategy::class.java) {
        override fun apply(view: NewsTagFragmentView) {
            view.showLoading()
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand :
        ViewCommand<NewsTagFragmentView>("hideLoading", SkipStrategy::class.java) {
        override fun apply(view: NewsTagFragmentView) {
            view.hideLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The only AddToEndSingle command outside the feed. The last visible value wins: calling true
     * and then false while detached replays only false.
     */
    inner class UpdateGlobalBackButtonCommand(
        val visible: Boolean
    ) : ViewCommand<NewsTagFragmentView>(
        "updateGlobalBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NewsTagFragmentView) {
            view.updateGlobalBackButton(visible)
        }
    }

    override fun updateGlobalBackButton(visible: Boolean) {
        val command = UpdateGlobalBackButtonCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateGlobalBackButton(visible)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowBottomLoadingCommand :
        ViewCommand<NewsTagFragmentView>("showBottomLoading", SkipStrategy::class.java) {
        override fun apply(view: NewsTagFragmentView) {
            view.showBottomLoading()
        }
    }

    override fun showBottomLoading() {
        val command = ShowBottomLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBottomLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class HideBottomLoadingCommand :
        ViewCommand<NewsTagFragmentView>("hideBottomLoading", SkipStrategy::class.java) {
        override fun apply(view: NewsTagFragmentView) {
            view.hideBottomLoading()
        }
    }

    override fun hideBottomLoading() {
        val command = HideBottomLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideBottomLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Position and bookmark flag go to the view as given; the command is Skip, so a change made
     * while no view is attached is not replayed.
     */
    inner class UpdateBookmarkCommand(
        val position: Int,
        val bookmark: Boolean
    ) : ViewCommand<NewsTagFragmentView>(
        "updateBookmark",
        SkipStrategy::class.java
    ) {
        override fun apply(view: NewsTagFragmentView) {
            view.updateBookmark(position, bookmark)
        }
    }

    override fun updateBookmark(position: Int, bookmark: Boolean) {
        val command = UpdateBookmarkCommand(position, bookmark)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateBookmark(position, bookmark)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The full-screen error window and the error dialog below use separate commands, and both are
     * Skip.
     */
    inner class ShowConnectionErrorWindowCommand(
        val errorType: ConnectionError
    ) : ViewCommand<NewsTagFragmentView>(
        "showConnectionErrorWindow",
        SkipStrategy::class.java
    ) {
        override fun apply(view: NewsTagFragmentView) {
            view.showConnectionErrorWindow(errorType)
        }
    }

    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        val command = ShowConnectionErrorWindowCommand(errorType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showConnectionErrorWindow(errorType)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Being Skip, hiding the window is not replayed, and neither is showing it, so a reattached
     * view receives neither.
     */
    inner class HideConnectionErrorWindowCommand :
        ViewCommand<NewsTagFragmentView>(
            "hideConnectionErrorWindow",
            SkipStrategy::class.java
        ) {
        override fun apply(view: NewsTagFragmentView) {
            view.hideConnectionErrorWindow()
        }
    }

    override fun hideConnectionErrorWindow() {
        val command = HideConnectionErrorWindowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideConnectionErrorWindow()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A dialog requested while no view is attached is never shown.
     */
    inner class ShowConnectionErrorDialogCommand(
        val errorType: ConnectionError
    ) : ViewCommand<NewsTagFragmentView>(
        "showConnectionErrorDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(view: NewsTagFragmentView) {
            view.showConnectionErrorDialog(errorType)
        }
    }

    override fun showConnectionErrorDialog(errorType: ConnectionError) {
        val command = ShowConnectionErrorDialogCommand(errorType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showConnectionErrorDialog(errorType)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both bookmark error dialogs are Skip, so a recreated view does not show them again.
     */
    inner class ShowAddToBookmarkErrorDialogCommand :
        ViewCommand<NewsTagFragmentView>(
            "showAddToBookmarkErrorDialog",
            SkipStrategy::class.java
        ) {
        override fun apply(view: NewsTagFragmentView) {
            view.showAddToBookmarkErrorDialog()
        }
    }

    override fun showAddToBookmarkErrorDialog() {
        val command = ShowAddToBookmarkErrorDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAddToBookmarkErrorDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDeleteBookmarkErrorDialogCommand :
        ViewCommand<NewsTagFragmentView>(
            "showDeleteBookmarkErrorDialog",
            SkipStrategy::class.java
        ) {
        override fun apply(view: NewsTagFragmentView) {
            view.showDeleteBookmarkErrorDialog()
        }
    }

    override fun showDeleteBookmarkErrorDialog() {
        val command = ShowDeleteBookmarkErrorDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDeleteBookmarkErrorDialog()
        }

        // afterApply comes last, after every attached view has handled the call.
        viewCommands.afterApply(command)
    }

}
