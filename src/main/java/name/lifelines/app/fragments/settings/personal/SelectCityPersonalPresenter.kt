package name.lifelines.app.fragments.settings.personal

import java.util.UUID

import name.lifelines.app.fragments.settings.personal.cell_models.SourcesContainerModel

/**
 * Cities and user cities each have two flags, loaded and loading-over, which are set separately.
 * One flag does not imply the other.
 */
interface SelectCityPersonalPresenter {
    fun getLocationsList(): MutableList<SourcesContainerModel>
    fun getUserSourceIds(): MutableSet<UUID>
    fun setUserSourceIds(userSourceIds: MutableSet<UUID>)
    fun isCitiesLoaded(): Boolean
    fun setCitiesLoaded(loaded: Boolean)
    fun isUserCitiesLoaded(): Boolean
    fun setUserCitiesLoaded(loaded: Boolean)
    fun isCitiesLoadingOver(): Boolean
    fun isUserCitiesLoadingOver(): Boolean
    fun setCitiesLoadingOver(loaded: Boolean)
    fun setUserCitiesLoadingOver(loaded: Boolean)
    fun hideLoading()
    fun loadCities()
    fun showData()
}
