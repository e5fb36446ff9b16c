/*
 * Defines a presenter contract for the user's geographic scales and locations, with separate
 * loading and loaded flags and userGeoScalesStrings kept beside userGeoScales.
 */
package name.lifelines.app.fragments.settings

import com.dornetia.app.models.GeoScale
import name.lifelines.app.utils.UpdateCurrentCitiesText

interface GeographyPresenter {

    var isUserScalesLoading: Boolean
    var isUserScalesLoaded: Boolean

    val userGeoScales: List<GeoScale>
    val userGeoScalesStrings: List<String>

    fun updateCurrentCitiesText(updateCurrentCitiesText: UpdateCurrentCitiesText)

    fun getUserScales()

    fun getUserLocations()

    fun setUserScales()

    fun onAttach()

    fun onDetach()
}
