/*
 * Presenter contract for city selection: loading all cities and the user's cities, a pair of flags
 * for each load, and the lists those loads fill.
 */
package name.lifelines.app.fragments.settings

import com.dornetia.app.models.DocumentLocation

interface SelectCityPresenter {

    fun loadCities()

    fun loadUserCities()

    fun setUserCities(locations: List<Int>)

    fun showData()

    fun hideLoading()

    var isCitiesLoaded: Boolean

    var isCitiesLoadingOver: Boolean

    var isUserCitiesLoaded: Boolean

    var isUserCitiesLoadingOver: Boolean

    val citiesListDocumentLocation: MutableList<DocumentLocation>

    val userCitiesListDocumentLocation: MutableList<DocumentLocation>

    val userCitiesList: MutableList<Int>

}
