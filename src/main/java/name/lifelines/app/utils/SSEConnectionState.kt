/*
 * Three singleton connection states plus an Error state carrying its Throwable.
 */
package name.lifelines.app.utils

sealed class SSEConnectionState {
    object Connecting : SSEConnectionState()
    object Connected : SSEConnectionState()
    object Disconnected : SSEConnectionState()
    data class Error(val throwable: Throwable) : SSEConnectionState()
}
