/*
 * Records commands from the presenter and forwards them to any attached personal categories
 * screens. Every command uses AddToEndSingle, so each kind is stored once, in the order of its
 * latest call, and replayed to a view that attaches later.
 */
package name.lifelines.app.fragments.settings.personal

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

import name.lifelines.app.fragments.settings.personal.cell_models.SourcesContainerModel

class `CategoriesPersonalSettingsFragmentView$$State` : MvpViewState<CategoriesPersonalSettingsFragmentView>(),
    CategoriesPersonalSettingsFragmentView {

    override fun showCategoriesProgressBar() {
        val command: ViewCommand<CategoriesPersonalSettingsFragmentView> = ShowCategoriesProgressBarCommand()
        // The command is queued before the attached-view check, so calls made while no screen is
        // attached still reach it on reattach.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: CategoriesPersonalSettingsFragmentView in views) {
            view.showCategoriesProgressBar()
        }
        // For AddToEndSingle, afterApply leaves the command queued; the queue is changed only in
        // beforeApply.
        viewCommands.afterApply(command)
    }

    override fun hideCategoriesProgressBar() {
        // Show and hide are separate classes, so both stay queued: after show then hide the queue
        // is [show, hide] and replay ends hidden; calling show again removes the old show and
        // appends it, giving [hide, show] and a visible bar.
        val command: ViewCommand<CategoriesPersonalSettingsFragmentView> = HideCategoriesProgressBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: CategoriesPersonalSettingsFragmentView in views) {
            view.hideCategoriesProgressBar()
        }
        viewCommands.afterApply(command)
    }

    override fun addCategories(categories: List<SourcesContainerModel>) {
        // Replaces any earlier AddCategoriesCommand, so replay passes only the latest list, by
        // reference, as given.
        val command: ViewCommand<CategoriesPersonalSettingsFragmentView> = AddCategoriesCommand(categories)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: CategoriesPersonalSettingsFragmentView in views) {
            view.addCategories(categories)
        }
        viewCommands.afterApply(command)
    }

    override fun hideSources() {
        val command: ViewCommand<CategoriesPersonalSettingsFragmentView> = HideSourcesCommand()
        // No other command class removes this one, so once queued it is replayed on every reattach
        // until the view state is discarded.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view: CategoriesPersonalSettingsFragmentView in views) {
            view.hideSources()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowCategoriesProgressBarCommand :
        ViewCommand<CategoriesPersonalSettingsFragmentView>("showCategoriesProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoriesPersonalSettingsFragmentView) {
            view.showCategoriesProgressBar()
        }
    }

    inner class HideCategoriesProgressBarCommand :
        ViewCommand<CategoriesPersonalSettingsFragmentView>("hideCategoriesProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoriesPersonalSettingsFragmentView) {
            view.hideCategoriesProgressBar()
        }
    }

    inner class AddCategoriesCommand(val categories: List<SourcesContainerModel>) :
        ViewCommand<CategoriesPersonalSettingsFragmentView>(
            "addCategories",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CategoriesPersonalSettingsFragmentView) {
            view.addCategories(categories)
        }
    }

    inner class HideSourcesCommand :
        ViewCommand<CategoriesPersonalSettingsFragmentView>("hideSources", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CategoriesPersonalSettingsFragmentView) {
            view.hideSources()
        }
    }
}
