/*
 * Implements the Moxy view state for PersonalSettingsBottomFragmentView and queues
 * configureViewPager with AddToEndSingleStrategy. Views that attach later therefore receive the
 * most recent user source ids.
 */
package name.lifelines.app.fragments.settings.personal.view

import java.util.UUID
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `PersonalSettingsBottomFragmentView$$State` : MvpViewState<PersonalSettingsBottomFragmentView>(), PersonalSettingsBottomFragmentView {

    override fun configureViewPager(userSourceIds: List<UUID>) {
        val command = ConfigureViewPagerCommand(userSourceIds)
        // AddToEndSingleStrategy drops any earlier configureViewPager command and appends this
        // one, so only the newest list is replayed.
        viewCommands.beforeApply(command)

        // The command stays queued even when no view is attached, and it is applied once a view
        // attaches.
        if (hasNotView() == false) {
            views.forEach { it.configureViewPager(userSourceIds) }
            viewCommands.afterApply(command)
        }
    }

    inner class ConfigureViewPagerCommand(val userSourceIds: List<UUID>) : ViewCommand<PersonalSettingsBottomFragmentView>(
        "configureViewPager", AddToEndSingleStrategy::class.java
    ) {
        /**
         * Replays the stored ids when a view attaches, for example after the view is recreated.
         */
        override fun apply(view: PersonalSettingsBottomFragmentView) {
            view.configureViewPager(userSourceIds)
        }
    }
}
