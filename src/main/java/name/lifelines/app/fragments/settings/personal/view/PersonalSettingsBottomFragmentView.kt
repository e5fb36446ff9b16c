/*
 * Lets a presenter configure the view pager from the user's source ids, with AddToEndSingle
 * keeping only the latest call.
 */
package name.lifelines.app.fragments.settings.personal.view

import java.util.UUID
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface PersonalSettingsBottomFragmentView : MvpView {
    @AddToEndSingle
    fun configureViewPager(userSourceIds: List<UUID>)
}
