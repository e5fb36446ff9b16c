package name.lifelines.app.utils

object SSEClientFactory {
    /**
     * Creates a new AI Feed SSE Client instance
     */
    fun createAiFeedSSEClient(): AiFeedSSEClient {
        // Each call builds a new client; nothing is cached or shared.
        return AiFeedSSEClientImpl()
    }
}
