/*
 * Uploads files through the V1 file API.
 */
package name.lifelines.app.domain.repository

import com.dornetia.app.api.FileApi
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.RequestBody

@Singleton
class FileRepositoryImpl @Inject constructor(
    private val fileApi: FileApi
) : FileRepository {

    /**
     * Only the response's path is passed on to the caller, and the other response fields are
     * dropped.
     */
    override fun uploadFile(requestBody: RequestBody, category: String): Observable<String> =
        fileApi.uploadFileV1(requestBody, category).map { it.path }
}
