/*
 * Presenter for the feed details screen, built on Moxy. It fetches feed details on the io
 * scheduler and hands them to the view state on the main thread, or rebuilds the timeline from a
 * saved feed instead. It also keeps a local stack of visited page positions, which it combines
 * with the global NavigationStack count to decide whether the back button shows. Panel show and
 * hide events arrive over the Otto bus only between attachView and detachView. Clearing
 * compositeDisposable in onDestroy drops pending loads.
 */
package name.lifelines.app.fragments.main_feed_details.presenter

import android.util.Log
import com.dornetia.app.models.TimelineItem
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.domain.data.FeedDetailsDTO
import name.lifelines.app.domain.repository.FeedRepository
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.fragments.main_feed_details.view.MainFeedDetailsView
import name.lifelines.app.utils.AnimHidePanelsDetails
import name.lifelines.app.utils.AnimShowPanelsDetails
import name.lifelines.app.utils.error.ConnectionError

@InjectViewState
class MainFeedDetailsPresenter @Inject constructor(
    private val feedRepository: FeedRepository,
    private val userRepository: UserRepository,
    private val bus: Bus
) : MvpPresenter<MainFeedDetailsView>() {
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds positions in the order they were visited. Callers get it read-only through navStack.
     */
    private val _navStack = mutableListOf<Int>()
    val navStack: List<Int>
        get() = _navStack

    var timelineItems = mutableListOf<TimelineItem>()
    var mainFeedPosition: Int = -1
    var isDataLoaded = false

    var isViewDestroyed = false

    override fun attachView(view: MainFeedDetailsView?) {
        super.attachView(view)
        // Paired with unregister in detachView, so Otto delivers the panel events below only while
        // a view is attached.
        bus.register(this)
    }

    override fun detachView(view: MainFeedDetailsView?) {
        super.detachView(view)
        bus.unregister(this)
    }

    override fun onDestroy() {
        // Disposes in-flight repository calls, so their callbacks no longer reach viewState after
        // destruction.
        compositeDisposable.clear()
        super.onDestroy()
    }

    @Subscribe
    fun showNavigation(showPanelsDetails: AnimShowPanelsDetails) {
        viewState.showNavigation()
    }

    @Subscribe
    fun hideNavigation(hidePanelsDetails: AnimHidePanelsDetails) {
        viewState.hideNavigation()
    }

    fun addToWatched(feedId: UUID) {
        // The empty callbacks ignore both the result and any error, so a failed request has no
        // visible effect.
        compositeDisposable.add(
            userRepository.addDocumentWatched(feedId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {})
        )
    }

    fun loadData(feedId: UUID, commentId: Long? = null) {
        // An error leaves isDataLoaded false and the previous timelineItems in place, and shows
        // the error window in place of the loading view.
        compositeDisposable.add(feedRepository.getFeedDetails(feedId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ feed ->
                isDataLoaded = true
                // Replaces the list object with a fresh copy of the feed's timeline.
                timelineItems = feed.timeline.toMutableList()
                viewState.addFeedFragments(feed, commentId)
            }, { error ->
                viewState.showConnectionErrorWindow(ConnectionError.getByException(error))
            })
        )
    }

    fun createFromSave(savedFeed: FeedDetailsDTO) {
        // Requires phenomenaResponse to be non-null. Each documentId must parse as a UUID and each
        // date as an ISO yyyy-MM-dd date, otherwise this throws. If items is null, the result is
        // null: timelineItems stays as it was and no fragments are added.
        val timelineItems = savedFeed.phenomenaResponse!!.items?.map {
            val timelineItem = TimelineItem()
            timelineItem.documentId = UUID.fromString(it.documentId)
            timelineItem.date = LocalDate.parse(it.date)
            timelineItem
        }

        timelineItems?.let {
            // Refills the existing list in place rather than assigning a new one.
            this.timelineItems.clear()
            this.timelineItems.addAll(it)
        }

        // Waits 200 ms on the computation scheduler, then calls the view on the main thread.
        Completable.timer(200, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                timelineItems?.let { it1 -> viewState.addFeedFragments(it1) }
            }
    }

    fun addInNavStack(position: Int) {
        _navStack.add(position)
        updateGlobalBackButton()
        Log.d("NAVIGATION_DEBUG", _navStack.toString())
    }

    fun removeLastIndexFromNavStack() {
        // With more than one entry, this pops the last two, e.g. [0, 3, 5] becomes [0]. A single
        // entry is popped alone, and an empty stack is left unchanged.
        if (_navStack.size > 1) {
            _navStack.removeLast()
            _navStack.removeLast()
        } else if (_navStack.size == 1) {
            _navStack.removeLast()
        }
        updateGlobalBackButton()
        Log.d("NAVIGATION_DEBUG", _navStack.toString())
    }

    fun getSavedFeed(savedFeedId: UUID): FeedDetailsDTO? {
        // Compares against the string form of the UUID and returns null when no saved feed
        // matches.
        return userRepository.getSavedFeeds().firstOrNull {
            it.id == savedFeedId.toString()
        }
    }

    fun updateGlobalBackButton() {
        Log.d(
            "NAVIGATION_DEBUG",
            "Navigation stack: ${NavigationStack.count}, " + "navstack: $_navStack"
        )
        // Hides the button only when both stacks hold at most one entry. For example, a count of 1
        // with [0] gives false, while a count of 1 with [0, 2] gives true.
        if (NavigationStack.count <= 1 && _navStack.size <= 1) viewState.updateGlobalBackButton(false)
        else viewState.updateGlobalBackButton(true)
    }
}
