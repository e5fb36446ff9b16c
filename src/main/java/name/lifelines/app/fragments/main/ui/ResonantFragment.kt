/*
 * Shows a paged feed in a RecyclerView as the view side of a Moxy presenter: the presenter calls
 * back into the loading, error, refresh and data methods, and this fragment turns scrolls, swipes
 * and pull-to-refresh into presenter calls such as loadData, loadNextPage and postTrackerEvent.
 * Setup runs in onViewCreated (list, adapter binding, pull-to-refresh, theme), and
 * onResume/onPause start and stop a one-second timer that reports the tracked rows more than 70
 * percent visible. Scroll callbacks share the flags isDateShown, isStickyDateShown and
 * isTopBarEnabled so each date animation or top-bar event fires once per change. A boolean
 * preference keyed by TAG marks the first launch, which queues an onboarding dialog after the
 * first non-empty next page; featureDialogDismiss shows it.
 */
package name.lifelines.app.fragments.main.ui

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.terrakok.cicerone.Router
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.dornetia.app.models.ReactionCount
import com.squareup.otto.Bus
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.databinding.FragmentNewsBinding
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.extensions.attachFeedItemSwipe
import name.lifelines.app.fragments.main.adapters.FeedAdapter
import name.lifelines.app.fragments.main.adapters.SubFeedAdapter
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.fragments.main.cellmodels.FeedCellModel
import name.lifelines.app.fragments.main.cellmodels.HeaderCellModel
import name.lifelines.app.fragments.main.presenter.ResonantFragmentPresenter
import name.lifelines.app.fragments.main.view.ResonantFragmentView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.CustomAlertDialog
import name.lifelines.app.utils.LoadStories
import name.lifelines.app.utils.SetTopBarLayoutEnabled
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.error.ConnectionError
import name.lifelines.app.extensions.navigateTo

/**
 * Hilt fills the injected fields when the fragment attaches, before onCreateView, so every
 * lifecycle method below may use them; binding, rv and rvLayoutManager exist only once the view
 * has been created.
 */
@AndroidEntryPoint(MvpAppCompatFragment::class)
class ResonantFragment : Hilt_ResonantFragment(), ResonantFragmentView {

    /**
     * TAG serves as the log tag, the SharedPreferences file name and the boolean key inside that
     * file.
     */
    companion object { const val TAG = "ResonantFragment" }

    /**
     * Assigned in configureRecyclerView and reassigned on every getVisibleRows call, always from
     * binding.fragmentNewsRv.
     */
    private lateinit var rv: RecyclerView
    /**
     * Kept so that onDestroyView removes the same listener instance that configureRecyclerView
     * added.
     */
    private var rvScrollListener: RecyclerView.OnScrollListener? = null
    private lateinit var rvLayoutManager: LinearLayoutManager

    /**
     * The moxyPresenter delegate asks presenterProvider for an instance only when it has to create
     * the presenter, so the injected provider must be set before first access.
     */
    private val presenter: ResonantFragmentPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * reloadScroll checks whether this field is initialized to tell whether injection has already
     * happened.
     */
    @Inject
    lateinit var presenterProvider: Provider<ResonantFragmentPresenter>

    @Inject lateinit var feedAdapter: FeedAdapter
    @Inject lateinit var subFeedAdapter: SubFeedAdapter

    /**
     * Refers to binding.refreshNewsLayout and is assigned in configureSwipeRefresh.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private lateinit var binding: FragmentNewsBinding

    @Inject lateinit var realm: Realm
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var router: Router

    @Inject lateinit var picasso: Picasso

    @Inject lateinit var themeManager: ThemeManager
    private lateinit var currentTheme: BaseTheme

    @Inject lateinit var bus: Bus
    private var trackerDisposable : Disposable? = null

    private var isNavShown: Boolean = true
    /**
     * Set by showNextFeed on a first launch and read by featureDialogDismiss, which shows the
     * onboarding dialog once and clears the flag.
     */
    private var showOnboarding: Boolean = false
    private var prefs: SharedPreferences? = null
    /**
     * True only while the TAG preference has no stored false; showNextFeed clears it after the
     * first non-empty page.
     */
    private var firstLaunch: Boolean = false
    /**
     * Mirrors the last SetTopBarLayoutEnabled value posted on the bus, so the scroll listener
     * posts only when the state changes.
     */
    var isTopBarEnabled: Boolean = true

