/*
 * Callbacks for an event-source stream: named events with their MessageEvent, errors, opening and
 * closing.
 */
package name.lifelines.app.utils

import com.launchdarkly.eventsource.MessageEvent

interface SSEHandler {
    fun onSSEEventReceived(event: String, messageEvent: MessageEvent)
    fun onSSEError(t: Throwable)
    fun onSSEConnectionOpened()
    fun onSSEConnectionClosed()
}
