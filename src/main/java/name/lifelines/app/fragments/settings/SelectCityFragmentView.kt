/*
 * Lists what the city selection screen must do: take all cities and the user's cities, and show or
 * hide loading and connection-error states.
 */
package name.lifelines.app.fragments.settings

import com.dornetia.app.models.DocumentLocation

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import name.lifelines.app.utils.error.ConnectionError

interface SelectCityFragmentView : MvpView {

    /**
     * With AddToEndSingle, only the latest list is kept and replayed on reattach.
     */
    @AddToEndSingle
    fun addCities(cities: List<DocumentLocation>)

    @AddToEndSingle
    fun addUserCities(userCities: List<DocumentLocation>)

    @Skip
    fun showLoadingView()

    @Skip
    fun hideLoadingView()

    @Skip
    fun showConnectionErrorWindow(errorType: ConnectionError)

    @Skip
    fun hideConnectionErrorWindow()

}
