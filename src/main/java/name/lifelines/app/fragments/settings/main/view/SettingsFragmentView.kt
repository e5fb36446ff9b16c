/*
 * Moxy view contract for the settings screen in which every method carries @Skip, so
 * SettingsFragmentView$$State forwards each call only to views attached at that moment. Nothing is
 * kept for replay, so calls made while no view is attached are dropped and are not re-sent on
 * reattachment. showConnectionErrorDialog is the only method that takes an argument.
 */
package name.lifelines.app.fragments.settings.main.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import name.lifelines.app.utils.error.ConnectionError

interface SettingsFragmentView : MvpView
{
    @Skip
    fun setTheme()


    @Skip
    fun openDialogGeography()

    @Skip
    fun openDialogFeedSettings()

    @Skip
    fun openDialogFontSize()

    @Skip
    fun openDialogHiddenFeed()

    @Skip
    fun updateFontSizeSettingsText()

    @Skip
    fun addBackButtonListener()

    @Skip
    fun openShareActivity()

    @Skip
    fun openMailActivity()

    @Skip
    fun openContactsActivity()

    @Skip
    fun openFeedbackFragment()

    @Skip
    fun openNotificationsFragment()

    @Skip
    fun updateImagesSettings()

    @Skip
    fun updateTagsSettings()

    @Skip
    fun updateDefaultFeedsSetting()

    @Skip
    fun openProfileRegistrationFragment()

    @Skip
    fun addDataToRecyclerView()

    @Skip
    fun openProfileDetailsFragment()

    @Skip
    fun updateStoriesSettings()

    @Skip
    fun openDeleteAccountConfirmation()

    @Skip
    fun showConnectionErrorDialog(errorType: ConnectionError)
}
