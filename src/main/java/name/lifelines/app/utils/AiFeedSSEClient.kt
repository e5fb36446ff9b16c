package name.lifelines.app.utils

/**
 * Base abstract class for the AI feed SSE client
 */
abstract class AiFeedSSEClient : SSEClient() {
    companion object {
        private const val TAG = "AiFeedSSEClient"
        /**
         * Joined by plain concatenation, so endpoint paths need a leading slash.
         */
        const val HOST_URL = "https://sse.service.example"
    }

}
