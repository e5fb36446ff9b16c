/*
 * Contract for paged search, where every filter is nullable, so callers may leave any of them out.
 */
package name.lifelines.app.domain.repository

import com.dornetia.app.models.FeedResponse
import io.reactivex.Observable

interface SearchRepository {
    fun search(
        page: Int,
        pageSize: Int,
        query: String?,
        location: Int?,
        category: Long?,
        tags: List<String>?,
    ): Observable<FeedResponse>
}
