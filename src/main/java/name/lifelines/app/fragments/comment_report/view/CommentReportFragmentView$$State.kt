/*
 * Mirrors each CommentReportFragmentView call for Moxy. Every method wraps its arguments in a
 * command and passes it to viewCommands, which keeps or drops it by strategy, then forwards the
 * call to each attached view. Only the latest setData list is kept and replayed to views that
 * attach later; Skip calls made with no view attached are lost. beforeApply runs before the
 * hasNotView check, so the list is recorded even when no view is present.
 */
package name.lifelines.app.fragments.comment_report.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import name.lifelines.app.fragments.comment_report.model.CommentReportReasonCellModel

class `CommentReportFragmentView$$State` : MvpViewState<CommentReportFragmentView>(),
    CommentReportFragmentView {

    /**
     * Holds the reason list so the stored command can replay it to a view that attaches after the
     * call.
     */
    inner class SetDataCommand(val reasons: List<CommentReportReasonCellModel>) :
        ViewCommand<CommentReportFragmentView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CommentReportFragmentView) {
            view.setData(reasons)
        }
    }

    override fun setData(reasons: List<CommentReportReasonCellModel>) {
        val command = SetDataCommand(reasons)
        viewCommands.beforeApply(command)
        // With no view attached, the call ends here and afterApply is skipped, so only what
        // beforeApply stored survives.
        if (hasNotView()) return
        views.forEach { it.setData(reasons) }
        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy: this command is never queued, so a view that attaches later never receives
     * it.
     */
    inner class EnableReportButtonCommand :
        ViewCommand<CommentReportFragmentView>("enableReportButton", SkipStrategy::class.java) {
        override fun apply(view: CommentReportFragmentView) {
            view.enableReportButton()
        }
    }

    override fun enableReportButton() {
        val command = EnableReportButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.enableReportButton() }
        viewCommands.afterApply(command)
    }

    inner class DisableReportButtonCommand :
        ViewCommand<CommentReportFragmentView>("disableReportButton", SkipStrategy::class.java) {
        override fun apply(view: CommentReportFragmentView) {
            view.disableReportButton()
        }
    }

    override fun disableReportButton() {
        val command = DisableReportButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.disableReportButton() }
        viewCommands.afterApply(command)
    }

    inner class CloseCommand :
        ViewCommand<CommentReportFragmentView>("close", SkipStrategy::class.java) {
        override fun apply(view: CommentReportFragmentView) {
            view.close()
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.close() }
        viewCommands.afterApply(command)
    }

}
