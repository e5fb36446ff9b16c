/*
 * Base class for server-sent-event clients built on the LaunchDarkly eventsource
 * BackgroundEventSource. Subclasses provide the source, the message subject and the connect, start
 * and disconnect logic. DefaultEventHandler receives the source's callbacks: open and close flip
 * the shared atomic connectionState so that each change reaches the SSEHandler once. Messages are
 * pushed into messageEventSubject, and errors mark the client disconnected, notify the handler and
 * then disconnect. cleanup disconnects first, then disposes the subscriptions, and then completes
 * the subject.
 */
package name.lifelines.app.utils

import android.util.Log

import com.launchdarkly.eventsource.MessageEvent
import com.launchdarkly.eventsource.background.BackgroundEventHandler
import com.launchdarkly.eventsource.background.BackgroundEventSource

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.atomic.AtomicBoolean

abstract class SSEClient {
    companion object {
        private const val TAG = "SSEClient"
    }

    protected val compositeDisposable = CompositeDisposable()
    /**
     * Written by the handler's callbacks and read by isConnected. Atomic because the background
     * source calls back off the caller's thread.
     */
    protected val connectionState = AtomicBoolean(false)

    abstract var eventSourceSse: BackgroundEventSource?

    abstract val messageEvents: Observable<MessageEvent>

    abstract var sseHandlers: SSEHandler?

    abstract val messageEventSubject: PublishSubject<MessageEvent>?

    abstract fun disconnect()

    abstract fun initSse(
        endpointUrl: String,
        sseHandler: SSEHandler?,
        errorCallback: (Throwable) -> Unit,
    )

    abstract fun start()

    /**
     * clear disposes the held subscriptions but leaves the composite usable for later additions.
     * onComplete is sent last, after the source has been disconnected.
     */
    open fun cleanup() {
        disconnect()
        compositeDisposable.clear()
        messageEventSubject?.onComplete()
    }

    fun isConnected(): Boolean = connectionState.get()

    /** Handles all of the messages received from the source */
    inner class DefaultEventHandler(private val sseHandler: SSEHandler?) : BackgroundEventHandler {
        override fun onOpen() {
            // A repeated open while already marked connected is ignored, so the handler is told
            // about an open only once.
            if (connectionState.get()) {
                return
            }
            Log.d(TAG, "SSE connection opened")
            connectionState.set(true)
            try {
                sseHandler?.onSSEConnectionOpened()
            } catch (e: Exception) {
                Log.e(TAG, "Error in onSSEConnectionOpened handler", e)
            }
        }

        override fun onClosed() {
            Log.d(TAG, "SSE connection closed")
            // Only a change from true to false notifies the handler. A close that follows onError,
            // which has already set false, is only logged.
            if (connectionState.compareAndSet(true, false)) {
                try {
                    sseHandler?.onSSEConnectionClosed()
                } catch (e: Exception) {
                    Log.e(TAG, "Error in onSSEConnectionClosed handler", e)
                }
            } else {
                Log.d(TAG, "Connection already marked as closed")
            }
        }

        override fun onMessage(event: String, messageEvent: MessageEvent) {
            try {
                // Exceptions thrown out of the subject's onNext are logged and passed to the
                // handler as errors, so they do not reach the event source.
                messageEventSubject?.onNext(messageEvent)
            } catch (e: Exception) {
                Log.e(TAG, "Error processing SSE message", e)
                sseHandler?.onSSEError(e)
            }
        }

        override fun onError(t: Throwable) {
            Log.e(TAG, "SSE connection error", t)
            // The flag is cleared before the handler runs. isConnected therefore reads false
            // inside the callback, and a later onClosed does not notify again.
            connectionState.set(false)
            try {
                sseHandler?.onSSEError(t)
                disconnect()
            } catch (e2: Exception) {
                Log.e(TAG, "Error in onSSEError handler", e2)
            }
        }

        override fun onComment(comment: String) {
            // Comment lines from the stream are logged at verbose level only.
            Log.v(TAG, "SSE comment received: $comment")
        }
    }
}
