/*
 * Turns each HiddenFeedFragmentView call into a command object, so a presenter can call the view
 * even when no fragment is attached. Every method builds its command and hands it to
 * viewCommands.beforeApply, where the command's strategy can queue or drop it. It then returns
 * early when no view is attached, and otherwise forwards the call to every attached view before
 * calling afterApply. When a view attaches later, Moxy replays the queued commands through their
 * apply methods. That is how showHidden reaches a recreated fragment, while the Skip commands are
 * lost.
 */
package name.lifelines.app.fragments.settings.hidden.view

import com.dornetia.app.models.WatchedEntry
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import name.lifelines.app.utils.error.ConnectionError

// Moxy locates the view state by the "$$State" suffix of the view name.
open class `HiddenFeedFragmentView$$State` : MvpViewState<HiddenFeedFragmentView>(), HiddenFeedFragmentView {
    /**
     * The command keeps a reference to this list, so a later replay shows the same list. Under
     * AddToEndSingle it replaces any earlier ShowHiddenCommand in the queue, so only the newest
     * list survives.
     */
    override fun showHidden(hiddenFeedList: List<WatchedEntry>) {
        val command = ShowHiddenCommand(hiddenFeedList)
        // beforeApply has to run before the view check; otherwise a call made while detached would
        // never reach the queue and could not be replayed.
        viewCommands.beforeApply(command)
        // With no attached view the call ends here, and only what the strategy queued remains.
        if (hasNotView()) return
        views.forEach { it.showHidden(hiddenFeedList) }
        // afterApply runs only when at least one view actually received the call.
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy queues nothing, so a call made while detached is never shown, either at that
     * moment or after reattach.
     */
    override fun showConnectErrorWindow() {
        val command = ShowConnectErrorWindowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showConnectErrorWindow() }
        viewCommands.afterApply(command)
    }

    override fun hideConnectErrorWindow() {
        val command = HideConnectErrorWindowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideConnectErrorWindow() }
        viewCommands.afterApply(command)
    }

    override fun showLoadingView() {
        val command = ShowLoadingViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoadingView() }
        viewCommands.afterApply(command)
    }

    override fun hideLoadingView() {
        val command = HideLoadingViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideLoadingView() }
        viewCommands.afterApply(command)
    }

    override fun showFirstLoadingView() {
        val command = ShowFirstLoadingViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showFirstLoadingView() }
        viewCommands.afterApply(command)
    }

    override fun hideFirstLoadingView() {
        val command = HideFirstLoadingViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideFirstLoadingView() }
        viewCommands.afterApply(command)
    }

    /**
     * The error type is kept only for a direct apply; a dialog requested while detached is not
     * shown later, because SkipStrategy drops the command.
     */
    override fun showConnectionErrorDialog(errorType: ConnectionError) {
        val command = ShowConnectionErrorDialogCommand(errorType)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showConnectionErrorDialog(errorType) }
        viewCommands.afterApply(command)
    }


    /**
     * The tag "showHidden" is what the strategy matches to find and remove earlier commands of the
     * same kind.
     */
    inner class ShowHiddenCommand(val hiddenFeedList: List<WatchedEntry>) : ViewCommand<HiddenFeedFragmentView>("showHidden", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HiddenFeedFragmentView) {
            view.showHidden(hiddenFeedList)
        }
    }

    /**
     * This command and the five parameterless ones below differ only in which view method apply
     * calls.
     */
    inner class ShowConnectErrorWindowCommand : ViewCommand<HiddenFeedFragmentView>("showConnectErrorWindow", SkipStrategy::class.java){
        override fun apply(view: HiddenFeedFragmentView) {
            view.showConnectErrorWindow()
        }
    }

    inner class HideConnectErrorWindowCommand : ViewCommand<HiddenFeedFragmentView>("hideConnectErrorWindow", SkipStrategy::class.java){
        override fun apply(view: HiddenFeedFragmentView) {
            view.hideConnectErrorWindow()
        }
    }

    inner class ShowLoadingViewCommand : ViewCommand<HiddenFeedFragmentView>("showLoadingView", SkipStrategy::class.java){
        override fun apply(view: HiddenFeedFragmentView) {
            view.showLoadingView()
        }
    }

    inner class HideLoadingViewCommand : ViewCommand<HiddenFeedFragmentView>("hideLoadingView", SkipStrategy::class.java){
        override fun apply(view: HiddenFeedFragmentView) {
            view.hideLoadingView()
        }
    }

    inner class ShowFirstLoadingViewCommand : ViewCommand<HiddenFeedFragmentView>("showFirstLoadingView", SkipStrategy::class.java){
        override fun apply(view: HiddenFeedFragmentView) {
            view.showFirstLoadingView()
        }
    }

    inner class HideFirstLoadingViewCommand : ViewCommand<HiddenFeedFragmentView>("hideFirstLoadingView", SkipStrategy::class.java){
        override fun apply(view: HiddenFeedFragmentView) {
            view.hideFirstLoadingView()
        }
    }

    inner class ShowConnectionErrorDialogCommand(val errorType: ConnectionError) : ViewCommand<HiddenFeedFragmentView>("showConnectionErrorDialog", SkipStrategy::class.java){
        override fun apply(view: HiddenFeedFragmentView) {
            view.showConnectionErrorDialog(errorType)
        }
    }
}
