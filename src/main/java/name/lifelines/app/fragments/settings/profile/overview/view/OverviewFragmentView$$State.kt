/*
 * Forwards each OverviewFragmentView call to every attached view, while Moxy's command queue
 * decides what a view that attaches later still receives. Each method wraps its arguments in a
 * ViewCommand named after the method. It passes the command to viewCommands.beforeApply, calls the
 * same method on each view, and then calls afterApply. The three Skip commands are never stored,
 * so a call made while no view is attached is lost.
 */
package name.lifelines.app.fragments.settings.profile.overview.view

import com.dornetia.app.models.User

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `OverviewFragmentView$$State`: MvpViewState<OverviewFragmentView>(), OverviewFragmentView {
    inner class UpdateThemeCommand: ViewCommand<OverviewFragmentView>("updateTheme", SkipStrategy::class.java) {
        override fun apply(view: OverviewFragmentView) {
            view.updateTheme()
        }
    }

    override fun updateTheme() {
        val command = UpdateThemeCommand()

        // beforeApply runs before the no-view check, so the queue sees the command even when
        // nothing is attached. With no view attached, afterApply never runs.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateTheme()
        }
        viewCommands.afterApply(command)
    }

    inner class SetUserCommand(val user: User?): ViewCommand<OverviewFragmentView>("setUser", SkipStrategy::class.java) {
        override fun apply(view: OverviewFragmentView) {
            view.setUser(user)
        }
    }

    override fun setUser(user: User?) {
        val command = SetUserCommand(user)

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setUser(user)
        }
        viewCommands.afterApply(command)
    }

    inner class CloseCommand: ViewCommand<OverviewFragmentView>("close", SkipStrategy::class.java) {
        override fun apply(view: OverviewFragmentView) {
            view.close()
        }
    }

    override fun close() {
        val command = CloseCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * apply is what the queue invokes when it replays this command to a newly attached view.
     * AddToEndSingle keeps only the latest one, so calling with true and then false leaves only
     * false to replay.
     */
    inner class UpdateGlobalBackButtonCommand(val visible: Boolean): ViewCommand<OverviewFragmentView>("updateGlobalBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OverviewFragmentView) {
            view.updateGlobalBackButton(visible)
        }
    }

    override fun updateGlobalBackButton(visible: Boolean) {
        val command = UpdateGlobalBackButtonCommand(visible)

        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateGlobalBackButton(visible)
        }
        viewCommands.afterApply(command)
    }
}
