package name.lifelines.app.domain.repository

import com.dornetia.app.models.DocumentCategory
import com.dornetia.app.models.DocumentLocation
import com.dornetia.app.models.DocumentSource
import com.dornetia.app.models.GeoScale
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID

/**
 * Personal feed preferences: the global feed's set plus sources. Writes report only success or
 * error.
 */
interface UserPersonalFeedRepository {
    fun getScales(): Observable<List<GeoScale>>
    fun getLocations(): Observable<List<DocumentLocation>>
    fun getExcludedCategories(): Observable<List<DocumentCategory>>
    fun getSources(): Observable<List<DocumentSource>>
    fun setUserScales(scales: List<String>): Completable
    fun setUserLocation(locations: List<Int>): Completable
    fun setExcludedCategories(excludedCategories: List<Long>): Completable
    /**
     * Takes a list of string ids, like setUserSources.
     */
    fun setUserSource(source: List<String>): Completable
    fun setUserSources(sourcesIds: List<String>): Completable
    /**
     * Removes a single source by UUID, while the setters identify sources by string ids.
     */
    fun removeSourceFromPersonal(id: UUID): Completable
}
