/*
 * Wraps closeDialog in a Skip command and forwards it to each attached view. The command is never
 * stored, so with no view attached the call is dropped.
 */
package name.lifelines.app.fragments.main.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `TagsFragmentView$$State` : MvpViewState<TagsFragmentView>(), TagsFragmentView {
    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply.
        if (hasNotView()) {
            return
        }

        for (view: TagsFragmentView in views) {
            view.closeDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class CloseDialogCommand :
        ViewCommand<TagsFragmentView>("closeDialog", SkipStrategy::class.java) {
        override fun apply(view: TagsFragmentView) {
            view.closeDialog()
        }
    }
}
