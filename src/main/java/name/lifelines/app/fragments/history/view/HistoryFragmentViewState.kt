/*
 * Implements the history view by turning each call into a command object and handing it to every
 * attached view. Each method first gives the command to viewCommands.beforeApply, so the command's
 * strategy can update the queue. It then returns early if no view is attached, or else calls the
 * method on each view and finishes with afterApply. The inner command classes carry the call's
 * arguments and a tag, and apply re-invokes the matching view method when the queue replays a
 * stored command to a view that attaches later.
 */
package name.lifelines.app.fragments.history.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import name.lifelines.app.domain.data.WatchedDocument
import name.lifelines.app.utils.error.ConnectionError

class `HistoryFragmentView$$State`: MvpViewState<HistoryFragmentView>(), HistoryFragmentView {

    override fun showWatched(watchedList: List<WatchedDocument>) {
        val command = ShowWatchedCommand(watchedList)
        // beforeApply comes before the no-view check so the queue records the list even while
        // detached; a reattached view then gets the latest list instead of nothing.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, so with no view only what beforeApply kept in the
        // queue survives.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the same list reference, not a copy.
        for(view in views)
            view.showWatched(watchedList)

        // afterApply runs only after all views got the call, letting the strategy adjust the queue
        // once delivery is done.
        viewCommands.afterApply(command)
    }

    override fun showConnectErrorWindow() {
        val command = ShowConnectErrorWindowCommand()
        viewCommands.beforeApply(command)

        // For this Skip command nothing is queued, so a call made while detached is lost; e.g.
        // showConnectErrorWindow with no view means a view attaching later shows no error window.
        if (hasNotView()) {
            return
        }

        for(view in views)
            view.showConnectErrorWindow()

        viewCommands.afterApply(command)
    }

    override fun hideConnectErrorWindow() {
        val command = HideConnectErrorWindowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in views)
            view.hideConnectErrorWindow()

        viewCommands.afterApply(command)
    }

    override fun showLoadingView() {
        val command = ShowLoadingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in views)
            view.showLoadingView()

        viewCommands.afterApply(command)
    }

    override fun hideLoadingView() {
        val command = HideLoadingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in views)
            view.hideLoadingView()

        viewCommands.afterApply(command)
    }

    override fun showFirstLoadingView() {
        val command = ShowFirstLoadingViewCommand()
        viewCommands.beforeApply(command)

        // As with the other Skip calls, a later hideFirstLoadingView made while detached is also
        // dropped, so a view never sees the pair.
        if (hasNotView()) {
            return
        }

        for(view in views)
            view.showFirstLoadingView()

        viewCommands.afterApply(command)
    }

    override fun hideFirstLoadingView() {
        val command = HideFirstLoadingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in views)
            view.hideFirstLoadingView()

        viewCommands.afterApply(command)
    }

    override fun showConnectionErrorDialog(errorType: ConnectionError) {
        val command = ShowConnectionErrorDialogCommand(errorType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for(view in views)
            view.showConnectionErrorDialog(errorType)

        viewCommands.afterApply(command)
    }


    /**
     * The tag "showWatched" is how AddToEndSingleStrategy finds earlier copies to drop; after
     * calls with list A then list B while detached, a view attaching later gets showWatched(B)
     * once.
     */
    inner class ShowWatchedCommand(val watchedList: List<WatchedDocument>) : ViewCommand<HistoryFragmentView>("showWatched", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HistoryFragmentView) {
            view.showWatched(watchedList)
        }
    }

    inner class ShowConnectErrorWindowCommand : ViewCommand<HistoryFragmentView>("showConnectErrorWindow", SkipStrategy::class.java) {
        override fun apply(view: HistoryFragmentView) {
            view.showConnectErrorWindow()
        }
    }

    inner class HideConnectErrorWindowCommand : ViewCommand<HistoryFragmentView>("hideConnectErrorWindow", SkipStrategy::class.java) {
        override fun apply(view: HistoryFragmentView) {
            view.hideConnectErrorWindow()
        }
    }

    inner class ShowLoadingViewCommand : ViewCommand<HistoryFragmentView>("showLoadingView", SkipStrategy::class.java) {
        override fun apply(view: HistoryFragmentView) {
            view.showLoadingView()
        }
    }

    inner class HideLoadingViewCommand : ViewCommand<HistoryFragmentView>("hideLoadingView", SkipStrategy::class.java) {
        override fun apply(view: HistoryFragmentView) {
            view.hideLoadingView()
        }
    }

    inner class ShowFirstLoadingViewCommand : ViewCommand<HistoryFragmentView>("showFirstLoadingView", SkipStrategy::class.java) {
        override fun apply(view: HistoryFragmentView) {
            view.showFirstLoadingView()
        }
    }

    inner class HideFirstLoadingViewCommand : ViewCommand<HistoryFragmentView>("hideFirstLoadingView", SkipStrategy::class.java) {
        override fun apply(view: HistoryFragmentView) {
            view.hideFirstLoadingView()
        }
    }

    /**
     * errorType is held in the command so the call's argument stays with it; the Skip strategy
     * class passed here keeps it out of the replay queue.
     */
    inner class ShowConnectionErrorDialogCommand(val errorType: ConnectionError) : ViewCommand<HistoryFragmentView>("showConnectionErrorDialog", SkipStrategy::class.java) {
        override fun apply(view: HistoryFragmentView) {
            view.showConnectionErrorDialog(errorType)
        }
    }


}
