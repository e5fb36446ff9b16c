/*
 * Stands between a presenter and any attached SelectSourceView, forwarding loading and
 * connection-error calls to every attached view. All four commands use SkipStrategy, so the shared
 * queue stays empty and a view attaching later receives none of them. Each method still follows
 * the queue protocol: beforeApply, a return when no view is attached, the view calls, then
 * afterApply.
 */
package name.lifelines.app.fragments.settings

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

import name.lifelines.app.utils.error.ConnectionError

class `SelectSourceView$$State` : MvpViewState<SelectSourceView>(),
    SelectSourceView {

    override fun showLoadingView() {
        val command = ShowLoadingViewCommand()
        viewCommands.beforeApply(command)

        // With no view attached the call is dropped, because nothing was queued for this skipped
        // command.
        if (hasNotView()) return

        views.forEach { it.showLoadingView() }
        viewCommands.afterApply(command)
    }

    override fun hideLoadingView() {
        val command = HideLoadingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideLoadingView() }
        viewCommands.afterApply(command)
    }

    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        val command = ShowConnectionErrorWindowCommand(errorType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // The same errorType goes to each attached view in turn.
        views.forEach { it.showConnectionErrorWindow(errorType) }
        viewCommands.afterApply(command)
    }

    override fun hideConnectionErrorWindow() {
        val command = HideConnectionErrorWindowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideConnectionErrorWindow() }
        viewCommands.afterApply(command)
    }

    /**
     * apply is only reached through replay, which SkipStrategy prevents by never storing the
     * command.
     */
    inner class ShowLoadingViewCommand :
        ViewCommand<SelectSourceView>("showLoadingView", SkipStrategy::class.java) {
        override fun apply(view: SelectSourceView) {
            view.showLoadingView()
        }
    }

    inner class HideLoadingViewCommand :
        ViewCommand<SelectSourceView>("hideLoadingView", SkipStrategy::class.java) {
        override fun apply(view: SelectSourceView) {
            view.hideLoadingView()
        }
    }

    inner class ShowConnectionErrorWindowCommand(val errorType: ConnectionError) :
        ViewCommand<SelectSourceView>(
            "showConnectionErrorWindow",
            SkipStrategy::class.java
        ) {
        override fun apply(view: SelectSourceView) {
            view.showConnectionErrorWindow(errorType)
        }
    }

    inner class HideConnectionErrorWindowCommand :
        ViewCommand<SelectSourceView>(
            "hideConnectionErrorWindow",
            SkipStrategy::class.java
        ) {
        override fun apply(view: SelectSourceView) {
            view.hideConnectionErrorWindow()
        }
    }

}
