/*
 * Declares what a presenter can tell the notifications settings screen to do; the Moxy strategy
 * annotations decide which commands the view state keeps for replay.
 */
package name.lifelines.app.fragments.settings.notifications.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel

interface NotificationsFragmentView : MvpView {
    @Skip
    fun showLoadingView()

    @Skip
    fun hideLoadingView()

    @Skip
    fun askForNotificationPermission()

    @Skip
    fun showErrorDialog(message: String)

    @AddToEndSingle
    fun setNotificationSettings(bool: Boolean, models: List<TopicCellModel>)
}
