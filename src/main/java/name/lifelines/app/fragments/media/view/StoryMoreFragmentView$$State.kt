/*
 * Forwards closeDialog to attached views; it has Skip strategy, so the call is neither queued nor
 * replayed.
 */
package name.lifelines.app.fragments.media.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `StoryMoreFragmentView$$State` : MvpViewState<StoryMoreFragmentView>(), StoryMoreFragmentView {

    inner class CloseDialogCommand : ViewCommand<StoryMoreFragmentView>("closeDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(view: StoryMoreFragmentView) {
            view.closeDialog()
        }
    }

    /**
     * With no view attached the close request is discarded after beforeApply, which stores nothing
     * for Skip.
     */
    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.closeDialog()
        }

        viewCommands.afterApply(command)
    }
}
