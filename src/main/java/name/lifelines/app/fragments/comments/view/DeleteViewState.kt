/*
 * Passes DeleteView calls through Moxy's view state in the same order as the comments screen. It
 * queues the command, returns if no view is attached, delivers to every attached view, then
 * notifies the queue. All three commands use SkipStrategy, so nothing is stored. A call made while
 * no view is attached is lost, and a view attaching later receives none of them.
 */
package name.lifelines.app.fragments.comments.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `DeleteView$$State` : MvpViewState<DeleteView>(), DeleteView {
    override fun showDeleteErrorDialog() {
        val command: ViewCommand<DeleteView> = ShowDeleteErrorDialogCommand()
        viewCommands.beforeApply(command)
        // Example: if showDeleteError and closeDialog are both called while no view is attached,
        // no view ever shows the error or closes the dialog from them.
        if (hasNotView()) return
        for (view in views) {
            view.showDeleteErrorDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun closeDialog() {
        val command: ViewCommand<DeleteView> = CloseDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.closeDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun showDeleteError() {
        val command: ViewCommand<DeleteView> = ShowDeleteErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDeleteError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowDeleteErrorDialogCommand :
        ViewCommand<DeleteView>(
            "showDeleteErrorDialog",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: DeleteView) {
            mvpView.showDeleteErrorDialog()
        }
    }

    inner class CloseDialogCommand :
        ViewCommand<DeleteView>("closeDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: DeleteView) {
            mvpView.closeDialog()
        }
    }

    inner class ShowDeleteErrorCommand :
        ViewCommand<DeleteView>("showDeleteError", SkipStrategy::class.java) {
        override fun apply(mvpView: DeleteView) {
            mvpView.showDeleteError()
        }
    }
}
