/*
 * Manages one server-sent events connection at a time. initSse checks the endpoint, disconnects
 * any previous source, stores the handler and endpoint, and builds a BackgroundEventSource against
 * hostUrl using the timeouts in config. start() then opens the source; failures in initSse go to
 * the caller's errorCallback, and failures in start go to the handler's onSSEError. disconnect
 * clears the fields at once and closes the old source on an io thread, while cleanup adds clearing
 * of the handler and endpoint to the inherited cleanup.
 */
package name.lifelines.app.utils

import android.util.Log
import com.launchdarkly.eventsource.EventSource
import com.launchdarkly.eventsource.HttpConnectStrategy
import com.launchdarkly.eventsource.MessageEvent
import com.launchdarkly.eventsource.background.BackgroundEventSource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.net.URI
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.internal.closeQuietly

/**
 * Implementation of AiFeedSSEClient for handling Server-Sent Events
 */
class AiFeedSSEClientImpl @Inject constructor() : AiFeedSSEClient() {
    companion object {
        private const val TAG = "AiFeedSSEClientImpl"
        private const val DEFAULT_READ_TIMEOUT = 55L
    }

    override var eventSourceSse: BackgroundEventSource? = null
    override var sseHandlers: SSEHandler? = null
    /**
     * A PublishSubject, so subscribers receive only events emitted after they subscribe.
     */
    override val messageEventSubject = PublishSubject.create<MessageEvent>()
    private var config: SSEConfig = SSEConfig()
    var currentEndpoint: String? = null
        private set

    override fun initSse(endpointUrl: String, sseHandler: SSEHandler?, errorCallback: (Throwable) -> Unit) {
        // This check runs before disconnect(), so a blank or whitespace-only URL leaves any
        // existing connection open and is reported through errorCallback instead of being thrown.
        if (endpointUrl.isBlank()) {
            val error = IllegalArgumentException("Endpoint URL cannot be blank")
            Log.e(TAG, "Invalid endpoint URL", error)
            errorCallback(error)
            return
        }

        // Clean up any existing connection first
        disconnect()

        sseHandlers = sseHandler
        currentEndpoint = endpointUrl

        try {
            // Plain concatenation with hostUrl; endpointUrl must begin with a slash.
            val absoluteUrl = hostUrl + endpointUrl
            Log.d(TAG, "Initializing SSE connection to: $absoluteUrl")
            
            val eventHandler = DefaultEventHandler(sseHandlers)

            // This builds but does not open the connection, so start() must be called afterwards;
            // a malformed URL makes URI.create throw, which lands in the catch below.
            eventSourceSse = BackgroundEventSource
                .Builder(
                    eventHandler,
                    EventSource.Builder(
                        HttpConnectStrategy.http(URI.create(absoluteUrl))
                            .readTimeout(config.readTimeoutSeconds, TimeUnit.SECONDS)
                            .connectTimeout(config.connectionTimeout, TimeUnit.SECONDS)
                    )
                )
                .build()
                
            Log.d(TAG, "SSE client initialized successfully")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to initialize SSE client", e)
            connectionState.set(false)
            errorCallback(e)
        }
    }

    override fun start() {
        try {
            Log.d(TAG, "Starting SSE connection")
            // Does nothing if initSse has not built a source or if disconnect has cleared it.
            eventSourceSse?.start()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to start SSE connection", e)
            sseHandlers?.onSSEError(e)
        }
    }

    /**
     * Each read of this property builds a new chain on the shared subject; events arrive on
     * computation threads, and errors are logged but still passed on.
     */
    override val messageEvents: Observable<MessageEvent> get() {
        return messageEventSubject
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .doOnSubscribe { Log.d(TAG, "Message events stream subscribed") }
            .doOnDispose { Log.d(TAG, "Message events stream disposed") }
            .doOnError { e -> Log.e(TAG, "Error in message events stream", e) }
    }

    override fun disconnect() {
        // Returns early only when the state flag is false and no source exists at the same time;
        // either one alone still runs the teardown.
        if (!connectionState.get() && eventSourceSse == null) {
            Log.d(TAG, "Already disconnected")
            return
        }

        Log.d(TAG, "Disconnecting SSE client")
        // The fields are cleared at once, so a source that initSse builds next is not the one
        // closed; closing runs later on an io thread, not before this method returns.
        val source = eventSourceSse
        connectionState.set(false)
        eventSourceSse = null
        currentEndpoint = null
        Completable.fromAction {
            try {
                source?.let { it.closeQuietly() }
            } catch (e: Exception) {
                Log.e(TAG, "Error during disconnect", e)
                connectionState.set(false)
            }
        }
        .subscribeOn(Schedulers.io())
        .subscribe(
            { Log.d(TAG, "Disconnect completed successfully") },
            { error -> Log.e(TAG, "Error during disconnect", error) }
        )
        .also { compositeDisposable.add(it) }
    }

    /**
     * The new timeouts apply only when initSse next builds a source, and an open connection keeps
     * its old ones.
     */
    fun updateConfig(newConfig: SSEConfig) {
        config = newConfig
        Log.d(TAG, "SSE config updated: $newConfig")
    }

    override fun cleanup() {
        Log.d(TAG, "Cleaning up SSE client")
        super.cleanup()
        sseHandlers = null
        currentEndpoint = null
    }
}
