/*
 * Declares the contract for a presenter that loads city source lists and the user's source IDs,
 * with two pairs of flags tracking the city and user-city loads.
 */
package name.lifelines.app.fragments.settings.personal

import java.util.UUID

import name.lifelines.app.fragments.settings.personal.cell_models.SourcesContainerModel

interface SelectCityPersonalPresenter {
    val locationsList: MutableList<SourcesContainerModel>
    val userSourceIds: MutableSet<UUID>
    fun setUserSourceIds(userSourceIds: Set<UUID>)
    var isCitiesLoaded: Boolean
    var isUserCitiesLoaded: Boolean
    var isCitiesLoadingOver: Boolean
    var isUserCitiesLoadingOver: Boolean
    fun hideLoading()
    fun loadCities()
    fun showData()
}
