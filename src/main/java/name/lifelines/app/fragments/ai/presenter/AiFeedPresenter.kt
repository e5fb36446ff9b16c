/*
 * Runs an AI command on a document as a server-sent event stream and shows the answer to the view
 * a character at a time. loadCommands fills the list of allowed commands. executeChatBotCommand
 * first clears the previous run, then opens the stream and parses each message event on the main
 * thread. Content chunks go into answerSubject, whose pipeline delays each character and appends
 * it to rawAnswer. Two atomic counters compare characters received with items shown, so the delay
 * can shrink when output falls behind.
 */
package name.lifelines.app.fragments.ai.presenter

import android.util.Log

import com.launchdarkly.eventsource.MessageEvent
import com.launchdarkly.eventsource.StreamClosedByServerException
import com.dornetia.app.JSON
import com.dornetia.app.models.ChatBotContentResponseV1
import com.dornetia.app.models.ChatBotResponseV1
import com.dornetia.app.models.ChatBotStatusResponseV1

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.data.DocumentAiCommand
import name.lifelines.app.domain.repository.FeedRepository
import name.lifelines.app.fragments.ai.view.AiFeedView
import name.lifelines.app.utils.AiFeedSSEClient
import name.lifelines.app.utils.SSEHandler

@InjectViewState
class AiFeedPresenter @Inject constructor(val feedRepository: FeedRepository, val aiFeedClient: AiFeedSSEClient) : MvpPresenter<AiFeedView>() {
    lateinit var documentId: UUID
    lateinit var documentTitle: String
    var isLoading: Boolean = false
    val json = JSON()
    var command: String = ""
    var commands = mutableListOf<DocumentAiCommand>()
    val compositeDisposable: CompositeDisposable = CompositeDisposable()
    val answerSubject: PublishSubject<String> = PublishSubject.create<String>()
    /**
     * Characters received in content chunks; subtracting destinationSymbolsLength gives the
     * backlog that getNewDelay reads.
     */
    private val sourceSymbolsLength = AtomicInteger(0)
    private val destinationSymbolsLength = AtomicInteger(0)
    /**
     * Per-character delays in milliseconds; minDelay is only the floor used when the backlog is
     * large.
     */
    var maxDelay: Int = 30
    var minDelay: Int = 10
    /**
     * Backlog, in characters, above which the per-character delay starts to shrink.
     */
    val maxBufferSize: Int = 80
    /**
     * Text shown so far. onSSEError also reads it: a server close after some text has arrived is
     * not treated as an error.
     */
    var rawAnswer = StringBuilder()
    var commandCompletedWithError: Boolean = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
    }

    override fun detachView(view: AiFeedView?) {
        super.detachView(view)
    }

    /**
     * Disconnects the stream before completing the subject and disposing subscriptions, so no
     * further chunks are fed into a finished pipeline.
     */
    override fun onDestroy() {
        aiFeedClient.disconnect()
        answerSubject.onComplete()
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * command is only set by a run that found a titled command, so nothing happens before the
     * first run.
     */
    fun repeatChatBotCommand() {
        if (command.isNotEmpty()) {
            viewState?.hideErrorView()
            executeChatBotCommand(command)
        }
    }

    private fun getBufferSize(): Int {
        return sourceSymbolsLength.get() - destinationSymbolsLength.get()
    }

    private fun resetBuffer() {
        sourceSymbolsLength.set(0)
        destinationSymbolsLength.set(0)
    }

    /**
     * With a backlog of 200 the result is max(10, 1000/200 = 5) = 10 ms. With 81 it is 12 ms. With
     * 80 or less it is maxDelay, 30 ms. The division runs only when the backlog exceeds 80, so it
     * never divides by zero.
     */
    private fun getNewDelay(): Int {
        // Speed up output when too many symbols are waiting, otherwise use maxDelay
        val bufferSize = getBufferSize()
        return if (bufferSize > maxBufferSize) {
            // If buffer size is more than maxBufferSize, go faster, but not below minDelay
            kotlin.math.max(minDelay, 1000/bufferSize)
        } else {
            // Else, use maxDelay
            maxDelay
        }
    }

    /**
     * clear() rather than dispose() keeps compositeDisposable usable for the next run.
     * answerSubject is not completed, so the next run can subscribe to it again.
     */
    fun cleanUp() {
        resetBuffer()
        aiFeedClient.disconnect()
        compositeDisposable.clear()
        rawAnswer.clear()
        commandCompletedWithError = false
    }

    fun executeChatBotCommand(command: String) {
        cleanUp()
        // Clean up previous stuff

        val title = commands.firstOrNull { it.id == command }?.title
        // Only titled commands from the loaded list run. An unknown id does nothing after the
        // cleanup.
        if (title != null) {
           viewState?.setAnswerScreen(documentTitle, title)
           viewState?.showAnswer()
           isLoading = true
           viewState?.showLoadingView()
           this.command = command
           // Both documentId and the command id go into the request path, so documentId must be
           // set before this runs.
           val req = "/api/v1/documents/$documentId/ai/$command"
           // The second lambda handles failures. It posts to the main thread because it touches
           // the view and the error flag.
           aiFeedClient.initSse(req,
               object : SSEHandler {
               override fun onSSEConnectionOpened() {
                   Log.d(TAG, "Connection opened")
               }

               override fun onSSEConnectionClosed() {
                   Log.d(TAG, "Connection closed")
               }

               override fun onSSEEventReceived(event: String, messageEvent: MessageEvent) {
                   Log.d(TAG, "EVENT: $event | $messageEvent")

               }

               override fun onSSEError(error: Throwable) {
                   Log.e(TAG, "SSE Error: $error")
                   // An error with no text received yet still shows the error view.
                   if (error is StreamClosedByServerException && rawAnswer.isNotEmpty()) {
                       // Server closed the stream after an answer was received, not shown as an error
                   } else {
                       Log.e(TAG, "SSE Error: $error")
                       compositeDisposable.add(Observable.just(error).observeOn(AndroidSchedulers.mainThread())
                               .subscribe {
                                   viewState?.showErrorView()
                                   commandCompletedWithError = true
                               })
                   }


               }
           }, {
               compositeDisposable.add(Observable.just(it).observeOn(AndroidSchedulers.mainThread()).subscribe({ e ->
                   viewState?.showErrorView()
                   commandCompletedWithError = true
                   Log.d(TAG, "Error $e") }))
           })

           compositeDisposable.add(aiFeedClient.messageEvents.subscribeOn(Schedulers.computation())
               .observeOn(AndroidSchedulers.mainThread())// Events are handled on the main thread, since they touch the view
               .subscribe({ event: MessageEvent ->

                   val question: ChatBotResponseV1? = try {
                         // Only an IllegalArgumentException from parsing is caught. The event is
                         // then skipped as null.
                         json.getGson().fromJson(event.data.toString(), ChatBotResponseV1::class.java)
                    } catch (e: IllegalArgumentException) {
                        Log.d(TAG, "probably heartbeat")
                        null
                    }
                        if (question != null) {

                            if (question is ChatBotStatusResponseV1) {
                                val status = question.status
                                Log.d(TAG, status)
                                viewState?.setStatus(status!!)
                            } else if (question is ChatBotContentResponseV1) {
                                val content = question.content!!
                                // The loading view is hidden once, on the first non-empty chunk.
                                // isLoading stays false for the rest of the run.
                                if (content.isNotEmpty() && isLoading) {
                                    Log.d(TAG, "HIDING")
                                    viewState?.hideLoadingView()
                                    isLoading = false
                                }
                                // The chunk is counted before it is emitted, so the delay chosen
                                // for it already includes its own length in the backlog.
                                sourceSymbolsLength.addAndGet(content.length)
                                answerSubject.onNext(content)
                            }
                        }

            }, { e: Throwable? ->
                   Log.d(TAG, "Error $e")
                   aiFeedClient.disconnect()
                   viewState?.showErrorView()
                   commandCompletedWithError = true
               }))

           // concatMap keeps chunks and characters in arrival order. The delay is chosen once per
           // chunk, so "Hi" with no backlog gives two characters, each 30 ms apart. A chunk made
           // only of markdown symbols is emitted whole, without a delay.
           answerSubject.concatMap { data ->
               val sendDelay = getNewDelay().toLong()
               // Check if the data consists of markdown symbols only
               if (data.containsMarkdown()) {
                   // If it does, emit the entire data at once
                   Observable.just(data)
               } else {
                   // Otherwise split it into characters and emit each with delay
                   Observable.fromArray(*data.toCharArray().toTypedArray())
                       .concatMap { x ->
                           Observable.just(x).delay(sendDelay, TimeUnit.MILLISECONDS)
                       }
               }
           }
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe {
                   // Counts one per emitted item, whether it is a single character or a whole
                   // markdown chunk.
                   destinationSymbolsLength.incrementAndGet()
                   rawAnswer.append(it.toString())
                   viewState?.modifyAnswer(rawAnswer.toString())
               }.let {
                   compositeDisposable.add(it) }
           // The client is started only after the event and answer subscriptions are in place.
           aiFeedClient.start()
       }
    }

    /**
     * The match must span the whole string, with every character taken from the class, so "**" or
     * "##" match while "**bold" does not.
     */
    private fun String.containsMarkdown(): Boolean {
        // Check if the whole string consists of markdown symbols
        val markdownRegex = "^[#*\\_\\-\\>$$$$$$!`~]+$".toRegex()
        return markdownRegex.matches(this)
    }

    /**
     * Replaces the command list on success, and closes the view if loading fails. documentId must
     * be set first.
     */
    fun loadCommands() {
          val callback = feedRepository.getDocumentAICommands(documentId)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
          compositeDisposable.add(
              callback.subscribe({
                  commands.clear()
                  commands.addAll(it)
                  viewState.setCommands(it)
              }, {
                  viewState.close()
              })
          )
    }

    companion object {
        const val TAG = "AI_PRESENTER"
    }
}
