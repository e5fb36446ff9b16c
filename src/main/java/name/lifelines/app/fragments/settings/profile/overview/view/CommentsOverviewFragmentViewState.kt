/*
 * Sits between the presenter and the attached comments overview views, implementing
 * CommentsOverviewFragmentView by wrapping each call in a ViewCommand. Every override follows the
 * same order: it builds the command, calls viewCommands.beforeApply, and returns at once if no
 * view is attached. Otherwise it invokes the method on each attached view and then calls
 * viewCommands.afterApply. All commands use SkipStrategy, which keeps nothing in the command
 * queue, so a call made while no view is attached is dropped rather than delivered later.
 */
package name.lifelines.app.fragments.settings.profile.overview.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.utils.error.ConnectionError

/**
 * The backticks are needed because the name contains dollar signs, matching the pattern Moxy uses
 * to find the view state for CommentsOverviewFragmentView.
 */
open class `CommentsOverviewFragmentView$$State` :
    MvpViewState<CommentsOverviewFragmentView>(),
    CommentsOverviewFragmentView {
    /**
     * Each command carries the method name as its tag and the strategy class that decides whether
     * it is kept; apply repeats the call on a given view.
     */
    inner class UpdateThemeCommand : ViewCommand<CommentsOverviewFragmentView>(
        "updateTheme",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CommentsOverviewFragmentView) {
            view.updateTheme()
        }
    }

    override fun updateTheme() {
        val command = UpdateThemeCommand()
        // beforeApply runs before the no-view check, so the strategy sees every command even when
        // it is not delivered.
        viewCommands.beforeApply(command)
        // With no attached view the method ends here and afterApply is never reached; under
        // SkipStrategy the call is simply lost.
        if (hasNotView()) {
            return
        }
        // views can hold more than one view, and each of them receives the same call.
        views.forEach { view -> view.updateTheme() }
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand : ViewCommand<CommentsOverviewFragmentView>(
        "hideLoading",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CommentsOverviewFragmentView) {
            view.hideLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        // A hideLoading sent while detached is dropped, so a view that attaches afterwards is not
        // told that loading ended.
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.hideLoading() }
        viewCommands.afterApply(command)
    }


    inner class ShowLoadingCommand : ViewCommand<CommentsOverviewFragmentView>(
        "showLoading",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CommentsOverviewFragmentView) {
            view.showLoading()
        }
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.showLoading() }
        viewCommands.afterApply(command)
    }

    inner class ShowRoundDateCommand : ViewCommand<CommentsOverviewFragmentView>(
        "showRoundDate",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CommentsOverviewFragmentView) {
            view.showRoundDate()
        }
    }

    override fun showRoundDate() {
        val command = ShowRoundDateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.showRoundDate() }
        viewCommands.afterApply(command)
    }

    inner class ShowRefreshingCommand : ViewCommand<CommentsOverviewFragmentView>(
        "showRefreshing",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CommentsOverviewFragmentView) {
            view.showRefreshing()
        }
    }

    override fun showRefreshing() {
        val command = ShowRefreshingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.showRefreshing() }
        viewCommands.afterApply(command)
    }


    inner class HideRefreshingCommand : ViewCommand<CommentsOverviewFragmentView>(
        "hideRefreshing",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CommentsOverviewFragmentView) {
            view.hideRefreshing()
        }
    }

    override fun hideRefreshing() {
        val command = HideRefreshingCommand()
        viewCommands.beforeApply(command)
        // The same holds for hideRefreshing: it is not delivered to a view that attaches after the
        // call.
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.hideRefreshing() }
        viewCommands.afterApply(command)
    }

    inner class ShowNoCommentsViewCommand : ViewCommand<CommentsOverviewFragmentView>(
        "showNoCommentsView",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CommentsOverviewFragmentView) {
            view.showNoCommentsView()
        }
    }

    /**
     * showNoCommentsView and hideNoCommentsView are separate commands, so pairing a show with a
     * hide is left to the caller, and neither is remembered for later views.
     */
    override fun showNoCommentsView() {
        val command = ShowNoCommentsViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.showNoCommentsView() }
        viewCommands.afterApply(command)
    }

    inner class HideNoCommentsViewCommand : ViewCommand<CommentsOverviewFragmentView>(
        "hideNoCommentsView",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CommentsOverviewFragmentView) {
            view.hideNoCommentsView()
        }
    }

    override fun hideNoCommentsView() {
        val command = HideNoCommentsViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.hideNoCommentsView() }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the list reference and page as passed, so apply hands the same arguments to a view.
     */
    inner class ShowCommentsCommand(
        val commentModels: List<BaseCellModel>,
        val page: Int
    ) : ViewCommand<CommentsOverviewFragmentView>(
        "showComments",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CommentsOverviewFragmentView) {
            view.showComments(commentModels, page)
        }
    }

    /**
     * No default is given here; the override inherits page = 0 from the interface declaration.
     */
    override fun showComments(commentModels: List<BaseCellModel>, page: Int) {
        val command = ShowCommentsCommand(commentModels, page)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.showComments(commentModels, page) }
        viewCommands.afterApply(command)
    }

    /**
     * errorType is stored so that apply passes the same error kind to the view.
     */
    inner class ShowConnectionErrorWindowCommand(val errorType: ConnectionError) :
        ViewCommand<CommentsOverviewFragmentView>(
            "showConnectionErrorWindow",
            SkipStrategy::class.java
        ) {
        override fun apply(view: CommentsOverviewFragmentView) {
            view.showConnectionErrorWindow(errorType)
        }
    }

    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        val command = ShowConnectionErrorWindowCommand(errorType)
        viewCommands.beforeApply(command)
        // A connection error reported while detached is not shown when a view attaches later.
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.showConnectionErrorWindow(errorType) }
        viewCommands.afterApply(command)
    }

    inner class HideConnectionErrorWindowCommand : ViewCommand<CommentsOverviewFragmentView>(
        "hideConnectionErrorWindow",
        SkipStrategy::class.java
    ) {
        override fun apply(view: CommentsOverviewFragmentView) {
            view.hideConnectionErrorWindow()
        }
    }

    override fun hideConnectionErrorWindow() {
        val command = HideConnectionErrorWindowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.hideConnectionErrorWindow() }
        viewCommands.afterApply(command)
    }

    inner class ShowConnectionErrorDialogCommand(val errorType: ConnectionError) :
        ViewCommand<CommentsOverviewFragmentView>(
            "showConnectionErrorDialog",
            SkipStrategy::class.java
        ) {
        override fun apply(view: CommentsOverviewFragmentView) {
            view.showConnectionErrorDialog(errorType)
        }
    }

    /**
     * Same sequence as the other overrides: the dialog request reaches only the views attached at
     * this moment.
     */
    override fun showConnectionErrorDialog(errorType: ConnectionError) {
        val command = ShowConnectionErrorDialogCommand(errorType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.showConnectionErrorDialog(errorType) }
        viewCommands.afterApply(command)
    }
}
