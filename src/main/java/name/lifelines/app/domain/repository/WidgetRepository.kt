/*
 * Declares one call returning widget feed data; both parameters default to null.
 */
package name.lifelines.app.domain.repository

import com.dornetia.app.models.WidgetResponse

import io.reactivex.Observable

interface WidgetRepository {

    fun getFeed(locationId: Int? = null, limit: Int? = null): Observable<WidgetResponse>
}
