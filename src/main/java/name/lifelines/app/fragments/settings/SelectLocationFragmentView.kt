/*
 * Lists what the location selection screen must do: show or hide loading and connection errors,
 * and take a list of location models.
 */
package name.lifelines.app.fragments.settings

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import name.lifelines.app.fragments.settings.personal.cell_models.SourcesContainerModel
import name.lifelines.app.utils.error.ConnectionError

interface SelectLocationFragmentView : MvpView {

    @Skip
    fun showLoadingView()

    @Skip
    fun hideLoadingView()

    @Skip
    fun showConnectionErrorWindow(errorType: ConnectionError)

    @Skip
    fun hideConnectionErrorWindow()

    /**
     * With AddToEndSingle, only the latest list is kept and replayed on reattach.
     */
    @AddToEndSingle
    fun addLocations(locationsList: List<SourcesContainerModel>)

}
