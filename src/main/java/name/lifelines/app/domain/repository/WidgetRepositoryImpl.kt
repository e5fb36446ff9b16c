/*
 * Serves the widget feed by passing location and limit straight to the injected API client and
 * returning its Observable unchanged, as one shared instance.
 */
package name.lifelines.app.domain.repository

import com.dornetia.app.api.WidgetControllerApi
import com.dornetia.app.models.WidgetResponse
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WidgetRepositoryImpl @Inject constructor(
    private val widgetControllerApi: WidgetControllerApi
) : WidgetRepository {

    override fun getFeed(locationId: Int?, limit: Int?): Observable<WidgetResponse> {
        return widgetControllerApi.getFeed(locationId, limit)
    }
}
