/*
 * Forwards updateTheme from the presenter to every attached view through a SkipStrategy command,
 * passing it to beforeApply before delivery and to afterApply after it.
 */
package name.lifelines.app.fragments.settings.profile.overview.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

open class `NotDoneFragmentView$$State` :
    MvpViewState<NotDoneFragmentView>(),
    NotDoneFragmentView {
    inner class UpdateThemeCommand : ViewCommand<NotDoneFragmentView>(
        "updateTheme",
        SkipStrategy::class.java
    ) {
        override fun apply(view: NotDoneFragmentView) {
            view.updateTheme()
        }
    }

    override fun updateTheme() {
        val command = UpdateThemeCommand()
        viewCommands.beforeApply(command)
        // With no view attached, the recolour request is dropped, not queued.
        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.updateTheme() }
        viewCommands.afterApply(command)
    }
}
