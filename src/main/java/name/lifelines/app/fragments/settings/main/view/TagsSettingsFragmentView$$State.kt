package name.lifelines.app.fragments.settings.main.view

import com.dornetia.app.models.BlacklistTagEntry

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

import name.lifelines.app.utils.error.ConnectionError

/**
 * Mirrors the interface so that presenter calls can be recorded and also forwarded to every
 * instance in views.
 */
class `TagsSettingsFragmentView$$State` : MvpViewState<TagsSettingsFragmentView>(), TagsSettingsFragmentView {

    override fun showData(tags: List<BlacklistTagEntry>) {
        val command = ShowDataCommand(tags)
        // This must run before hasNotView, or tag lists sent while no view is attached would be
        // lost. A newer showData command replaces the older one in the queue.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Every attached view receives the same list object, in the order in which views yields
        // them.
        for (view in views) {
            view.showData(tags)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the tags list object for the replay run when a view attaches.
     */
    inner class ShowDataCommand(val tags: List<BlacklistTagEntry>): ViewCommand<TagsSettingsFragmentView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TagsSettingsFragmentView) = view.showData(tags)
    }


    override fun showConnectionErrorWindow(errorType: ConnectionError) {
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

    inner class ShowConnectionErrorWindowCommand(val errorType: ConnectionError): ViewCommand<TagsSettingsFragmentView>("showConnectionErrorWindow", SkipStrategy::class.java) {
        override fun apply(view: TagsSettingsFragmentView) = view.showConnectionErrorWindow(errorType)
    }

    override fun hideConnectionErrorWindow() {
        // Under the skip strategy this only reaches views attached now; no hide is queued for
        // later views.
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

    inner class HideConnectionErrorWindowCommand: ViewCommand<TagsSettingsFragmentView>("hideConnectionErrorWindow", SkipStrategy::class.java) {
        override fun apply(view: TagsSettingsFragmentView) = view.hideConnectionErrorWindow()
    }

    override fun showLoadingView() {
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

    inner class ShowLoadingViewCommand: ViewCommand<TagsSettingsFragmentView>("showLoadingView", SkipStrategy::class.java) {
        override fun apply(view: TagsSettingsFragmentView) = view.showLoadingView()
    }

    override fun hideLoadingView() {
        // Nothing is recorded here either, so call order across a reattachment is not preserved.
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

    inner class HideLoadingViewCommand: ViewCommand<TagsSettingsFragmentView>("hideLoadingView", SkipStrategy::class.java) {
        override fun apply(view: TagsSettingsFragmentView) = view.hideLoadingView()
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

    inner class ShowConnectionErrorDialogCommand(val errorType: ConnectionError): ViewCommand<TagsSettingsFragmentView>("showConnectionErrorDialog", SkipStrategy::class.java) {
        override fun apply(view: TagsSettingsFragmentView) = view.showConnectionErrorDialog(errorType)
    }
}
