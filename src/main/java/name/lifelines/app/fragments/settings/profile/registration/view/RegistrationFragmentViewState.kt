/*
 * Relays RegistrationFragmentView calls from a presenter to every attached view through Moxy's
 * command queue. Each call wraps its arguments in a ViewCommand tagged with SkipStrategy and
 * passes it to viewCommands.beforeApply. It then forwards the call to all views if any are
 * attached, and finally calls afterApply. Under SkipStrategy the command is not kept, so a call
 * made while no view is attached is lost rather than replayed later.
 */
package name.lifelines.app.fragments.settings.profile.registration.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `RegistrationFragmentView$$State` : MvpViewState<RegistrationFragmentView>(),
    RegistrationFragmentView {
    /**
     * Stores the message so that apply can hand it unchanged to whichever view the command is
     * applied to.
     */
    inner class ShowErrorDialogCommand(val message: String) :
        ViewCommand<RegistrationFragmentView>(
            "showErrorDialog",
            SkipStrategy::class.java
        ) {
        override fun apply(view: RegistrationFragmentView) {
            view.showErrorDialog(message = message)
        }
    }

    inner class ShowRegistrationRequestSentCommand : ViewCommand<RegistrationFragmentView>(
        "showRegistrationRequestSent",
        SkipStrategy::class.java
    ) {
        override fun apply(view: RegistrationFragmentView) {
            view.showRegistrationRequestSent()
        }
    }

    inner class CloseCommand : ViewCommand<RegistrationFragmentView>(
        "close",
        SkipStrategy::class.java
    ) {
        override fun apply(view: RegistrationFragmentView) {
            view.close()
        }
    }

    inner class UpdateThemeCommand : ViewCommand<RegistrationFragmentView>(
        "updateTheme",
        SkipStrategy::class.java
    ) {
        override fun apply(view: RegistrationFragmentView) {
            view.updateTheme()
        }
    }


    override fun showErrorDialog(message: String) {
        val command = ShowErrorDialogCommand(message = message)

        // beforeApply runs before the view check, so the strategy sees every command even when no
        // view is attached.
        viewCommands.beforeApply(command)

        // With no view attached the method returns here, and afterApply is never reached for this
        // command.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the call, not only the first one.
        views.forEach { it.showErrorDialog(message = message) }

        viewCommands.afterApply(command)
    }


    override fun showRegistrationRequestSent() {
        val command = ShowRegistrationRequestSentCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showRegistrationRequestSent() }

        viewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.close() }

        viewCommands.afterApply(command)
    }

    override fun updateTheme() {
        val command = UpdateThemeCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateTheme() }

        viewCommands.afterApply(command)
    }


}
