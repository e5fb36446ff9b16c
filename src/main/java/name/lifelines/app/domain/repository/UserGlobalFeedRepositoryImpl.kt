package name.lifelines.app.domain.repository

import com.dornetia.app.api.UserGlobalFeedControllerApi
import com.dornetia.app.models.DocumentCategory
import com.dornetia.app.models.DocumentLocation
import com.dornetia.app.models.GeoScale
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Every method delegates straight to the api. Nothing here maps, caches or merges results.
 */
@Singleton
class UserGlobalFeedRepositoryImpl @Inject constructor(private val userGlobalFeedControllerApi: UserGlobalFeedControllerApi) : UserGlobalFeedRepository {
    override fun getScales(): Observable<List<GeoScale>> = userGlobalFeedControllerApi.scales
    override fun getLocations(): Observable<List<DocumentLocation>> = userGlobalFeedControllerApi.locations
    override val excludedCategories: Observable<List<DocumentCategory>> get() = userGlobalFeedControllerApi.excludedCategories
    override fun setUserScales(scales: List<String>) = userGlobalFeedControllerApi.setUserScales(scales)
    /**
     * The singular setUserLocation forwards the whole list to the plural setUserLocations.
     */
    override fun setUserLocation(locations: List<Int>) = userGlobalFeedControllerApi.setUserLocations(locations)
    override fun setExcludedCategories(excludedCategories: List<Long>) = userGlobalFeedControllerApi.setUserExcludedCategories(excludedCategories)
}
