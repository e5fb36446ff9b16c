/*
 * Gives Moxy a new NotificationsFragmentView$$State for NotificationsFragmentPresenter each time a
 * view state is requested, so view commands can be buffered and replayed.
 */
package name.lifelines.app.fragments.settings.notifications.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import name.lifelines.app.fragments.settings.notifications.view.`NotificationsFragmentView$$State`

open class `NotificationsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NotificationsFragmentView$$State`()
}
