/*
 * Forwards the two error-dialog calls of HideFragmentView to every attached view, wrapping each in
 * a command object first. Each call is handed to viewCommands before delivery so the Moxy strategy
 * can decide whether to keep it for views attached later. Both commands use SkipStrategy, so
 * neither is stored: a call made while no view is attached is dropped, not replayed.
 */
package name.lifelines.app.fragments.main.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `HideFragmentView$$State` : MvpViewState<HideFragmentView>(), HideFragmentView {
    override fun showAddSourceToBlackListErrorDialog() {
        val command = ShowAddSourceToBlackListErrorDialogCommand()
        viewCommands.beforeApply(command)

        // Returning here skips afterApply too; with no views attached the error dialog never
        // shows, even after a view attaches later.
        if (hasNotView()) return

        for (view: HideFragmentView in views) {
            view.showAddSourceToBlackListErrorDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAddSourceToBlackListErrorDialogCommand :
            ViewCommand<HideFragmentView>("showAddSourceToBlackListErrorDialog",
                    SkipStrategy::class.java) {
        override fun apply(view: HideFragmentView) {
            view.showAddSourceToBlackListErrorDialog()
        }
    }

    override fun showAddTagToBlackListErrorDialog() {
        val command = ShowAddTagToBlackListErrorDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view: HideFragmentView in views) {
            view.showAddTagToBlackListErrorDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAddTagToBlackListErrorDialogCommand :
            ViewCommand<HideFragmentView>("showAddTagToBlackListErrorDialog",
                    SkipStrategy::class.java) {
        override fun apply(view: HideFragmentView) {
            view.showAddTagToBlackListErrorDialog()
        }
    }
}
