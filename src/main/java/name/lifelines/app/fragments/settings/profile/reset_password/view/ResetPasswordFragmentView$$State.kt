/*
 * Stands between a presenter and its attached ResetPasswordFragmentView instances. Each interface
 * call is wrapped in a named ViewCommand and passed to the command queue's beforeApply. It is then
 * forwarded to every attached view and passed to afterApply. Every command uses SkipStrategy, so
 * none is kept in the queue: a call made while no view is attached is lost, and a view attached
 * later never replays it.
 */
package name.lifelines.app.fragments.settings.profile.reset_password.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Because this class is both an MvpViewState and the view interface, a presenter can call view
 * methods on it at any point in the view's lifecycle; views holds only the views attached at that
 * moment.
 */
class `ResetPasswordFragmentView$$State` : MvpViewState<ResetPasswordFragmentView>(), ResetPasswordFragmentView {
    override fun addBackButtonListener() {
        val command = AddBackButtonListenerCommand()
        // The queue sees the command before the early return, so the strategy is consulted even
        // when no view is attached; with SkipStrategy nothing is stored.
        viewCommands.beforeApply(command)
        // With no attached view the method ends here: afterApply is never reached and the call has
        // no lasting effect.
        if (hasNotView()) return

        // Each attached view receives the call once, so two attached views mean two
        // addBackButtonListener calls.
        for (view in views)
            view.addBackButtonListener()

        viewCommands.afterApply(command)
    }

    /**
     * apply is how the view state runs this command on a view; the string names the method for the
     * command, and SkipStrategy keeps the command out of the queue.
     */
    internal inner class AddBackButtonListenerCommand : ViewCommand<ResetPasswordFragmentView>("addBackButtonListener", SkipStrategy::class.java) {
        override fun apply(view: ResetPasswordFragmentView) {
            view.addBackButtonListener()
        }
    }

    override fun hideEmailInputLayout() {
        val command = HideEmailInputLayoutCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.hideEmailInputLayout()

        viewCommands.afterApply(command)
    }

    internal inner class HideEmailInputLayoutCommand : ViewCommand<ResetPasswordFragmentView>("hideEmailInputLayout", SkipStrategy::class.java) {
        override fun apply(view: ResetPasswordFragmentView) {
            view.hideEmailInputLayout()
        }
    }

    /**
     * Show and hide are separate, unrelated commands; since neither is stored, a view attached
     * after showPasswordSent is not put into the sent state.
     */
    override fun showPasswordSent() {
        val command = ShowPasswordSentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showPasswordSent()

        viewCommands.afterApply(command)
    }

    internal inner class ShowPasswordSentCommand : ViewCommand<ResetPasswordFragmentView>("showPasswordSent", SkipStrategy::class.java) {
        override fun apply(view: ResetPasswordFragmentView) {
            view.showPasswordSent()
        }
    }

    override fun hidePasswordSent() {
        val command = HidePasswordSentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.hidePasswordSent()

        viewCommands.afterApply(command)
    }

    internal inner class HidePasswordSentCommand : ViewCommand<ResetPasswordFragmentView>("hidePasswordSent", SkipStrategy::class.java) {
        override fun apply(view: ResetPasswordFragmentView) {
            view.hidePasswordSent()
        }
    }

    override fun showInputNewPassword() {
        val command = ShowInputNewPasswordCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showInputNewPassword()

        viewCommands.afterApply(command)
    }

    internal inner class ShowInputNewPasswordCommand : ViewCommand<ResetPasswordFragmentView>("showInputNewPassword", SkipStrategy::class.java) {
        override fun apply(view: ResetPasswordFragmentView) {
            view.showInputNewPassword()
        }
    }

    override fun hideInputNewPassword() {
        val command = HideInputNewPasswordCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.hideInputNewPassword()

        viewCommands.afterApply(command)
    }

    internal inner class HideInputNewPasswordCommand : ViewCommand<ResetPasswordFragmentView>("hideInputNewPassword", SkipStrategy::class.java) {
        override fun apply(view: ResetPasswordFragmentView) {
            view.hideInputNewPassword()
        }
    }

    override  fun showPasswordChanged() {
        val command = ShowPasswordChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showPasswordChanged()

        viewCommands.afterApply(command)
    }

    internal inner class ShowPasswordChangedCommand : ViewCommand<ResetPasswordFragmentView>("showPasswordChanged", SkipStrategy::class.java) {
        override fun apply(view: ResetPasswordFragmentView) {
            view.showPasswordChanged()
        }
    }

    override  fun hidePasswordChanged() {
        val command = HidePasswordChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.hidePasswordChanged()

        viewCommands.afterApply(command)
    }

    internal inner class HidePasswordChangedCommand : ViewCommand<ResetPasswordFragmentView>("hidePasswordChanged", SkipStrategy::class.java) {
        override fun apply(view: ResetPasswordFragmentView) {
            view.hidePasswordChanged()
        }
    }

    /**
     * This goes through the view state like the display calls, so whatever the view does for it
     * happens only if a view is attached at that moment; otherwise it is dropped.
     */
    override  fun sendRequestPasswordReset() {
        val command = SendRequestPasswordResetCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.sendRequestPasswordReset()

        viewCommands.afterApply(command)
    }

    internal inner class SendRequestPasswordResetCommand : ViewCommand<ResetPasswordFragmentView>("sendRequestPasswordReset", SkipStrategy::class.java) {
        override fun apply(view: ResetPasswordFragmentView) {
            view.sendRequestPasswordReset()
        }
    }

    override fun showFeeds() {
        val command = ShowFeedsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showFeeds()

        viewCommands.afterApply(command)
    }

    internal inner class ShowFeedsCommand : ViewCommand<ResetPasswordFragmentView>("showFeeds", SkipStrategy::class.java) {
        override fun apply(view: ResetPasswordFragmentView) {
            view.showFeeds()
        }
    }

    override fun showProfile() {
        val command = ShowProfileCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showProfile()

        viewCommands.afterApply(command)
    }

    internal inner class ShowProfileCommand : ViewCommand<ResetPasswordFragmentView>("showProfile", SkipStrategy::class.java) {
        override fun apply(view: ResetPasswordFragmentView) {
            view.showProfile()
        }
    }

    /**
     * This is the only command with a parameter; the message is built into the command before the
     * attached views are called directly with the same text.
     */
    override fun showErrorDialog(message: String) {
        val command = ShowErrorDialogCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views)
            view.showErrorDialog(message)

        viewCommands.afterApply(command)
    }

    /**
     * message is fixed at construction, so apply hands the view exactly the text of the original
     * call.
     */
    internal inner class ShowErrorDialogCommand constructor(val message: String) : ViewCommand<ResetPasswordFragmentView>("showErrorDialog", SkipStrategy::class.java) {
        override fun apply(view: ResetPasswordFragmentView) {
            view.showErrorDialog(message)
        }
    }
}
