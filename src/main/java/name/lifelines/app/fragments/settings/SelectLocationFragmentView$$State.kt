/*
 * Stands between a presenter and any attached SelectLocationFragmentView. Each call becomes a
 * command object whose strategy updates a shared queue, and it is then forwarded to every attached
 * view. The location list is queued with AddToEndSingle, so a view attaching later is handed only
 * the newest list. Loading and connection-error calls use SkipStrategy and reach only the views
 * attached at that moment. Every method calls beforeApply before the attachment check and
 * afterApply only after the views were called.
 */
package name.lifelines.app.fragments.settings

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import name.lifelines.app.fragments.settings.personal.cell_models.SourcesContainerModel
import name.lifelines.app.utils.error.ConnectionError

class `SelectLocationFragmentView$$State` : MvpViewState<SelectLocationFragmentView>(),
    SelectLocationFragmentView {

    override fun showLoadingView() {
        val command = ShowLoadingViewCommand()
        // SkipStrategy leaves the queue unchanged here, so this request is never replayed.
        viewCommands.beforeApply(command)

        // hasNotView is true when no view is attached; a skipped command is then lost, not
        // delayed.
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

    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        val command = ShowConnectionErrorWindowCommand(errorType)
        viewCommands.beforeApply(command)

        // Each attached view gets the same errorType instance.
        if (hasNotView()) return

        views.forEach { it.showConnectionErrorWindow(errorType) }
        viewCommands.afterApply(command)
    }

    override fun hideConnectionErrorWindow() {
        val command = HideConnectionErrorWindowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideConnectionErrorWindow() }
        viewCommands.afterApply(command)
    }

    override fun addLocations(locationsList: List<SourcesContainerModel>) {
        val command = AddLocationsCommand(locationsList)
        // An earlier queued AddLocationsCommand is removed before this one is added, so replay
        // never shows an outdated list before the current one.
        viewCommands.beforeApply(command)

        // Returning here still leaves this command queued for the next view to attach.
        if (hasNotView()) return

        views.forEach { it.addLocations(locationsList) }
        viewCommands.afterApply(command)
    }

    /**
     * Not stored by SkipStrategy, so apply is not reached through replay.
     */
    inner class ShowLoadingViewCommand :
        ViewCommand<SelectLocationFragmentView>("showLoadingView", SkipStrategy::class.java) {
        override fun apply(view: SelectLocationFragmentView) {
            view.showLoadingView()
        }
    }

    inner class HideLoadingViewCommand :
        ViewCommand<SelectLocationFragmentView>("hideLoadingView", SkipStrategy::class.java) {
        override fun apply(view: SelectLocationFragmentView) {
            view.hideLoadingView()
        }
    }

    inner class ShowConnectionErrorWindowCommand(val errorType: ConnectionError) :
        ViewCommand<SelectLocationFragmentView>(
            "showConnectionErrorWindow",
            SkipStrategy::class.java
        ) {
        override fun apply(view: SelectLocationFragmentView) {
            view.showConnectionErrorWindow(errorType)
        }
    }

    inner class HideConnectionErrorWindowCommand :
        ViewCommand<SelectLocationFragmentView>(
            "hideConnectionErrorWindow",
            SkipStrategy::class.java
        ) {
        override fun apply(view: SelectLocationFragmentView) {
            view.hideConnectionErrorWindow()
        }
    }

    /**
     * Keeps the list it was built with; any change made to that list afterwards is seen when the
     * command is replayed.
     */
    inner class AddLocationsCommand(val locationsList: List<SourcesContainerModel>) :
        ViewCommand<SelectLocationFragmentView>(
            "addLocations",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SelectLocationFragmentView) {
            view.addLocations(locationsList)
        }
    }

}
