/*
 * Implements UserPersonalFeedRepository by forwarding every call to UserPersonalFeedControllerApi
 * and returning its Observable or Completable untouched, with no caching, mapping or thread
 * switching. Reads return lists of sources, scales, locations and excluded categories, while
 * writes send id lists or a single UUID.
 */
package name.lifelines.app.domain.repository

import com.dornetia.app.api.UserPersonalFeedControllerApi
import com.dornetia.app.models.DocumentCategory
import com.dornetia.app.models.DocumentLocation
import com.dornetia.app.models.DocumentSource
import com.dornetia.app.models.GeoScale

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance per injector, which keeps no state of its own beyond the injected API.
 */
@Singleton
class UserPersonalFeedRepositoryImpl @Inject constructor(
    private val userPersonalFeedControllerApi: UserPersonalFeedControllerApi,
) : UserPersonalFeedRepository {
    override fun getSources(): Observable<List<DocumentSource>> {
        return userPersonalFeedControllerApi.getSources()
    }

    override fun getScales(): Observable<List<GeoScale>> {
        return userPersonalFeedControllerApi.getScales()
    }

    override fun getLocations(): Observable<List<DocumentLocation>> {
        return userPersonalFeedControllerApi.getLocations()
    }

    override fun getExcludedCategories(): Observable<List<DocumentCategory>> {
        return userPersonalFeedControllerApi.getExcludedCategories()
    }

    override fun setUserSources(sourcesIds: List<String>): Completable {
        return userPersonalFeedControllerApi.setUserSources(sourcesIds)
    }

    override fun setUserScales(scales: List<String>): Completable {
        return userPersonalFeedControllerApi.setUserScales(scales)
    }

    /**
     * The repository method is named in the singular but calls the plural setUserLocations,
     * passing the integer ids unchanged.
     */
    override fun setUserLocation(locations: List<Int>): Completable {
        return userPersonalFeedControllerApi.setUserLocations(locations)
    }

    override fun setExcludedCategories(excludedCategories: List<Long>): Completable {
        return userPersonalFeedControllerApi.setExcludedCategories(excludedCategories)
    }

    /**
     * This is distinct from setUserSources, though both take string lists: each forwards to its
     * own API method, so the two must not be swapped.
     */
    override fun setUserSource(source: List<String>): Completable {
        return userPersonalFeedControllerApi.setUserSource(source)
    }

    override fun removeSourceFromPersonal(id: UUID): Completable {
        return userPersonalFeedControllerApi.removeSourceFromPersonal(id)
    }
}
