package name.lifelines.app.utils

/**
 * Base abstract class for the AI feed SSE client
 */
abstract class AiFeedSSEClient : SSEClient() {
    companion object {
        private const val TAG = "AiFeedSSEClient"
        const val DEFAULT_HOST_URL = "https://sse.service.example"

        /**
         * The SSE host: the system property lifelines.sse.url, else DEFAULT_HOST_URL. Set it before
         * initSse to point the client elsewhere, e.g. at a local server. Joined by plain
         * concatenation, so endpoint paths need a leading slash.
         */
        @JvmStatic
        var hostUrl: String = System.getProperty("lifelines.sse.url", DEFAULT_HOST_URL)
    }

}
