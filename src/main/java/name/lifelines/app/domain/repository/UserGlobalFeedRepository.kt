package name.lifelines.app.domain.repository

import com.dornetia.app.models.DocumentCategory
import com.dornetia.app.models.DocumentLocation
import com.dornetia.app.models.GeoScale
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Global feed preferences. Reads return server models. Writes take plain id lists and report only
 * success or error.
 */
interface UserGlobalFeedRepository {
    fun getScales(): Observable<List<GeoScale>>
    fun getLocations(): Observable<List<DocumentLocation>>
    val excludedCategories: Observable<List<DocumentCategory>>
    fun setUserScales(scales: List<String>): Completable
    fun setUserLocation(locations: List<Int>): Completable
    fun setExcludedCategories(excludedCategories: List<Long>): Completable
}
