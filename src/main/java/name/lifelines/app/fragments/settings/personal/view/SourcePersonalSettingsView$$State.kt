/*
 * Records each view call as a command in the Moxy view-state queue and forwards it to every
 * attached view, so a view that attaches later can be brought up to date. Every method runs the
 * same steps in the same order: build the command, let beforeApply update the queue by the
 * command's strategy, return if no view is attached, call each view, then afterApply. The source
 * progress bar and the three list setters use AddToEndSingleStrategy, so they stay queued for
 * replay; the bottom progress bar commands use SkipStrategy and reach only views attached at that
 * moment.
 */
package name.lifelines.app.fragments.settings.personal.view

import com.dornetia.app.models.DocumentSource
import java.util.UUID
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import name.lifelines.app.fragments.settings.personal.cell_models.BaseSourceModel

/**
 * Holds no fields of its own; the command queue and the attached views come from MvpViewState.
 */
class `SourcePersonalSettingsView$$State` : MvpViewState<SourcePersonalSettingsView>(), SourcePersonalSettingsView {

    override fun hideSourceProgressBar() {
        val hideSourceProgressBarCommand =
            HideSourceProgressBarCommand()
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached.
        viewCommands.beforeApply(hideSourceProgressBarCommand)
        // With no view attached the method returns here; the queued command is applied once a view
        // attaches, and afterApply is not reached.
        if (hasNotView()) return
        for (v in views) {
            v.hideSourceProgressBar()
        }
        viewCommands.afterApply(hideSourceProgressBarCommand)
    }

    override fun showSourceProgressBar() {
        val showSourceProgressBarCommand =
            ShowSourceProgressBarCommand()
        viewCommands.beforeApply(showSourceProgressBarCommand)
        // Example with no view attached: show, hide, show leaves the queue as hide then show,
        // because the single strategy drops only an earlier command of the same class, so a view
        // that attaches later ends with the bar visible.
        if (hasNotView()) return
        for (v in views) {
            v.showSourceProgressBar()
        }
        viewCommands.afterApply(showSourceProgressBarCommand)
    }

    override fun hideBottomProgressBar() {
        val hideBottomProgressBarCommand = HideBottomProgressBarCommand()
        viewCommands.beforeApply(hideBottomProgressBarCommand)
        // SkipStrategy keeps nothing, so if no view is attached this call is lost and a view
        // attaching later is never told.
        if (hasNotView()) return
        for (v in views) {
            v.hideBottomProgressBar()
        }
        viewCommands.afterApply(hideBottomProgressBarCommand)
    }

    override fun showBottomProgressBar() {
        val showBottomProgressBarCommand = ShowBottomProgressBarCommand()
        viewCommands.beforeApply(showBottomProgressBarCommand)
        if (hasNotView()) return
        for (v in views) {
            v.showBottomProgressBar()
        }
        viewCommands.afterApply(showBottomProgressBarCommand)
    }

    override fun addSources(sources: List<BaseSourceModel>) {
        // The command keeps the list as passed, without copying it, and replays that same list.
        val addSourcesCommand = AddSourcesCommand(sources)
        viewCommands.beforeApply(addSourcesCommand)
        if (hasNotView()) return
        for (v in views) {
            v.addSources(sources)
        }
        viewCommands.afterApply(addSourcesCommand)
    }

    override fun addSearchedSources(sources: List<DocumentSource>) {
        val addSearchedSourcesCommand = AddSearchedSourcesCommand(sources)
        viewCommands.beforeApply(addSearchedSourcesCommand)
        if (hasNotView()) return
        for (v in views) {
            v.addSearchedSources(sources)
        }
        viewCommands.afterApply(addSearchedSourcesCommand)
    }

    override fun addUserSourceIds(sourcesIds: Set<UUID>) {
        // A second call before a view attaches replaces the first command, so the view receives
        // only the latest set, not a union.
        val addUserSourceIdsCommand = AddUserSourceIdsCommand(sourcesIds)
        viewCommands.beforeApply(addUserSourceIdsCommand)
        if (hasNotView()) return
        for (v in views) {
            v.addUserSourceIds(sourcesIds)
        }
        viewCommands.afterApply(addUserSourceIdsCommand)
    }

    /**
     * The first argument is the command tag and the second is the strategy class that decides how
     * the queue treats this command.
     */
    inner class HideSourceProgressBarCommand : ViewCommand<SourcePersonalSettingsView>(
        "hideSourceProgressBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SourcePersonalSettingsView) {
            mvpView.hideSourceProgressBar()
        }
    }

    inner class ShowSourceProgressBarCommand : ViewCommand<SourcePersonalSettingsView>(
        "showSourceProgressBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SourcePersonalSettingsView) {
            mvpView.showSourceProgressBar()
        }
    }

    inner class HideBottomProgressBarCommand : ViewCommand<SourcePersonalSettingsView>(
        "hideBottomProgressBar", SkipStrategy::class.java
    ) {
        override fun apply(mvpView: SourcePersonalSettingsView) {
            mvpView.hideBottomProgressBar()
        }
    }

    inner class ShowBottomProgressBarCommand : ViewCommand<SourcePersonalSettingsView>(
        "showBottomProgressBar", SkipStrategy::class.java
    ) {
        override fun apply(mvpView: SourcePersonalSettingsView) {
            mvpView.showBottomProgressBar()
        }
    }

    inner class AddSourcesCommand(val sources: List<BaseSourceModel>) : ViewCommand<SourcePersonalSettingsView>(
        "addSources",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SourcePersonalSettingsView) {
            mvpView.addSources(sources)
        }
    }

    inner class AddSearchedSourcesCommand(val sources: List<DocumentSource>) : ViewCommand<SourcePersonalSettingsView>(
        "addSearchedSources",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SourcePersonalSettingsView) {
            mvpView.addSearchedSources(sources)
        }
    }

    inner class AddUserSourceIdsCommand(val sourcesIds: Set<UUID>) : ViewCommand<SourcePersonalSettingsView>(
        "addUserSourceIds",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SourcePersonalSettingsView) {
            mvpView.addUserSourceIds(sourcesIds)
        }
    }
}
