/*
 * Implements the login view interface as a command recorder. Each method wraps its call in a
 * command, lets the command queue apply that command's strategy, then calls the same method on
 * every attached view. Every command uses SkipStrategy, so a call made while no view is attached
 * is dropped rather than queued for later delivery.
 */
package name.lifelines.app.fragments.settings.profile.login.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

// Moxy finds this class by name; it records each command and forwards it to the attached views.
class `LoginFragmentView$$State` : MvpViewState<LoginFragmentView>(), LoginFragmentView {

    override fun openResetPassword() {
        val command = OpenResetPasswordCommand()
        // beforeApply runs before the view check so the strategy always sees the command; under
        // SkipStrategy this stores nothing.
        viewCommands.beforeApply(command)

        // With no attached view, returning here also skips afterApply, so the call has no lasting
        // effect.
        if (hasNotView()) return

        for (view in views) {
            view.openResetPassword()
        }

        viewCommands.afterApply(command)
    }

    override fun openProfilePage() {
        val command = OpenProfilePageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openProfilePage()
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorDialog(message: String) {
        val command = ShowErrorDialogCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorDialog(message)
        }

        viewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(command)
    }

    override fun updateTheme() {
        val command = UpdateThemeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateTheme()
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply is how the command queue delivers a stored command to a view; the name string
     * identifies the command to Moxy.
     */
    inner class OpenResetPasswordCommand : ViewCommand<LoginFragmentView>("openResetPassword", SkipStrategy::class.java) {
        override fun apply(view: LoginFragmentView) {
            view.openResetPassword()
        }
    }

    inner class OpenProfilePageCommand : ViewCommand<LoginFragmentView>("openProfilePage", SkipStrategy::class.java) {
        override fun apply(view: LoginFragmentView) {
            view.openProfilePage()
        }
    }

    /**
     * The message is kept on the command so that apply can pass the same text to whichever view
     * receives it.
     */
    inner class ShowErrorDialogCommand(@JvmField val message: String) : ViewCommand<LoginFragmentView>("showErrorDialog", SkipStrategy::class.java) {
        override fun apply(view: LoginFragmentView) {
            view.showErrorDialog(message)
        }
    }

    inner class CloseCommand : ViewCommand<LoginFragmentView>("close", SkipStrategy::class.java) {
        override fun apply(view: LoginFragmentView) {
            view.close()
        }
    }

    inner class UpdateThemeCommand : ViewCommand<LoginFragmentView>("updateTheme", SkipStrategy::class.java) {
        override fun apply(view: LoginFragmentView) {
            view.updateTheme()
        }
    }
}
