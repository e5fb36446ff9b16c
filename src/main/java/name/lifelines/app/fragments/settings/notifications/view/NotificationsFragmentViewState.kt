/*
 * Sits between the presenter and any attached notifications screens: each method wraps its call in
 * a command object and lets the command queue record it by strategy. It then forwards the call to
 * every attached view and lets the queue finish with the command. Skip commands reach only views
 * attached at that moment, while the settings command is kept and replayed when a view attaches
 * later.
 */
package name.lifelines.app.fragments.settings.notifications.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel

class `NotificationsFragmentView$$State` : MvpViewState<NotificationsFragmentView>(), NotificationsFragmentView {

    override fun showLoadingView() {
        val command: ViewCommand<NotificationsFragmentView> = ShowLoadingViewCommand()
        // beforeApply runs first so that an AddToEndSingle command is stored even when no view is
        // attached; for Skip commands the queue stores nothing, so a loading indicator requested
        // while detached is lost.
        viewCommands.beforeApply(command)
        // With no attached view the method returns here, and afterApply is never reached.
        if (hasNotView()) {
            return
        }
        for (view: NotificationsFragmentView in views) {
            view.showLoadingView()
        }
        // afterApply lets the strategy drop or keep the command after every attached view has
        // received it.
        viewCommands.afterApply(command)
    }

    override fun hideLoadingView() {
        val command: ViewCommand<NotificationsFragmentView> = HideLoadingViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: NotificationsFragmentView in views) {
            view.hideLoadingView()
        }
        viewCommands.afterApply(command)
    }

    override fun askForNotificationPermission() {
        val command: ViewCommand<NotificationsFragmentView> = AskForNotificationPermissionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: NotificationsFragmentView in views) {
            view.askForNotificationPermission()
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorDialog(message: String) {
        val command: ViewCommand<NotificationsFragmentView> = ShowErrorDialogCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: NotificationsFragmentView in views) {
            view.showErrorDialog(message)
        }
        viewCommands.afterApply(command)
    }

    override fun setNotificationSettings(bool: Boolean, models: List<TopicCellModel>) {
        val command: ViewCommand<NotificationsFragmentView> = SetNotificationSettingsCommand(bool, models)
        // AddToEndSingle removes any earlier SetNotificationSettingsCommand before appending this
        // one, so a view attaching later gets only the latest switch value and topic list, not
        // every past update.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: NotificationsFragmentView in views) {
            view.setNotificationSettings(bool, models)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command class carries a tag and a strategy, and its apply replays one call with the
     * captured arguments onto a single view.
     */
    inner class ShowLoadingViewCommand :
        ViewCommand<NotificationsFragmentView>("showLoadingView", SkipStrategy::class.java) {
        override fun apply(view: NotificationsFragmentView) {
            view.showLoadingView()
        }
    }

    inner class HideLoadingViewCommand :
        ViewCommand<NotificationsFragmentView>("hideLoadingView", SkipStrategy::class.java) {
        override fun apply(view: NotificationsFragmentView) {
            view.hideLoadingView()
        }
    }

    inner class AskForNotificationPermissionCommand :
        ViewCommand<NotificationsFragmentView>(
            "askForNotificationPermission",
            SkipStrategy::class.java
        ) {
        override fun apply(view: NotificationsFragmentView) {
            view.askForNotificationPermission()
        }
    }

    inner class ShowErrorDialogCommand(val message: String) : ViewCommand<NotificationsFragmentView>(
        "showErrorDialog",
        SkipStrategy::class.java
    ) {
        override fun apply(view: NotificationsFragmentView) {
            view.showErrorDialog(message)
        }
    }

    /**
     * Keeps bool and models exactly as passed, without copying; if the caller later changes the
     * list, a replay shows the changed contents.
     */
    inner class SetNotificationSettingsCommand(val bool: Boolean, val models: List<TopicCellModel>) : ViewCommand<NotificationsFragmentView>(
        "setNotificationSettings",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NotificationsFragmentView) {
            view.setNotificationSettings(bool, models)
        }
    }
}
