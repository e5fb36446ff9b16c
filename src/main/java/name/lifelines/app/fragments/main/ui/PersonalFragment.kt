/*
 * Shows the personal news feed in a RecyclerView, and the screens for when no personal settings
 * are set, nothing is found or loading fails. PersonalFragmentPresenter drives the screen through
 * the PersonalFragmentView callbacks: data arrives in showFeed and showNewFeed, and the visibility
 * toggles switch between the list, the loading view and the empty or error panels. A scroll
 * listener asks the presenter for the next page once the first visible row comes within ten rows
 * of presenter.lastIndex. The same listener posts top-bar and panel events on the Otto bus and
 * animates a floating date chip (roundDate) against the in-list date headers. While the fragment
 * is resumed, a one-second timer reports the rows that are more than 70 percent visible to the
 * presenter.
 */
package name.lifelines.app.fragments.main.ui

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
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
import name.lifelines.app.databinding.FragmentResonantBinding
import name.lifelines.app.domain.repository.UserRepository
import name.lifelines.app.extensions.attachFeedItemSwipe
import name.lifelines.app.fragments.main.adapters.FeedAdapter
import name.lifelines.app.fragments.main.adapters.SubFeedAdapter
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.fragments.main.cellmodels.FeedCellModel
import name.lifelines.app.fragments.main.cellmodels.HeaderCellModel
import name.lifelines.app.fragments.main.presenter.PersonalFragmentPresenter
import name.lifelines.app.fragments.main.view.PersonalFragmentView
import name.lifelines.app.utils.AnimHidePanels
import name.lifelines.app.utils.AnimShowPanels
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.CustomAlertDialog
import name.lifelines.app.utils.LoadStories
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.utils.SetTopBarLayoutEnabled
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.error.ConnectionError
import name.lifelines.app.extensions.navigateTo

/**
 * [PersonalFragment] Shows the personal feed or tells the user that personal settings need to be set
 */
@AndroidEntryPoint(MvpAppCompatFragment::class)
class PersonalFragment : Hilt_PersonalFragment(), PersonalFragmentView {
    /**
     * Moxy keeps the presenter in its own scope, so the Hilt provider is only asked for a new one
     * when Moxy creates it.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var presenterProvider: Provider<PersonalFragmentPresenter>

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var realm: Realm

    @Inject
    lateinit var feedAdapter: FeedAdapter

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var subFeedAdapter: SubFeedAdapter

    @Inject
    lateinit var themeManager: ThemeManager
    /**
     * Set on every updateTheme call and used by every CustomAlertDialog built here, so a dialog
     * shown before onViewCreated would find it unset.
     */
    private lateinit var currentTheme: BaseTheme

    lateinit var binding: FragmentResonantBinding