    /**
     * Whether the date inside the header row at the top is showing; hide_date and show_date
     * animations flip it so neither animation replays on every scroll frame.
     */
    var isDateShown: Boolean = true
    /**
     * Whether the floating roundDate is showing; scrolling up sets it, while scrolling down and
     * reloadScroll clear it after the hide_top animation.
     */
    var isStickyDateShown: Boolean = false

    private var vibrator: Vibrator? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        // Private preferences file named after TAG; it holds only the first-launch flag.
        prefs = this.requireActivity().getSharedPreferences(TAG, Context.MODE_PRIVATE)
        vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // With no stored value the default is true, so a fresh install counts as a first launch; a
        // null prefs counts as not first.
        firstLaunch = prefs?.getBoolean(TAG, true) ?: false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // configureRecyclerView must run before updateTheme: it attaches feedAdapter and sets
        // currentTheme, and updateTheme then notifies that adapter.
        configureRecyclerView()
        feedAdapter.setPresenter(presenter, "resonant")
        configureSwipeRefresh()
        updateTheme()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the theme on every return so a theme change made elsewhere shows up; the guard
        // skips it when no view has been inflated.
        if(::binding.isInitialized) updateTheme()
        // configureTracker disposes any running timer first, so calling it here and again on
        // pull-to-refresh never leaves two timers.
        configureTracker()
        presenter.startTracking()
    }

    override fun onPause() {
        presenter.stopTracking()
        // The running timer is stopped here and started again in onResume.
        trackerDisposable?.dispose()
        super.onPause()
    }

    /**
     * The presenter is detached first; then the adapter is cleared because it is a fragment field
     * that outlives the view, and the saved scroll listener is removed from the list.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        binding.fragmentNewsRv.let( {
            it.adapter = null
        })
        binding.root.removeAllViews()
        rvScrollListener?.let {
            binding.fragmentNewsRv.removeOnScrollListener(it)
        }
        super.onDestroyView()
    }

    override fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }

    override fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun hideFeeds() {
        binding.fragmentNewsRv.visibility = View.INVISIBLE
    }

    override fun showFeeds() {
        binding.fragmentNewsRv.visibility = View.VISIBLE
    }

    override fun showRoundDate() {
        binding.roundDate.visibility = View.VISIBLE
    }

    /**
     * Replaces the list area with the error card filled from errorType and hides both bottom
     * loaders; hideConnectionErrorWindow restores the refresh layout.
     */
    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        hideLoading()
        binding.refreshNewsLayout.visibility = View.GONE
        binding.connectionError.message.text = errorType.message
        binding.connectionError.title.text = errorType.title
        binding.connectionError.icon.setImageResource(errorType.icon)
        binding.connectionError.root.visibility = View.VISIBLE

        binding.bottomLoadingView.visibility = View.GONE
        binding.bottomProgressBar.visibility = View.GONE

        // Setting the listener again on each call replaces the old one, so a retry tap triggers a
        // single loadData and shows the full-screen loader.
        binding.connectionError.btnRefresh.setOnClickListener { view ->
            attemptLoadData()
            showLoading()
        }
    }

    override fun hideConnectionErrorWindow() {
        binding.connectionError.root.visibility = View.GONE
        binding.refreshNewsLayout.visibility = View.VISIBLE
    }

    override fun showConnectionErrorDialog(errorType: ConnectionError) {
        // presenter.isAlertShown is set by showAlertDialog, so while it stays true no second
        // dialog opens; the message is the same for every errorType.
        if (!presenter.isAlertShown) {
            showAlertDialog()
            binding.bottomLoadingView.visibility = View.GONE
        }
    }

    override fun showAddToBookmarkErrorDialog() {
        showAddBookmarkErrorDialog()
    }

    override fun showDeleteBookmarkErrorDialog() {
        showDeleteFromBookmarkErrorDialog()
    }

    /**
     * Appends the list through the adapter's addData and hides the bottom progress bar; following
     * pages come through showNextFeed.
     */
    override fun showFeed(feedList: List<BaseCellModel>) {
        feedAdapter.addData(feedList)
        hideBottomLoading()
    }

    override fun updateBookmark(position: Int, bookmark: Boolean) {
        // Posting defers the lookup until pending layout has run; when the row is not currently
        // bound the holder is null and nothing is updated in place.
        binding.fragmentNewsRv.post {
            val holder = binding.fragmentNewsRv.findViewHolderForAdapterPosition(position)
            if (holder == null) return@post
            feedAdapter.updateBookmark(position, bookmark, holder)
        }
    }

    override fun updateReactions(position: Int, reactions: ReactionCount) {
        binding.fragmentNewsRv.post {
            val holder = binding.fragmentNewsRv.findViewHolderForAdapterPosition(position)
            if (holder == null) return@post
            feedAdapter.updateReactions(position, reactions, holder)
        }
    }

    /**
     * After appending, if the list is at the top (first visible 0), or nothing is laid out on page
     * 0 (-1), it scrolls to position 1 with offset 0 so row 0 starts scrolled past.
     */
    override fun showNextFeed(feedList: List<BaseCellModel>) {
        feedAdapter.addNextData(feedList)
        hideBottomLoading()
        val layoutManager = binding.fragmentNewsRv.layoutManager as LinearLayoutManager

        val lastViewedPosition = layoutManager.findFirstVisibleItemPosition()

        if (lastViewedPosition == 0 || (presenter.page == 0 && lastViewedPosition == -1))
            layoutManager.scrollToPositionWithOffset(1, 0)

        // Only the first non-empty page on a first launch queues onboarding; the preference is
        // then written false on every call, so the next app start is not a first launch.
        if (firstLaunch && feedList.isNotEmpty()) {
            firstLaunch = false
            showOnboarding = true
        }

        prefs?.edit()?.putBoolean(TAG, false)?.apply()
    }

    /**
     * Reads the current theme into currentTheme, which the error dialogs also use, then
     * notifyDataSetChanged rebinds every row after the colors change.
     */
    override fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()
        binding.fragmentNewsRv.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.roundDate.setTextColor(currentTheme.textPrimaryColor())
        binding.root.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.roundDate.background.setTint(currentTheme.dialogBackgroundColor())
        binding.roundDate.setTextColor(currentTheme.textPrimaryColor())
        binding.loadingView.setBackgroundColor(currentTheme.detailsBackgroundColor())
        feedAdapter.notifyDataSetChanged()
    }

    override fun showRefreshing() {
        binding.refreshNewsLayout.isRefreshing = true
    }

    override fun hideRefreshing() {
        binding.refreshNewsLayout.isRefreshing = false
    }

    /**
     * Public and callable before the view exists or before injection, hence the two early returns;
     * it jumps to the top and hides the floating date if it is showing.
     */
    fun reloadScroll() {
        if(!::binding.isInitialized) return
        if(!::presenterProvider.isInitialized) return

        binding.fragmentNewsRv.scrollToPosition(0)
        if(isStickyDateShown) {
            binding.roundDate.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.hide_top))
            isStickyDateShown = false
        }
    }

    private fun hideBottomLoading() {
        binding.bottomProgressBar.visibility = View.GONE
    }

    /**
     * The flag is set before the dialog appears; title, message and button are applied in the show
     * listener, which runs after show() and needs currentTheme already set.
     */
    private fun showAlertDialog() {
        presenter.isAlertShown = true

        CustomAlertDialog(requireContext(), currentTheme).apply {
            setOnShowListener { dialogInterface ->
                setDialogTitle(R.string.error)

                setMessage(R.string.cant_load_feeds)

                setPositiveButtonText(R.string.ok)
                btnPositive.setOnClickListener { view -> dismiss() }
            }
            show()
        }
    }

    /**
     * Same dialog pattern as showAlertDialog, but without the presenter flag, so each failed add
     * opens its own dialog.
     */
    private fun showAddBookmarkErrorDialog() {
        CustomAlertDialog(requireContext(), currentTheme).apply {
            setOnShowListener { dialogInterface ->
                setDialogTitle(R.string.error)
                setMessage(R.string.cant_add_to_favs)

                setPositiveButtonText(R.string.ok)
                btnPositive.setOnClickListener { view -> dismiss() }
            }
            show()
        }
    }

    /**
     * Same pattern for a failed bookmark removal; each failure opens a new dialog.
     */
    private fun showDeleteFromBookmarkErrorDialog() {
        CustomAlertDialog(requireContext(), currentTheme).apply {
            setOnShowListener { dialogInterface ->
                setDialogTitle(R.string.error)

                setMessage(R.string.cant_delete_bookmark)

                setPositiveButtonText(R.string.ok)
                btnPositive.setOnClickListener { view -> dismiss() }
            }
            show()
        }
    }

    /**
     * A pull shows the spinner, reloads through the presenter, restarts the visibility timer,
     * posts LoadStories when stories are enabled, and logs refresh_feed to both analytics
     * libraries with source resonant.
     */
    private fun configureSwipeRefresh() {
        swipeRefreshLayout = binding.refreshNewsLayout
        swipeRefreshLayout?.apply {
            setOnRefreshListener {
                showRefreshing()
                attemptLoadData()
                configureTracker()
                if (themeManager.isStoriesEnabled()) {
                    bus.post(LoadStories())
                }
                AppMetrica.reportEvent("refresh_feed", mapOf("source" to "resonant"))

                FirebaseAnalytics.getInstance(requireContext()).logEvent("refresh_feed") {
                    param("source", "resonant")
                }
            }
        }
    }

    /**
     * Shared by pull-to-refresh and the error card's retry button.
     */
    private fun attemptLoadData() {
        with(presenter) {
            loadData()
        }
    }

    /**
     * Cancels any running vibration before starting the new one, so quick successive swipes do not
     * queue buzzes; only used on API 26 and above, where VibrationEffect exists.
     */
    private fun vibrate(effect: VibrationEffect) {
        vibrator?.apply {
            cancel()
            vibrate(effect)
        }
    }

    /**
     * Any running timer is disposed before the new one is subscribed, so repeated calls never
     * stack tick streams. The interval ticks every second on the io scheduler, and observeOn
     * delivers the ticks on the main thread.
     */
    private fun configureTracker() {
        // Cancel previous timer if needed
        trackerDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }

        // Start new timer
        trackerDisposable =
            Observable.interval(1000, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Ticks arrive on the main thread, where view geometry may be read; an error
                    // ends this stream and is only logged until configureTracker subscribes again.
                    trackVisibleRows() },
                    { e -> Log.d(TAG, "Error scrolling $e") })
    }

    /**
     * Returns tracked rows whose visible share is strictly above percentage; each entry is the
     * adapter position minus one, so a row at position 3 is reported as 2.
     */
    private fun getVisibleRows(percentage: Int): List<Int> {
        val ids: MutableList<Int> = mutableListOf()

        rv = binding.fragmentNewsRv
        rvLayoutManager = rv.layoutManager as LinearLayoutManager
        val firstVisiblePosition = rvLayoutManager.findFirstVisibleItemPosition()
        var lastVisiblePosition = rvLayoutManager.findLastVisibleItemPosition()

        // Nothing is laid out yet
        if (lastVisiblePosition < 0 && firstVisiblePosition < 0) return emptyList()

        // Extend the range to every row that is still laid out
        while (rvLayoutManager.findViewByPosition(lastVisiblePosition + 1) != null) {
            ++lastVisiblePosition
        }

        // Now iterate through the rows and collect the visible ones
        val rvGlobalRect = Rect()
        // The list's visible rectangle in screen coordinates; each row's rectangle below is
        // measured in the same coordinates so their edges can be compared.
        rv.getGlobalVisibleRect(rvGlobalRect)
        for (i in firstVisiblePosition..lastVisiblePosition) {
            // A position in the extended range may have no laid-out view; such positions are
            // skipped instead of failing.
            val view = rvLayoutManager.findViewByPosition(i) ?: continue

            // Only process cells of the tracked view types
            if (rv.getChildViewHolder(view).itemViewType != 1 &&
                rv.getChildViewHolder(view).itemViewType != 5) continue

            // Don't process cells with 0 height
            if (view.height == 0) continue

            // Set a default value
            var visiblePercentage = 100

            // Only the first and last rows can be cut off by the list edges; rows between them
            // keep the default 100.
            if (i == firstVisiblePosition) {
                val rect = Rect()
                view.getGlobalVisibleRect(rect)

                // If the viewholder is aligned with top of recyclerview
                visiblePercentage = if (rvGlobalRect.top == rect.top)
                    (rect.bottom - rect.top) * 100 / view.height
                // If the viewholder is below the top of recyclerview
                else {
                    // Example for a row below the top edge: list bottom 1000, row rect 200..1000,
                    // height 900 gives (1000-200)*100/900 = 88, which passes a threshold of 70.
                    if (rect.bottom >= rvGlobalRect.bottom)
                        (rvGlobalRect.bottom - rect.top) * 100 / view.height
                    else
                        (rvGlobalRect.bottom - rect.bottom) * 100 / view.height
                }
            } else if (i == lastVisiblePosition){
                // Example for a row aligned with the bottom: rect 700..1000, height 400 gives
                // 300*100/400 = 75, counted at 70; an exact 70 would not be counted.
                val rect = Rect()
                view.getGlobalVisibleRect(rect)

                // If the viewholder is aligned with bottom of recyclerview
                visiblePercentage = if (rvGlobalRect.bottom == rect.bottom)
                    (rect.bottom - rect.top) * 100 / view.height
                // If the viewholder is inside of recyclerview
                else {
                    if (rect.bottom >= rvGlobalRect.bottom)
                        (rvGlobalRect.bottom - rect.top) * 100 / view.height
                    else
                        (rvGlobalRect.bottom - rect.bottom) * 100 / view.height
                }
            }

            // Cap percentage at 100
            if (visiblePercentage > 100) visiblePercentage = 100

            // Filter by percentage
            if (visiblePercentage > percentage) {
                // Add the row position
                ids.add(i-1)
            }
        }

        // May be empty; trackVisibleRows then posts nothing.
        return ids
    }

    /**
     * Also part of the view interface, so the presenter may trigger it; the timer calls it once
     * per second with a 70 percent threshold.
     */
    override fun trackVisibleRows() {
        val ids = getVisibleRows(70)
        // Post only if the list is not empty
        if (ids.isNotEmpty()) presenter.postTrackerEvent(ids)
    }

    /**
     * Sets currentTheme first, since the dialogs and the background lines at the end read it, then
     * attaches the adapter, swipe handling, layout manager, click handler and scroll listener.
     */
    private fun configureRecyclerView() {
        currentTheme = themeManager.getCurrentTheme()
        feedAdapter.activity = requireActivity()
        binding.fragmentNewsRv.adapter = feedAdapter

        // This one instance is captured by the swipe and scroll callbacks and set on the list
        // further down, so their position queries refer to the same layout.
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.fragmentNewsRv.attachFeedItemSwipe(
            viewTypesToSwipe =
                listOf(1, 2),
            marginHorizontalDp = 8,
            onSwipeStarted = { },
            onSwipeStart = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    vibrate(VibrationEffect.createOneShot(40, 80))
                else
                    vibrator?.vibrate(60L)},
            onSwipeFinish = { adapterPosition ->
                feedAdapter.hideDocumentAt(adapterPosition)
                if (layoutManager.findFirstVisibleItemPosition() > presenter.lastIndex - 10) {
                    // Example: with lastIndex 50, a swipe finishing while the first visible
                    // position is 41 (above 40) hides the document and requests the next page.
                    presenter.isRefreshing = true
                    presenter.loadNextPage()
                }
            }
        )

        binding.fragmentNewsRv.layoutManager = layoutManager
        binding.fragmentNewsRv.setHasFixedSize(true)

        // Keeps up to 24 off-screen views attached to the cache, ready for reuse without
        // rebinding.
        binding.fragmentNewsRv.setItemViewCacheSize(24)
        binding.fragmentNewsRv.setDrawingCacheEnabled(true)
        binding.fragmentNewsRv.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH)

        // The header view most recently faded by hide_date; show_date is replayed on it when its
        // section comes back into view.
        var lastHiddenDate: View? = null
        rv = binding.fragmentNewsRv
        rvLayoutManager = rv.layoutManager as LinearLayoutManager

        // The tapped view ignores clicks during the 150 ms timer, so a fast second tap cannot open
        // the settings sheet twice; the error handler is empty.
        feedAdapter.clickListener = {
            // Block clicks until the timer fires
            it.isClickable = false
            Completable
                .timer(150, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    // Enable clicks back
                    it.isClickable = true
                    // Once the delay ends, the view is clickable again, the feed settings bottom
                    // sheet opens and open_feed_settings is logged to both analytics libraries.
                    val bottomSheet = Screens.ResonantSettingsBottom()
                    router.navigateTo(bottomSheet, false)
                    AppMetrica.reportEvent("open_feed_settings", mapOf("source" to "resonant"))

                    FirebaseAnalytics.getInstance(requireContext()).logEvent("open_feed_settings") {
                        param("source", "resonant")
                    }
                }, {})
        }

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // Load more items on scroll
                if (layoutManager.findFirstVisibleItemPosition() >= presenter.lastIndex - 10) {
                    // Paging starts once the first visible position is within 10 of
                    // presenter.lastIndex (lastIndex 30 triggers at 20); isRefreshing makes it
                    // request only once until the flag is cleared.
                    if (!presenter.isRefreshing) {
                        presenter.isRefreshing = true
                        presenter.loadNextPage()
                        // Logs the page value as read right after loadNextPage.
                        AppMetrica.reportEvent(
                            "resonant_feed_next_page",
                            mapOf("page" to presenter.page))

                        FirebaseAnalytics.getInstance(requireContext()).logEvent("resonant_feed_next_page") {
                            param("page", presenter.page.toLong())
                        }
                    }
                }

                // Disable swipe-to-refresh while scrolling
                binding.refreshNewsLayout.isEnabled = false

                // The row above and below the first visible one decide whether a section boundary
                // is passing the top edge.
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

                val firstVisibleRow = feedAdapter.getFeedByPosition(firstVisiblePosition)
                val nextVisibleRow = feedAdapter.getFeedByPosition(firstVisiblePosition + 1)

                val previousVisibleRow = feedAdapter.getFeedByPosition(firstVisiblePosition -1)

                // The floating date follows the section at the top: a header row supplies
                // stickyDate, a feed row supplies headerDate.
                if (firstVisibleRow is HeaderCellModel) {
                    binding.roundDate.text = firstVisibleRow.stickyDate
                }

                if (firstVisibleRow is FeedCellModel) {
                    binding.roundDate.text = firstVisibleRow.headerDate
                }

                // Scrolling down hides the header date once its header reaches the top, shows it
                // again on lastHiddenDate once the feed row beneath the header is first, and hides
                // the floating date.
                if (dy > 0) {
                    if (firstVisibleRow is HeaderCellModel && isDateShown) {
                        recyclerView.layoutManager?.findViewByPosition(firstVisiblePosition)
                            ?.startAnimation(AnimationUtils.loadAnimation(
                                requireContext(),
                                R.anim.hide_date))
                        isDateShown = false

                        lastHiddenDate = recyclerView.layoutManager?.findViewByPosition(firstVisiblePosition)
                    }

                    if (firstVisibleRow is FeedCellModel && previousVisibleRow is HeaderCellModel && !isDateShown) {
                        lastHiddenDate?.startAnimation(
                            AnimationUtils.loadAnimation(
                                requireContext(),
                                R.anim.show_date
                            )
                        )
                        isDateShown = true
                    }

                    if (isStickyDateShown) {
                        binding.roundDate.startAnimation(
                            AnimationUtils.loadAnimation(
                                requireContext(),
                                R.anim.hide_top
                            )
                        )
                        isStickyDateShown = false
                    }
                } else if (dy < 0) {
                    // Scrolling up shows the floating date once; while isStickyDateShown stays
                    // true the show_top animation is not replayed.
                    if (!isStickyDateShown) {
                        binding.roundDate.startAnimation(
                            AnimationUtils.loadAnimation(
                                requireContext(),
                                R.anim.show_top
                            )
                        )
                        isStickyDateShown = true
                    }

                    if (firstVisibleRow is HeaderCellModel && !isDateShown) {
                        recyclerView.layoutManager?.findViewByPosition(firstVisiblePosition)
                            ?.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.show_date))
                        isDateShown = true
                    }

                    if (firstVisibleRow is FeedCellModel && nextVisibleRow is HeaderCellModel && !isDateShown) {
                        lastHiddenDate?.startAnimation(
                            AnimationUtils.loadAnimation(
                                requireContext(),
                                R.anim.show_date
                            )
                        )
                        isDateShown = true
                    }
                }
                // The bottom loader shows only at the end of the list while a page request is in
                // flight.
                if (!recyclerView.canScrollVertically(1) && presenter.isRefreshing) {
                    binding.bottomLoadingView.visibility = View.VISIBLE
                } else {
                    binding.bottomLoadingView.visibility = View.GONE
                }

                // Enabled at position 0, disabled at 2 or beyond, unchanged at 1: moving between 0
                // and 1 after being at 2 keeps it disabled until 0 is reached.
                if (firstVisiblePosition == 0 && !isTopBarEnabled) {
                    isTopBarEnabled = true
                    bus.post(SetTopBarLayoutEnabled(isTopBarEnabled))
                    Log.d(TAG, "TopBar $isTopBarEnabled")
                } else if (firstVisiblePosition >= 2 && isTopBarEnabled) {
                    isTopBarEnabled = false
                    bus.post(SetTopBarLayoutEnabled(isTopBarEnabled))
                    Log.d(TAG, "TopBar $isTopBarEnabled")
                }
            }

            // Runs on scroll-state changes to settle the date animations that onScrolled left
            // mid-way.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val firstVisibleRow = feedAdapter.getFeedByPosition(layoutManager.findFirstVisibleItemPosition())

                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val nextVisibleRow = feedAdapter.getFeedByPosition(firstVisiblePosition + 1)

                val previousVisibleRow = feedAdapter.getFeedByPosition(firstVisiblePosition - 1)

                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {

                        // Re-enable swipe-to-refresh at the top of the list
                        if (!recyclerView.canScrollVertically(-1))
                            // Pull-to-refresh is disabled on every scroll frame, so it works again
                            // only once the list settles at its very top.
                            binding.refreshNewsLayout.isEnabled = true

                        if (!recyclerView.canScrollVertically(-1) && !isDateShown) {
                            if (firstVisibleRow is HeaderCellModel) {
                                recyclerView.layoutManager?.findViewByPosition(firstVisiblePosition)
                                    ?.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.show_date))
                                isDateShown = true
                            }
                        }

                        // When the list settles with a header at the top while the floating date
                        // is showing, the header's own date is hidden so two dates never show
                        // together.
                        if (firstVisibleRow is HeaderCellModel && isStickyDateShown && isDateShown) {
                            recyclerView.layoutManager?.findViewByPosition(firstVisiblePosition)
                                ?.startAnimation(AnimationUtils.loadAnimation(
                                    requireContext(),
                                    R.anim.hide_date))
                            isDateShown = false

                            lastHiddenDate = recyclerView.layoutManager?.findViewByPosition(firstVisiblePosition)
                        }
                    }
                    // At the start of a drag, any hidden header date next to the first row is
                    // shown again before movement begins.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        if (firstVisibleRow is FeedCellModel && nextVisibleRow is HeaderCellModel && !isDateShown) {
                            lastHiddenDate?.startAnimation(
                                AnimationUtils.loadAnimation(
                                    requireContext(),
                                    R.anim.show_date
                                )
                            )
                            isDateShown = true
                        }

                        if (firstVisibleRow is FeedCellModel && previousVisibleRow is HeaderCellModel && !isDateShown) {
                            lastHiddenDate?.startAnimation(
                                AnimationUtils.loadAnimation(
                                    requireContext(),
                                    R.anim.show_date
                                )
                            )
                            isDateShown = true
                        }

                        if (firstVisibleRow is HeaderCellModel && !isDateShown) {
                            recyclerView.layoutManager?.findViewByPosition(firstVisiblePosition)
                                ?.startAnimation(AnimationUtils.loadAnimation(
                                    requireContext(),
                                    R.anim.show_date))
                            isDateShown = true
                        }
                    }
                }
            }
        }
        // Stored so that onDestroyView can remove this exact listener.
        rvScrollListener = scrollListener

        binding.fragmentNewsRv.addOnScrollListener(scrollListener)

        // onViewCreated later calls updateTheme, which sets the list background to
        // detailsBackgroundColor, so this color applies only until then.
        val baseBackground = currentTheme.baseBackgroundColor()
        binding.fragmentNewsRv.setBackgroundColor(baseBackground)
    }

    private fun configureOnboardingDialog() {
        // The sample card is the first document card from adapter position 2 on (a page may start
        // with a group or carousel).
        val model = (2 until feedAdapter.itemCount).map { feedAdapter.getModel(it) }.first { it is FeedCellModel } as FeedCellModel
        // first throws when no FeedCellModel exists from position 2 onward; the dialog receives
        // this presenter and is shown on the fragment manager.
        OnBoardingDialog.newInstance(model).apply {
            setPresenter(this@ResonantFragment.presenter)
            show(this@ResonantFragment.requireFragmentManager(), "TAG")
        }
    }

    override fun featureDialogDismiss() {
        // showOnboarding is cleared right after the dialog is configured, so later dismissals do
        // not show it again.
        if (showOnboarding) {
            configureOnboardingDialog()
            showOnboarding = false
        }
    }
}
