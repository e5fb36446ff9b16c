/*
 * Moxy view state that sits between the presenter and the attached views of
 * RegistrationCompletedFragmentView. Each of the four overridden methods wraps its call in a
 * command and hands it to viewCommands.beforeApply. If no view is attached it returns early;
 * otherwise it invokes the method on every attached view and then calls afterApply. All commands
 * use SkipStrategy, under which Moxy keeps no command for later replay. A call made while no view
 * is attached is therefore dropped rather than delivered when a view attaches later.
 */
package name.lifelines.app.fragments.settings.profile.registration_completed.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `RegistrationCompletedFragmentView$$State`: MvpViewState<RegistrationCompletedFragmentView>(),
    RegistrationCompletedFragmentView {

    override fun addBackButtonListener() {
        val command = AddBackButtonListenerCommand()
        // beforeApply runs before the view check so that the strategy sees the command even when
        // the call ends up skipped.
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.addBackButtonListener()
        }

        // Reached only when at least one view has received the call.
        viewCommands.afterApply(command)
    }

    override fun showEmailSent() {
        val command = ShowEmailSentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showEmailSent()
        }

        viewCommands.afterApply(command)
    }

    override fun showActivated() {
        val command = ShowActivatedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showActivated()
        }

        viewCommands.afterApply(command)
    }

    override fun hideEmailSent() {
        val command = HideEmailSentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.hideEmailSent()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command replays its single call through apply; the name string and SkipStrategy
     * passed to ViewCommand tell the command queue how to treat it.
     */
    inner class AddBackButtonListenerCommand internal constructor(): ViewCommand<RegistrationCompletedFragmentView>("addBackButtonListener", SkipStrategy::class.java) {
        override fun apply(view: RegistrationCompletedFragmentView) {
            view.addBackButtonListener()
        }
    }

    inner class ShowEmailSentCommand internal constructor(): ViewCommand<RegistrationCompletedFragmentView>("showEmailSent", SkipStrategy::class.java) {
        override fun apply(view: RegistrationCompletedFragmentView) {
            view.showEmailSent()
        }
    }

    inner class ShowActivatedCommand internal constructor(): ViewCommand<RegistrationCompletedFragmentView>("showActivated", SkipStrategy::class.java) {
        override fun apply(view: RegistrationCompletedFragmentView) {
            view.showActivated()
        }
    }

    inner class HideEmailSentCommand internal constructor(): ViewCommand<RegistrationCompletedFragmentView>("hideEmailSent", SkipStrategy::class.java) {
        override fun apply(view: RegistrationCompletedFragmentView) {
            view.hideEmailSent()
        }
    }
}
