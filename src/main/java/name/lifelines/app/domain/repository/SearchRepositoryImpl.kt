package name.lifelines.app.domain.repository

import com.dornetia.app.api.SearchControllerApi
import com.dornetia.app.models.FeedResponse
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchRepositoryImpl @Inject constructor(private val searchControllerApi: SearchControllerApi): SearchRepository{
    /**
     * Each FeedResponse is re-emitted unchanged: fromArray with one argument emits that single
     * value and completes, so each switchMap inner source yields exactly one item.
     */
    override fun search(page: Int, pageSize: Int, query: String?, location: Int?, category: Long?, tags: List<String>?): Observable<FeedResponse>
    = searchControllerApi.search(page, pageSize, query, location, category, tags).switchMap { Observable.fromArray(it) }
}
