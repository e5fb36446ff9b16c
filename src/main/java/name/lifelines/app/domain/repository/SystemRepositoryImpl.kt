package name.lifelines.app.domain.repository

import com.dornetia.app.api.SystemControllerApi
import com.dornetia.app.models.Category
import com.dornetia.app.models.DocumentSource
import com.dornetia.app.models.DocumentTag
import com.dornetia.app.models.Location
import io.reactivex.Observable
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import name.lifelines.app.domain.data.AdsConfig

@Singleton
class SystemRepositoryImpl @Inject constructor(private val systemControllerApi: SystemControllerApi): SystemRepository {
    /**
     * fromArray(it) with a single List emits that list as one item, so each response passes
     * through unchanged.
     */
    override fun getCategories() = systemControllerApi.categories.flatMap { Observable.fromArray(it) }
    override fun getLocations() = systemControllerApi.locations.flatMap { Observable.fromArray(it) }
    override fun getScales() = systemControllerApi.scales.flatMap { Observable.fromArray(it) }
    /**
     * Returns the api's Completable directly, with no retry or error mapping here.
     */
    override fun report(id: UUID) = systemControllerApi.report(id)
    override fun getPopularSources(): Observable<List<DocumentSource>> = systemControllerApi.topSources
    override fun getSources(page: Int, pageSize: Int): Observable<List<DocumentSource>>
            = systemControllerApi.getSources(page, pageSize)
    override fun searchSource(text: String, page: Int, pageSize: Int): Observable<List<DocumentSource>>
            = systemControllerApi.searchSource(text, page, pageSize)
    override val topTags: Observable<List<DocumentTag>>
            get() = systemControllerApi.topTags
    override fun getSourcesByCategories(): Observable<List<Category>>
            = systemControllerApi.sourcesByCategoriesV4.flatMap { Observable.fromArray(it.categories) }
    override val sourcesByLocations: Observable<List<Location>>
            get() = systemControllerApi.sourcesByLocationsV1.flatMap { Observable.fromArray(it.locations) }
    override val systemConfig: Observable<AdsConfig>
            get() = systemControllerApi.getSystemConfigV1("ANDROID").map { AdsConfig(it) }
}
