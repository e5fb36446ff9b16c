/*
 * Queues each SourceSettingsFragmentView call as a command and forwards it to every attached view,
 * so that a view attached later can be caught up by replaying the queue. Each method builds its
 * command, lets viewCommands apply the command's strategy to the queue, and calls the attached
 * views directly. Only the showData list survives while no view is attached. The loading and error
 * calls reach only views that are attached at the moment of the call.
 */
package name.lifelines.app.fragments.settings.main.view

import com.dornetia.app.models.BlacklistSourceEntry

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import name.lifelines.app.utils.error.ConnectionError

/**
 * Implements the view interface itself, so a presenter can call it at any time; views holds the
 * instances attached right now.
 */
class `SourceSettingsFragmentView$$State` : MvpViewState<SourceSettingsFragmentView>(), SourceSettingsFragmentView {

    override fun showData(sourceList: List<BlacklistSourceEntry>) {
        val command = ShowDataCommand(sourceList)
        // This runs before the attachment check so the queue changes even with no view. Under the
        // add-to-end-single strategy, calls with 3 and then 5 entries leave one command, so a view
        // attached afterwards gets showData once, with 5 entries.
        viewCommands.beforeApply(command)

        // With nothing attached, the method returns before afterApply; the queued showData command
        // still reaches the next view that attaches.
        if (hasNotView()) {
            return
        }

        // The views are called directly rather than through command.apply; here the command object
        // serves only the queue.
        for (view in views) {
            view.showData(sourceList)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDataCommand(val sourceList: List<BlacklistSourceEntry>): ViewCommand<SourceSettingsFragmentView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SourceSettingsFragmentView) = view.showData(sourceList)
    }

    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        val command = ShowConnectionErrorWindowCommand(errorType)
        // The skip strategy leaves the queue unchanged, so an error window requested while no view
        // is attached is lost rather than shown on the next attachment.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showConnectionErrorWindow(errorType)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowConnectionErrorWindowCommand(val errorType: ConnectionError): ViewCommand<SourceSettingsFragmentView>("showConnectionErrorWindow", SkipStrategy::class.java) {
        override fun apply(view: SourceSettingsFragmentView) = view.showConnectionErrorWindow(errorType)
    }

    override fun hideConnectionErrorWindow() {
        val command = HideConnectionErrorWindowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideConnectionErrorWindow()
        }

        viewCommands.afterApply(command)
    }

    inner class HideConnectionErrorWindowCommand: ViewCommand<SourceSettingsFragmentView>("hideConnectionErrorWindow", SkipStrategy::class.java) {
        override fun apply(view: SourceSettingsFragmentView) = view.hideConnectionErrorWindow()
    }

    override fun showLoadingView() {
        // A loading indicator requested while detached is not restored when a view attaches, and
        // neither is its matching hide.
        val command = ShowLoadingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoadingView()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingViewCommand: ViewCommand<SourceSettingsFragmentView>("showLoadingView", SkipStrategy::class.java) {
        override fun apply(view: SourceSettingsFragmentView) = view.showLoadingView()
    }

    override fun hideLoadingView() {
        val command = HideLoadingViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideLoadingView()
        }

        viewCommands.afterApply(command)
    }

    inner class HideLoadingViewCommand: ViewCommand<SourceSettingsFragmentView>("hideLoadingView", SkipStrategy::class.java) {
        override fun apply(view: SourceSettingsFragmentView) = view.hideLoadingView()
    }

    override fun showConnectionErrorDialog(errorType: ConnectionError) {
        val command = ShowConnectionErrorDialogCommand(errorType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showConnectionErrorDialog(errorType)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowConnectionErrorDialogCommand(val errorType: ConnectionError): ViewCommand<SourceSettingsFragmentView>("showConnectionErrorDialog", SkipStrategy::class.java) {
        override fun apply(view: SourceSettingsFragmentView) = view.showConnectionErrorDialog(errorType)
    }
}
