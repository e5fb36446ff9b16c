/*
 * Implements GeographySettingsFragmentView as a Moxy view state that records each call as a
 * command and forwards it to every attached view. beforeApply applies the command's strategy to
 * the queue first. Then, if no view is attached, the method returns and the queued command waits
 * to be replayed when a view attaches. The three AddToEndSingle commands replace any earlier
 * command with the same name, so a view attaching later gets only the latest switches,
 * progress-bar hiding and cities text. afterApply runs only after the command has been forwarded
 * to the views.
 */
package name.lifelines.app.fragments.settings

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `GeographySettingsFragmentView$$State` : MvpViewState<GeographySettingsFragmentView>(),
    GeographySettingsFragmentView {

    override fun setSwitches() {
        val command = SetSwitchesCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setSwitches()
        }
        viewCommands.afterApply(command)
    }

    override fun hideProgressBar() {
        val command = HideProgressBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.hideProgressBar()
        }
        viewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy, beforeApply queues nothing, so a view attaching later never sees the
     * progress bar shown; it is only replayed a queued hideProgressBar.
     */
    override fun showProgressBar() {
        val command = ShowProgressBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showProgressBar()
        }
        viewCommands.afterApply(command)
    }

    override fun setCurrentCitiesText(text: String) {
        val command = SetCurrentCitiesTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setCurrentCitiesText(text)
        }
        viewCommands.afterApply(command)
    }

    inner class SetSwitchesCommand :
        ViewCommand<GeographySettingsFragmentView>("setSwitches", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GeographySettingsFragmentView) {
            view.setSwitches()
        }
    }

    inner class HideProgressBarCommand :
        ViewCommand<GeographySettingsFragmentView>("hideProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GeographySettingsFragmentView) {
            view.hideProgressBar()
        }
    }

    inner class ShowProgressBarCommand :
        ViewCommand<GeographySettingsFragmentView>("showProgressBar", SkipStrategy::class.java) {
        override fun apply(view: GeographySettingsFragmentView) {
            view.showProgressBar()
        }
    }

    /**
     * The text is captured in the command, so a replay sets the value from the latest call even if
     * the presenter has since changed its own state.
     */
    inner class SetCurrentCitiesTextCommand(val text: String) :
        ViewCommand<GeographySettingsFragmentView>(
            "setCurrentCitiesText",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: GeographySettingsFragmentView) {
            view.setCurrentCitiesText(text)
        }
    }
}
