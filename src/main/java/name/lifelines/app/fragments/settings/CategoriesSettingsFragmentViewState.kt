/*
 * Implements CategoriesSettingsFragmentView as a Moxy view state: each call becomes a command that
 * is recorded and forwarded to every attached view. Each method builds its command and passes it
 * to beforeApply, where the AddToEndSingle strategy drops any queued command with the same name
 * and adds the new one at the end. It then returns early when no view is attached, so the command
 * waits in the queue and is replayed when a view attaches. afterApply runs only once the command
 * has reached every attached view.
 */
package name.lifelines.app.fragments.settings

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel

class `CategoriesSettingsFragmentView$$State` :
    MvpViewState<CategoriesSettingsFragmentView>(),
    CategoriesSettingsFragmentView
{
    override fun showCategoriesProgressBar() {
        val command = ShowCategoriesProgressBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showCategoriesProgressBar()
        }
        viewCommands.afterApply(command)
    }

    override fun hideCategoriesProgressBar() {
        val command = HideCategoriesProgressBarCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.hideCategoriesProgressBar()
        }
        viewCommands.afterApply(command)
    }

    override fun addCategories(categories: MutableList<TopicCellModel>) {
        val command = AddCategoriesCommand(categories)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.addCategories(categories)
        }
        viewCommands.afterApply(command)
    }

    // The name string is the tag that AddToEndSingleStrategy matches on when it drops an earlier
    // command of the same kind.
    inner class ShowCategoriesProgressBarCommand : ViewCommand<CategoriesSettingsFragmentView>(
        "showCategoriesProgressBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CategoriesSettingsFragmentView) {
            view.showCategoriesProgressBar()
        }
    }

    inner class HideCategoriesProgressBarCommand : ViewCommand<CategoriesSettingsFragmentView>(
        "hideCategoriesProgressBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CategoriesSettingsFragmentView) {
            view.hideCategoriesProgressBar()
        }
    }

    // Stores the list it was given rather than a copy, so changes the caller makes to that list
    // appear when the command is replayed.
    inner class AddCategoriesCommand(val categories: MutableList<TopicCellModel>) :
        ViewCommand<CategoriesSettingsFragmentView>(
            "addCategories",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CategoriesSettingsFragmentView) {
            view.addCategories(categories)
        }
    }
}
