package name.lifelines.app.domain.repository

import com.dornetia.app.models.Category
import com.dornetia.app.models.DocumentCategory
import com.dornetia.app.models.DocumentLocation
import com.dornetia.app.models.DocumentSource
import com.dornetia.app.models.DocumentTag
import com.dornetia.app.models.Location
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID
import name.lifelines.app.domain.data.AdsConfig

/**
 * Reference data, source lookup, reporting and config. Reads emit whole lists rather than single
 * items.
 */
interface SystemRepository {
    fun getCategories(): Observable<List<DocumentCategory>>
    fun getLocations(): Observable<List<DocumentLocation>>
    fun getScales(): Observable<List<String>>
    fun report(id: UUID): Completable
    fun getPopularSources(): Observable<List<DocumentSource>>
    /**
     * page and pageSize pass straight to the api; this layer adds no bounds or defaults.
     */
    fun getSources(page: Int, pageSize: Int): Observable<List<DocumentSource>>
    fun searchSource(text: String, page: Int, pageSize: Int): Observable<List<DocumentSource>>
    val topTags: Observable<List<DocumentTag>>
    fun getSourcesByCategories(): Observable<List<Category>>
    val sourcesByLocations: Observable<List<Location>>
    /**
     * Emits the config already wrapped in AdsConfig.
     */
    val systemConfig: Observable<AdsConfig>
}
