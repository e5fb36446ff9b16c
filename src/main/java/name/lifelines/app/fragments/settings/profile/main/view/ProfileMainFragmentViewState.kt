/*
 * Implements the view interface as a Moxy view state that forwards each call to every attached
 * view. Each call wraps a command object, registers it with beforeApply, then calls all views and
 * finishes with afterApply. With SkipStrategy, the command is not kept for views that attach
 * later.
 */
package name.lifelines.app.fragments.settings.profile.main.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `ProfileMainFragmentView$$State` : MvpViewState<ProfileMainFragmentView>(), ProfileMainFragmentView {
    override fun updateTheme() {
        val command = UpdateThemeCommand()
        viewCommands.beforeApply(command)
        // With no view attached the call is simply dropped, and afterApply is never reached for
        // it.
        if (hasNotView()) return
        for (view in views) {
            view.updateTheme()
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateThemeCommand : ViewCommand<ProfileMainFragmentView>("updateTheme", SkipStrategy::class.java) {
        override fun apply(view: ProfileMainFragmentView) {
            view.updateTheme()
        }
    }

    override fun addBackButtonListener() {
        val command = AddBackButtonListenerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.addBackButtonListener()
        }
        viewCommands.afterApply(command)
    }

    inner class AddBackButtonListenerCommand : ViewCommand<ProfileMainFragmentView>("addBackButtonListener", SkipStrategy::class.java) {
        override fun apply(view: ProfileMainFragmentView) {
            view.addBackButtonListener()
        }
    }

}
