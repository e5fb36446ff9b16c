/*
 * Contract for uploading a request body under a category.
 */
package name.lifelines.app.domain.repository

import io.reactivex.Observable
import okhttp3.RequestBody

interface FileRepository {
    fun uploadFile(requestBody: RequestBody, category: String): Observable<String>
}
