/*
 * An OkHttp interceptor that turns any response whose declared Content-Length is above
 * fileSizeLimit into an empty 418 response, so the image is never read.
 */
package name.lifelines.app.utils

import android.util.Log

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/** Stops pictures from downloading if picture size is more than fileSizeLimit */
class PicassoInterceptor(val fileSizeLimit: Long) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Identity encoding is requested so that Content-Length gives the real byte count and not
        // a compressed size.
        val request = chain
            .request()
            .newBuilder()
            .addHeader("Accept-Encoding", "identity")
            .build()
        val response = chain.proceed(request)
        val contentLength = response.headers.get("content-length")
        // A response with no Content-Length header is passed on unchecked.
        if (contentLength != null) {
            val size = contentLength.toLong()
            if (size > fileSizeLimit) {
                Log.d("PicassoInterceptor", "File size too large ${fileSizeLimit} ${request.url}")
                // The real response is closed so that its connection is released before the
                // substitute is returned.
                response.close()
                // A non-2xx code with an empty body makes the caller see a failed load instead of
                // image data.
                return Response.Builder().code(418) // I'm a teapot!
                    .body("".toResponseBody(null))
                    .protocol(Protocol.HTTP_2)
                    .message("")
                    .request(chain.request())
                    .build()
            }
        }
        return response
    }
}