    /**
     * Both are reassigned from the binding in configureRecyclerView and again on every
     * getVisibleRows pass.
     */
    private lateinit var rv: RecyclerView
    private lateinit var rvLayoutManager: LinearLayoutManager

    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * True while the navigation panels are shown; scrolling flips it, and it gates AnimHidePanels
     * and AnimShowPanels so each event is posted once per state change.
     */
    var isNavShown: Boolean = true
    private var vibrator: Vibrator? = null
    private var rvScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * The interval created in configureTracker; disposed in onPause and replaced on each onResume.
     */
    private var trackerDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResonantBinding.inflate(inflater, container, false)
        // The system service is cast to a non-null Vibrator and kept for the swipe feedback in
        // configureRecyclerView.
        vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView and its layout manager must exist before the theme is applied and
        // before the presenter can push rows into the adapter.
        configureRecyclerView()
        feedAdapter.setPresenter(presenter, "personal")
        configureSwipeRefresh()
        updateTheme()
    }

    override fun onDestroyView() {
        // The injected adapter outlives this view, so it is detached from the RecyclerView here
        // and the scroll listener is removed before the view hierarchy goes away.
        presenter.onDetach()
        binding.fragmentResonantRv.adapter = null
        binding.root.removeAllViews()
        rvScrollListener?.let { binding.fragmentResonantRv.removeOnScrollListener(it) }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // onResume can run before the view is inflated, and updateTheme reads the binding.
        if (::binding.isInitialized) {
            updateTheme()
        }
        // The presenter starts tracking after the timer is set up; onPause stops both, keeping the
        // pair balanced.
        configureTracker()
        presenter.startTracking()
    }

    override fun onPause() {
        super.onPause()
        presenter.stopTracking()
        trackerDisposable?.dispose()
    }

    override fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }

    override fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun hideFeeds() {
        binding.fragmentResonantRv.visibility = View.GONE
    }

    override fun showFeeds() {
        binding.fragmentResonantRv.visibility = View.VISIBLE
    }

    /**
     * Hides the pull-to-refresh container and both bottom loaders, then fills the error panel from
     * the ConnectionError; its refresh button reloads and shows the full-screen loader.
     */
    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        hideLoading()
        binding.refreshResonantLayout.visibility = View.GONE
        binding.connectionError.message.text = errorType.message
        binding.connectionError.title.text = errorType.title
        binding.connectionError.icon.setImageResource(errorType.icon)
        binding.connectionError.root.visibility = View.VISIBLE
        binding.bottomLoadingView.visibility = View.GONE
        binding.bottomProgressBar.visibility = View.GONE

        binding.connectionError.btnRefresh.setOnClickListener {
            attemptLoadData()
            showLoading()
        }
    }

    override fun hideConnectionErrorWindow() {
        binding.connectionError.root.visibility = View.GONE
        binding.refreshResonantLayout.visibility = View.VISIBLE
    }

    override fun showAddToBookmarkErrorDialog() {
        showAddBookmarkErrorDialog()
    }

    override fun showDeleteBookmarkErrorDialog() {
        showDeleteFromBookmarkErrorDialog()
    }

    /**
     * updateIndex and count are not used; the rows are appended through addData.
     */
    override fun showFeed(feedList: List<BaseCellModel>, updateIndex: Int, count: Int) {
        feedAdapter.addData(feedList)
        hideBottomLoading()
    }

    /**
     * After the next data is added, a list showing position 0, or an empty list on page 0 where
     * findFirstVisibleItemPosition returns -1, is scrolled so position 1 sits at the top. && binds
     * tighter than ||, so the page check only applies to the -1 case.
     */
    override fun showNewFeed(feedList: List<BaseCellModel>) {
        feedAdapter.addNextData(feedList)
        hideBottomLoading()
        val layoutManager = binding.fragmentResonantRv.layoutManager as LinearLayoutManager
        val firstOfTopbar = layoutManager.findFirstVisibleItemPosition()
        if (firstOfTopbar == 0 || presenter.page == 0 && firstOfTopbar == -1) {
            layoutManager.scrollToPositionWithOffset(1, 0)
        }
    }

    override fun updateBookmark(position: Int, bookmark: Boolean) {
        // Only a row that is currently bound has a view holder; an off-screen row is left as is.
        val viewHolder = binding.fragmentResonantRv.findViewHolderForAdapterPosition(position)
        if (viewHolder != null) {
            feedAdapter.updateBookmark(position, bookmark, viewHolder)
        }
    }

    override fun updateReactions(position: Int, reactions: ReactionCount) {
        // Posted to the RecyclerView so the lookup runs after any pending layout pass.
        binding.fragmentResonantRv.post {
            val viewHolder = binding.fragmentResonantRv.findViewHolderForAdapterPosition(position)
            if (viewHolder != null) {
                feedAdapter.updateReactions(position, reactions, viewHolder)
            }
        }
    }

    override fun showConnectionErrorDialog(errorType: ConnectionError) {
        // presenter.isAlertShown is set by showAlertDialog and not reset here, so this dialog
        // appears once per presenter.
        if (!presenter.isAlertShown) {
            showAlertDialog()
            binding.bottomLoadingView.visibility = View.GONE
        }
    }

    override fun updateTheme() {
        currentTheme = themeManager.currentTheme
        binding.fragmentResonantRv.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.roundDate.setTextColor(currentTheme.textPrimaryColor())
        binding.root.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.loadingView.background.setTint(currentTheme.detailsBackgroundColor())
        binding.roundDate.background.setTint(currentTheme.dialogBackgroundColor())
        binding.roundDate.setTextColor(currentTheme.textPrimaryColor())

        binding.setYourPersonalFeed.text.setTextColor(currentTheme.personalSettingsTitleText())
        binding.setYourPersonalFeed.image.setImageResource(currentTheme.personalSettingsHeartIcon())

        binding.feedsNotFound.text.setTextColor(currentTheme.personalSettingsTitleText())
        binding.feedsNotFound.icon.setImageResource(currentTheme.personalSettingsNotFoundIcon())
        binding.feedsNotFound.btnRefresh.background.setTint(currentTheme.dialogBackgroundColor())
        binding.feedsNotFound.btnRefresh.setImageResource(currentTheme.btnRefreshIcon())

        // Rebinds every row so the adapter can pick up the new theme colours.
        feedAdapter.notifyDataSetChanged()
    }

    /**
     * isDateShown tracks whether the date of the header row at the top of the list is visible,
     * isStickyDateShown whether the floating roundDate chip is shown, and isTopBarEnabled the last
     * state posted in SetTopBarLayoutEnabled.
     */
    var isDateShown = true
    var isStickyDateShown = false
    var isTopBarEnabled = true

    override fun showSetYourPersonalFeed() {
        hideLoading()
        binding.fragmentResonantRv.visibility = View.GONE
        binding.refreshResonantLayout.visibility = View.GONE
        binding.setYourPersonalFeed.root.visibility = View.VISIBLE
        binding.setYourPersonalFeed.btnSetFeed.setOnClickListener {
            router.navigateTo(Screens.PersonalSettings(), false)
        }
    }

    override fun hideSetYourPersonalFeed() {
        binding.fragmentResonantRv.visibility = View.VISIBLE
        binding.refreshResonantLayout.visibility = View.VISIBLE
        binding.setYourPersonalFeed.root.visibility = View.GONE
    }

    override fun showFeedsNotFound() {
        hideLoading()
        binding.fragmentResonantRv.visibility = View.GONE
        binding.refreshResonantLayout.visibility = View.GONE
        binding.feedsNotFound.root.visibility = View.VISIBLE
        // OnSingleClickListener drops repeated taps. The reload runs 100 ms later on the main
        // thread, and its error callback is empty.
        binding.feedsNotFound.btnRefresh.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Completable
                    .timer(100, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        attemptLoadData()
                        showLoading()
                    }, {})
            }
        })
        binding.feedsNotFound.btnContinue.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Completable
                    .timer(100, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        router.navigateTo(Screens.PersonalSettingsBottom(), false)
                    }
            }
        })
    }

    override fun hideFeedsNotFound() {
        binding.fragmentResonantRv.visibility = View.VISIBLE
        binding.refreshResonantLayout.visibility = View.VISIBLE
        binding.feedsNotFound.root.visibility = View.GONE
    }

    override fun showRefreshing() {
        binding.refreshResonantLayout.isRefreshing = true
    }

    override fun hideRefreshing() {
        binding.refreshResonantLayout.isRefreshing = false
    }

    override fun showSavePersonalSettingsErrorAlertDialog() {
        // Title, message and the dismissing OK button are set from the show listener, once the
        // dialog is on screen.
        val dialog = CustomAlertDialog(requireContext(), currentTheme)
        dialog.setOnShowListener {
            dialog.setDialogTitle(R.string.error)
            dialog.setMessage(R.string.cant_save_settings)
            dialog.setPositiveButtonText(R.string.ok)
            dialog.btnPositive.setOnClickListener { dialog.dismiss() }
        }
        dialog.show()
    }

    fun reloadScroll() {
        // Can be called from outside before the view or the injection exists, so both are checked
        // first. Jumping to the top also hides the floating date if it is showing.
        if (::binding.isInitialized && ::presenterProvider.isInitialized) {
            binding.fragmentResonantRv.scrollToPosition(0);
            if (isStickyDateShown){
                binding.roundDate.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.hide_top))
                isStickyDateShown = false
            }
        }
    }

    private fun hideBottomLoading() {
        binding.bottomProgressBar.visibility = View.GONE
    }

    private fun showAlertDialog() {
        presenter.isAlertShown = true
        val dialog = CustomAlertDialog(requireContext(), currentTheme)
        dialog.setOnShowListener {
            dialog.setDialogTitle(R.string.error)
            dialog.setMessage(R.string.cant_load_feeds)
            dialog.setPositiveButtonText(R.string.ok)
            dialog.btnPositive.setOnClickListener { dialog.dismiss() }
        }
        dialog.show()
    }

    private fun showAddBookmarkErrorDialog() {
        val dialog = CustomAlertDialog(requireContext(), currentTheme)
        dialog.setOnShowListener {
            dialog.setDialogTitle(R.string.error)
            dialog.setMessage(R.string.cant_add_to_favs)
            dialog.setPositiveButtonText(R.string.ok)
            dialog.btnPositive.setOnClickListener { dialog.dismiss() }
        }
        dialog.show()
    }

    private fun showDeleteFromBookmarkErrorDialog() {
        val dialog = CustomAlertDialog(requireContext(), currentTheme)
        dialog.setOnShowListener {
            dialog.setDialogTitle(R.string.error)
            dialog.setMessage(R.string.cant_delete_bookmark)
            dialog.setPositiveButtonText(R.string.ok)
            dialog.btnPositive.setOnClickListener { dialog.dismiss() }
        }
        dialog.show()
    }

    private fun vibrate(effect: VibrationEffect) {
        // VibrationEffect exists only from API 26 (O); below that this does nothing. Any running
        // vibration is cancelled first so quick swipes do not queue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.cancel()
            vibrator?.vibrate(effect)
        }
    }

    private fun configureTracker() {
        // Disposes any live interval before creating another, so repeated onResume calls keep a
        // single timer.
        if (trackerDisposable != null && !trackerDisposable!!.isDisposed) {
            trackerDisposable!!.dispose()
        }
        // Ticks every second; results are delivered on the main thread because trackVisibleRows
        // reads view geometry. Errors are only logged, and the interval then ends until the next
        // onResume.
        trackerDisposable = Observable
            .interval(1000, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ o ->
                trackVisibleRows()
            }) { e -> Log.d("ResonantFragment", "Error scrolling $e") }
    }

    /**
     * For vertical layout.
     */
    private fun getVisibleRows(percentage: Int): List<Int> {
        // Returns the positions, shifted down by one, of rows with view type 1 or 5 whose visible
        // share exceeds percentage. An empty list means nothing qualified or the layout has no
        // items.
        val list = ArrayList<Int>()
        rv = binding.fragmentResonantRv
        val layoutManager = rv.layoutManager as LinearLayoutManager
        rvLayoutManager = layoutManager
        val recentViewFirstItem = rvLayoutManager.findFirstVisibleItemPosition()
        var recentViewLastItem = rvLayoutManager.findLastVisibleItemPosition()
        if (recentViewLastItem < 0 && recentViewFirstItem < 0) {
            return emptyList()
        }
        // Extends the range past the last visible position while the layout manager still has an
        // attached child view for the next position.
        while (true) {
            if (rvLayoutManager.findViewByPosition(recentViewLastItem + 1) == null) {
                break
            }
            recentViewLastItem += 1
        }

        // Rect with visible rectangle
        val displayRectOfRv = Rect()
        // Screen coordinates of the RecyclerView's visible area; each edge row's visible rectangle
        // is compared against it.
        rv.getGlobalVisibleRect(displayRectOfRv)

        for (i in recentViewFirstItem..recentViewLastItem) {
            val view = rvLayoutManager.findViewByPosition(i)

            // only cells of view types 1 and 5 are tracked
            if (view != null &&
                (rv.getChildViewHolder(view).itemViewType == 1 ||
                        rv.getChildViewHolder(view).itemViewType == 5)
            ) {
                // A view that is not measured yet has height 0 and would divide by zero below.
                if (view.height == 0) continue // prevents DivideByZero error

                // rows between the first and the last visible ones count as fully visible
                var visiblePercentage = 100

                // if first visible view
                if (i == recentViewFirstItem) {
                    // instance of Rect with view's visible coordinates
                    val viewRect = Rect()
                    view.getGlobalVisibleRect(viewRect)

                    // For the first row: if its visible top matches the list's top, the share is
                    // visible height over full height. For example, a 400 px row with 300 px
                    // showing gives 300 * 100 / 400 = 75. The other branches measure from the
                    // list's bottom edge.
                    val calculatedPercentage =
                        if (displayRectOfRv.top == viewRect.top) {
                            viewRect.height() * 100 / view.height
                        } else if (viewRect.bottom >= displayRectOfRv.bottom) {
                            (displayRectOfRv.bottom - viewRect.top) * 100 / view.height
                        } else {
                            (displayRectOfRv.bottom - viewRect.bottom) * 100 / view.height
                        }
                    // A result above 100 is ignored and the row keeps 100.
                    if (calculatedPercentage <= 100) {
                        visiblePercentage = calculatedPercentage
                    }
                }
                // if last visible view
                else if (i == recentViewLastItem) {
                    // instance of Rect with view's visible coordinates
                    val viewRect = Rect()
                    view.getGlobalVisibleRect(viewRect)

                    // The last row uses the bottom edge: if it lines up with the list's bottom,
                    // the share is visible height over full height; otherwise the same bottom-edge
                    // formulas as the first row apply.
                    val calculatedPercentage =
                        if (displayRectOfRv.bottom == viewRect.bottom) {
                            viewRect.height() * 100 / view.height
                        } else if (viewRect.bottom >= displayRectOfRv.bottom) {
                            (displayRectOfRv.bottom - viewRect.top) * 100 / view.height
                        } else {
                            (displayRectOfRv.bottom - viewRect.bottom) * 100 / view.height
                        }
                    if (calculatedPercentage <= 100) {
                        visiblePercentage = calculatedPercentage
                    }
                }
                // The comparison is strict: at percentage 70, a row at exactly 70 is not reported.
                // The position is stored as i - 1.
                if (visiblePercentage > percentage) {
                    list.add(i - 1)
                }
            }
        }
        return list
    }

    override fun trackVisibleRows() {
        // Called by the one-second timer; the presenter is only called when at least one row
        // passed the 70 percent test.
        val visibleRows = getVisibleRows(70)
        if (visibleRows.isNotEmpty()) {
            presenter.postTrackerEvent(visibleRows)
        }
    }

    private fun configureRecyclerView() {
        // The adapter is given the hosting activity before it is attached, so rows bound during
        // the first layout can use it.
        feedAdapter.activity = requireActivity()
        binding.fragmentResonantRv.adapter = feedAdapter
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.fragmentResonantRv.layoutManager = layoutManager
        binding.fragmentResonantRv.setHasFixedSize(true)
        // Keeps 24 off-screen view holders ready, which lets rows scroll back without rebinding.
        binding.fragmentResonantRv.setItemViewCacheSize(24)
        binding.fragmentResonantRv.isDrawingCacheEnabled = true
        binding.fragmentResonantRv.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        // attachFeedItemSwipe receives view types 1 and 2, the number 4 and three lambdas: an
        // empty one, one that vibrates and one that gets the position of the row to hide.
        binding.fragmentResonantRv.attachFeedItemSwipe(listOf(1, 2), 4, {
        },
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // A 40 ms one-shot at amplitude 80 on API 26 and later; older devices use the
                    // deprecated duration-only call with 60 ms.
                    val effect = VibrationEffect.createOneShot(40, 80)
                    vibrate(effect)
                } else {
                    vibrator?.vibrate(60)
                }
            }) {
            // Hiding a row can pull later rows up. When the first visible position is past
            // lastIndex - 10, the next page is requested; unlike the scroll path, this does not
            // check isRefreshing first.
            feedAdapter.hideDocumentAt(it)
            if (layoutManager.findFirstVisibleItemPosition() > presenter.lastIndex - 10) {
                presenter.isRefreshing = true
                presenter.loadNextPage()
            }
        }

        val fragment = this

        rv = binding.fragmentResonantRv
        rvLayoutManager = rv.layoutManager as LinearLayoutManager
        // Shared by both listener methods: the header view whose date was last hidden, so a later
        // scroll can show it again.
        var lastHiddenDate: View? = null

        // The view is made unclickable for 150 ms so a double tap cannot open the settings twice,
        // then it is re-enabled, the settings screen opens and the event is logged to both
        // analytics services.
        feedAdapter.clickListener = { v ->
            v.isClickable = false
            Completable
                .timer(150, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    v.isClickable = true
                    fragment.router.navigateTo(Screens.PersonalSettingsBottom(), false)
                    AppMetrica.reportEvent("open_feed_settings", mapOf("source" to "personal"))
                    FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("open_feed_settings") {
                        param("source", "personal")
                    }
                }, {})
        }

        rvScrollListener = object : RecyclerView.OnScrollListener() {

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // Example: with lastIndex 40, a first visible position of 30 or more starts the
                // next page, unless a load is already running.
                val updatingThreshold = layoutManager.findFirstVisibleItemPosition()
                if (updatingThreshold >= presenter.lastIndex - 10 && !presenter.isRefreshing) {
                    // isRefreshing is set before loadNextPage so later scroll events skip the call
                    // until the presenter clears it.
                    presenter.isRefreshing = true
                    Log.i("PersonalFragment", "loading next page")
                    presenter.loadNextPage()
                    AppMetrica.reportEvent("personal_feed_next_page", mapOf("page" to presenter.page))
                    FirebaseAnalytics.getInstance(requireContext()).logEvent("personal_feed_next_page") {
                        param("page", presenter.page.toLong())
                    }
                }
                // Disabled on every scroll and only re-enabled in onScrollStateChanged once the
                // list is idle at the very top, so a pull in mid-list cannot start a refresh.
                binding.refreshResonantLayout.isEnabled = false

                // There is a gap between the two states: the top bar turns on at position 0 and
                // off at position 2 or more, and position 1 keeps the current state, so small
                // scrolls near the top do not flip it back and forth.
                if (updatingThreshold == 0 && !isTopBarEnabled) {
                    isTopBarEnabled = true
                    bus.post(SetTopBarLayoutEnabled(isTopBarEnabled))
                    Log.d(TAG, "TopBar $isTopBarEnabled")
                } else if (updatingThreshold >= 2 && isTopBarEnabled) {
                    isTopBarEnabled = false
                    bus.post(SetTopBarLayoutEnabled(isTopBarEnabled))
                    Log.d(TAG, "TopBar $isTopBarEnabled")
                }

                // The floating date chip shows the date of the top row: stickyDate for a header,
                // headerDate for a feed item.
                val currentItem = feedAdapter.getFeedByPosition(layoutManager.findFirstVisibleItemPosition())
                val firstItemPos = layoutManager.findFirstVisibleItemPosition()
                val nextTopbar = feedAdapter.getFeedByPosition(firstItemPos + 1)
                val previousTopbar = feedAdapter.getFeedByPosition(firstItemPos - 1)
                val isTopbar = currentItem is HeaderCellModel
                val isFeed = currentItem is FeedCellModel

                if (isTopbar) {
                    binding.roundDate.text = (currentItem as HeaderCellModel).stickyDate
                }
                if (isFeed) {
                    binding.roundDate.text = (currentItem as FeedCellModel).headerDate
                }

                // Scrolling down hides a header's own date when it reaches the top, shows the last
                // hidden one again once a feed item follows a header, and hides the floating chip.
                if (dy > 0) {
                    if (isTopbar && isDateShown) {
                        rv.layoutManager?.findViewByPosition(firstItemPos).let {
                            it?.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.hide_date))
                        }
                        isDateShown = false
                        lastHiddenDate = rv.layoutManager?.findViewByPosition(firstItemPos)
                    }
                    if (isFeed && previousTopbar is HeaderCellModel && !isDateShown) {
                        lastHiddenDate?.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.show_date))
                        isDateShown = true
                    }
                    if (isStickyDateShown){
                        binding.roundDate.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.hide_top))
                        isStickyDateShown = false
                    }
                } else if (dy < 0) {
                    if (!isStickyDateShown){
                        binding.roundDate.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.show_top))
                        isStickyDateShown = true
                    }
                    if (isTopbar && !isDateShown) {
                        rv.layoutManager?.findViewByPosition(firstItemPos).let {
                            it?.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.show_date))
                        }
                        isDateShown = true
                    }
                    if (isFeed && nextTopbar is HeaderCellModel && !isDateShown) {
                        lastHiddenDate?.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.show_date))
                        isDateShown = true
                    }
                }

                // The bottom spinner shows only while a page load is running and the list cannot
                // scroll further down.
                if (!rv.canScrollVertically(1) && presenter.isRefreshing) {
                    binding.bottomLoadingView.visibility = View.VISIBLE
                } else {
                    binding.bottomLoadingView.visibility = View.GONE
                }
            }

            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                val currentItem = feedAdapter.getFeedByPosition(layoutManager.findFirstVisibleItemPosition())
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                val nextTopbar = feedAdapter.getFeedByPosition(firstPosition + 1)
                val previousTopbar = feedAdapter.getFeedByPosition(firstPosition - 1)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Pull-to-refresh is re-enabled only when the list is idle at the top.
                        if (!rv.canScrollVertically(-1)) {
                            binding.refreshResonantLayout.isEnabled = true
                        }
                        if (!rv.canScrollVertically(-1) && !isDateShown && currentItem is HeaderCellModel) {
                            rv.layoutManager?.findViewByPosition(firstPosition).let {
                                it?.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.show_date))
                            }
                            isDateShown = true
                        }
                        // Once scrolling stops, the panels hidden when dragging began are shown
                        // again.
                        if (!isNavShown) {
                            bus.post(AnimShowPanels())
                            isNavShown = true
                        }
                        // When idle with a header at the top and the floating chip showing, the
                        // header's own date is hidden and remembered in lastHiddenDate.
                        if (currentItem is HeaderCellModel && isStickyDateShown && isDateShown) {
                            rv.layoutManager?.findViewByPosition(firstPosition).let {
                                it?.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.hide_date))
                            }
                            isDateShown = false
                            lastHiddenDate = rv.layoutManager?.findViewByPosition(firstPosition)
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        Log.i("PersonalFragment", currentItem.toString())
                        if (currentItem is FeedCellModel && nextTopbar is HeaderCellModel && !isDateShown) {
                            lastHiddenDate?.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.show_date))
                            isDateShown = true
                        }
                        if (currentItem is FeedCellModel && previousTopbar is HeaderCellModel && !isDateShown) {
                            lastHiddenDate?.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.show_date))
                            isDateShown = true
                        }
                        if (currentItem is HeaderCellModel && !isDateShown) {
                            rv.layoutManager?.findViewByPosition(firstPosition).let {
                                it?.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.show_date))
                            }
                            isDateShown = true
                        }
                        // Starting a drag hides the panels once and restores any header date
                        // hidden above.
                        if (isNavShown) {
                            bus.post(AnimHidePanels())
                            isNavShown = false
                        }
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {}
                }
            }
        }
        // The same listener object is kept in rvScrollListener so onDestroyView can remove it.
        binding.fragmentResonantRv.addOnScrollListener(rvScrollListener!!)
    }

    private fun configureSwipeRefresh() {
        swipeRefreshLayout = binding.refreshResonantLayout
        swipeRefreshLayout?.setOnRefreshListener {
            showRefreshing()
            attemptLoadData()
            // Stories are reloaded along with the feed only when the theme manager reports them as
            // enabled.
            if (themeManager.isStoriesEnabled) {
                bus.post(LoadStories())
            }
            AppMetrica.reportEvent("refresh_feed", mapOf("source" to "personal"))
            FirebaseAnalytics.getInstance(requireContext()).logEvent("refresh_feed") {
                param("source", "personal")
            }
        }
    }

    override fun updateFeedsAfterRemovalBySourceId(feeds: List<BaseCellModel>) {
        // Replaces the whole list rather than removing single rows, then redraws every row.
        feedAdapter.clearFeedList()
        feedAdapter.addData(feeds)
        feedAdapter.notifyDataSetChanged()
    }

    private fun attemptLoadData() {
        presenter.loadData()
    }

    companion object {
        const val TAG = "PersonalFragment"
    }
}
