/*
 * Records calls to TopicSettingsFragmentView and forwards them to the attached views, so that a
 * view attaching later receives the latest category lists. Each method updates viewCommands with
 * its command's strategy before checking for views, and it reaches afterApply only when at least
 * one view exists. The two category lists are queued independently. The loading and error calls
 * are not stored.
 */
package name.lifelines.app.fragments.settings.main.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel
import name.lifelines.app.utils.error.ConnectionError

/**
 * Implements the view interface so that presenter calls go through the queue before they reach the
 * real views.
 */
class `TopicSettingsFragmentView$$State` : MvpViewState<TopicSettingsFragmentView>(), TopicSettingsFragmentView {

    override fun addCategories(categories: List<TopicCellModel>) {
        // Replaces any earlier addCategories command in the queue and adds this one at the end,
        // even when no view is attached.
        val command = AddCategoriesCommand(categories)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addCategories(categories)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Commands are matched by class, so the two category lists keep separate entries. Calls with
     * A, then user list B, then C leave [user B, C], so a new view gets the user categories before
     * the general ones.
     */
    inner class AddCategoriesCommand(val categories: List<TopicCellModel>): ViewCommand<TopicSettingsFragmentView>("addCategories", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TopicSettingsFragmentView) = view.addCategories(categories)
    }

    override fun addUserCategories(categories: List<TopicCellModel>) {
        val command = AddUserCategoriesCommand(categories)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addUserCategories(categories)
        }

        viewCommands.afterApply(command)
    }

    inner class AddUserCategoriesCommand(val categories: List<TopicCellModel>): ViewCommand<TopicSettingsFragmentView>("addUserCategories", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TopicSettingsFragmentView) = view.addUserCategories(categories)
    }

    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        // Skip strategy: views that attach after this call never see the error window.
        val command = ShowConnectionErrorWindowCommand(errorType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showConnectionErrorWindow(errorType)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowConnectionErrorWindowCommand(val errorType: ConnectionError): ViewCommand<TopicSettingsFragmentView>("showConnectionErrorWindow", SkipStrategy::class.java) {
        override fun apply(view: TopicSettingsFragmentView) = view.showConnectionErrorWindow(errorType)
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

    inner class HideConnectionErrorWindowCommand: ViewCommand<TopicSettingsFragmentView>("hideConnectionErrorWindow", SkipStrategy::class.java) {
        override fun apply(view: TopicSettingsFragmentView) = view.hideConnectionErrorWindow()
    }

    override fun showLoadingView() {
        // A loading indicator requested with no view attached is dropped.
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

    inner class ShowLoadingViewCommand: ViewCommand<TopicSettingsFragmentView>("showLoadingView", SkipStrategy::class.java) {
        override fun apply(view: TopicSettingsFragmentView) = view.showLoadingView()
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

    inner class HideLoadingViewCommand: ViewCommand<TopicSettingsFragmentView>("hideLoadingView", SkipStrategy::class.java) {
        override fun apply(view: TopicSettingsFragmentView) = view.hideLoadingView()
    }
}
