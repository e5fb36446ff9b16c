/*
 * Stands between a presenter and any attached SelectCityFragmentView. It turns each view call into
 * a command object, lets that command's strategy update a shared queue, and forwards the call to
 * every attached view. City lists stay queued, so a view that attaches later gets the latest lists
 * again. Loading and error-window calls reach only the views attached at that moment. Each method
 * keeps the same order: build the command, call beforeApply, return if no view is attached, call
 * the views, then call afterApply.
 */
package name.lifelines.app.fragments.settings

import com.dornetia.app.models.DocumentLocation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import name.lifelines.app.utils.error.ConnectionError

class `SelectCityFragmentView$$State` : MvpViewState<SelectCityFragmentView>(),
    SelectCityFragmentView {

    override fun addCities(cities: List<DocumentLocation>) {
        val command = AddCitiesCommand(cities)
        // beforeApply lets the AddToEndSingle strategy drop any earlier queued command of this
        // same kind and add this one, so only the newest city list is replayed.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here. The command is already queued and reaches
        // the view when it attaches, and afterApply is not run for this call.
        if (hasNotView()) return

        // Attached views get the list directly, not through the command's apply.
        views.forEach { it.addCities(cities) }
        viewCommands.afterApply(command)
    }

    override fun addUserCities(userCities: List<DocumentLocation>) {
        val command = AddUserCitiesCommand(userCities)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.addUserCities(userCities) }
        viewCommands.afterApply(command)
    }

    override fun showLoadingView() {
        val command = ShowLoadingViewCommand()
        viewCommands.beforeApply(command)

        // SkipStrategy does not keep this command, so returning here with no view attached loses
        // the loading request instead of saving it for later.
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

    /**
     * Stored form of addCities, replayed through apply. The string names the command, and the
     * strategy class decides how it sits in the queue.
     */
    inner class AddCitiesCommand(val cities: List<DocumentLocation>) :
        ViewCommand<SelectCityFragmentView>(
            "addCities",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SelectCityFragmentView) {
            view.addCities(cities)
        }
    }

    /**
     * Kept separately from AddCitiesCommand, so replacing one list never removes the other from
     * the queue.
     */
    inner class AddUserCitiesCommand(val userCities: List<DocumentLocation>) :
        ViewCommand<SelectCityFragmentView>(
            "addUserCities",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SelectCityFragmentView) {
            view.addUserCities(userCities)
        }
    }

    /**
     * With SkipStrategy this command is not kept, so a view attaching later never receives it
     * through apply.
     */
    inner class ShowLoadingViewCommand :
        ViewCommand<SelectCityFragmentView>("showLoadingView", SkipStrategy::class.java) {
        override fun apply(view: SelectCityFragmentView) {
            view.showLoadingView()
        }
    }

    inner class HideLoadingViewCommand :
        ViewCommand<SelectCityFragmentView>("hideLoadingView", SkipStrategy::class.java) {
        override fun apply(view: SelectCityFragmentView) {
            view.hideLoadingView()
        }
    }

    /**
     * Keeps the error type so it can be handed unchanged to the view; like the other skipped
     * commands, it is not kept for later views.
     */
    inner class ShowConnectionErrorWindowCommand(val errorType: ConnectionError) :
        ViewCommand<SelectCityFragmentView>(
            "showConnectionErrorWindow",
            SkipStrategy::class.java
        ) {
        override fun apply(view: SelectCityFragmentView) {
            view.showConnectionErrorWindow(errorType)
        }
    }

    inner class HideConnectionErrorWindowCommand :
        ViewCommand<SelectCityFragmentView>(
            "hideConnectionErrorWindow",
            SkipStrategy::class.java
        ) {
        override fun apply(view: SelectCityFragmentView) {
            view.hideConnectionErrorWindow()
        }
    }

}
