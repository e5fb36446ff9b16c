/*
 * Shows a document's timeline as swipeable pages in a ViewPager2 with a date tab strip, and a
 * bottom bar for reactions, a share/save/bookmark menu, back navigation and an AI screen. On view
 * creation it reads which factory argument was set, resolves the main document id and asks the
 * Moxy presenter to load either a saved copy or network data. The presenter answers through
 * MainFeedDetailsView callbacks such as addFeedFragments and showConnectionErrorWindow. Each page
 * selection is pushed onto the presenter's navStack, which the back button walks backwards before
 * leaving the screen. The presenter's isViewDestroyed flag makes a rebuilt view restore the last
 * stacked page instead of the main document, and a one-time onboarding overlay appears on the
 * first load.
 */
package name.lifelines.app.fragments.main_feed_details.ui

import android.animation.Animator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.gigamole.library.ShadowLayout
import com.github.terrakok.cicerone.Router
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.dornetia.app.JSON
import com.dornetia.app.models.FeedItem
import com.dornetia.app.models.PhenomenaItem
import com.dornetia.app.models.TimelineItem
import com.dornetia.app.models.UserBookmarkEntry
import com.dornetia.app.models.WatchedEntry
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentMainFeedDetailsBinding
import name.lifelines.app.databinding.PopupButtonsBinding
import name.lifelines.app.databinding.PopupReactionBinding
import name.lifelines.app.domain.data.Document
import name.lifelines.app.domain.data.FeedDetailsDTO
import name.lifelines.app.domain.data.Reaction
import name.lifelines.app.domain.data.WatchedDocument
import name.lifelines.app.extensions.formatPhenomena
import name.lifelines.app.extensions.isTouchEnabled
import name.lifelines.app.fragments.ai.ui.AiFeedFragment
import name.lifelines.app.fragments.comment_report.ui.CommentReportFragment
import name.lifelines.app.fragments.comments.ui.CommentsFragment
import name.lifelines.app.fragments.details.ui.FeedDetailsFragment
import name.lifelines.app.fragments.gallery.ui.GalleryFragment
import name.lifelines.app.fragments.main_feed_details.adapter.PhenomenaViewPagerAdapter
import name.lifelines.app.fragments.main_feed_details.presenter.MainFeedDetailsPresenter
import name.lifelines.app.fragments.main_feed_details.view.MainFeedDetailsView
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.CustomAlertDialog
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.UpdateAiButtonEvent
import name.lifelines.app.utils.Utils
import name.lifelines.app.utils.error.ConnectionError
import name.lifelines.app.extensions.navigateTo

/**
 * Hilt injects the fields through the generated Hilt_ base class. Moxy keeps the presenter across
 * view recreation, so presenter state such as navStack, mainFeedPosition and isViewDestroyed
 * outlives the binding.
 */
@AndroidEntryPoint(MvpAppCompatFragment::class)
class FragmentMainFeedDetails: Hilt_FragmentMainFeedDetails(), MainFeedDetailsView, OnBackClickListener {

    companion object {
        /**
         * Saved-document entry. Only the id string goes into the bundle; attemptLoadData parses it
         * back with UUID.fromString and loads the local copy without checking the network.
         */
        fun getNewInstance(feedDetailsDTO: FeedDetailsDTO): FragmentMainFeedDetails {
            val arguments = Bundle()
            arguments.putString(FEED_SAVED, feedDetailsDTO.id.toString())
            val fragment = FragmentMainFeedDetails()
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Feed entry. The whole FeedItem is stored as Gson JSON, and attemptLoadData parses it
         * back and takes its id as the main document.
         */
        fun getNewInstance(feedItem: FeedItem): FragmentMainFeedDetails {
            val arguments = Bundle()
            val json = JSON()
            arguments.putString(FEED_OTHER, json.gson.toJson(feedItem))
            val fragment = FragmentMainFeedDetails()
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Related-document entry. feedId must parse as a UUID or nothing is loaded; a commentId
         * that is not a number becomes null instead of failing.
         */
        fun getNewInstance(feedId: String, commentId: String?): FragmentMainFeedDetails {
            val arguments = Bundle()
            arguments.putString(RELATED_ITEM, feedId)
            arguments.putString(COMMENT_ID, commentId)
            val fragment = FragmentMainFeedDetails()
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Bookmark entry, stored as Gson JSON; attemptLoadData uses its documentId as the main
         * document.
         */
        fun getNewInstance(userBookmarkEntry: UserBookmarkEntry): FragmentMainFeedDetails {
            val arguments = Bundle()
            val json = JSON()
            arguments.putString(FEED_BOOKMARK, json.gson.toJson(userBookmarkEntry))
            val fragment = FragmentMainFeedDetails()
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Watched entry, stored as Gson JSON; attemptLoadData uses its documentId as the main
         * document.
         */
        fun getNewInstance(watchedEntry: WatchedDocument): FragmentMainFeedDetails {
            val arguments = Bundle()
            val json = JSON()
            arguments.putString(FEED_WATCHED, json.gson.toJson(watchedEntry))
            val fragment = FragmentMainFeedDetails()
            fragment.arguments = arguments
            return fragment
        }

        /**
         * attemptLoadData tests the keys in the order saved, other, bookmark, watched, related, so
         * only the first key present matters. FEED_DOCUMENT_CONTENT and COMMENT_ID are also put
         * into the bundle of the main page fragment in addFeedFragments.
         */
        const val FEED_SAVED = "feedSaved"
        const val FEED_OTHER = "feedOther"
        const val FEED_BOOKMARK = "feedBookmark"
        const val FEED_WATCHED = "feedWatched"
        const val FEED_DOCUMENT_CONTENT = "feedDocumentContent"
        const val RELATED_ITEM = "feedRelatedItem"
        const val COMMENT_ID = "commentId"

        /**
         * The onboarding's chronology "next" tap (as in configureOnboarding) for a listener that
         * holds the views: the tab strip drops back and the actions step comes up over the raised
         * bottom bar.
         */
        @JvmStatic
        fun handleClick(
            phenomenaListView: TabLayout,
            details: FragmentMainFeedDetails,
            onboardingPhenomenaChronology: ConstraintLayout,
            shadowBottomNavLeft: ShadowLayout,
            shadowBottomNavRight: ShadowLayout,
            onboardingPhenomenaActions: ConstraintLayout,
            view: View
        ) {
            val displayMetrics = details.resources.displayMetrics
            phenomenaListView.elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2F, displayMetrics)
            onboardingPhenomenaChronology.visibility = View.INVISIBLE
            shadowBottomNavLeft.elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25F, displayMetrics)
            shadowBottomNavRight.elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25F, displayMetrics)
            onboardingPhenomenaActions.visibility = View.VISIBLE
        }
    }

    @Inject
    lateinit var realm: Realm

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var bus: Bus

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var presenterProvider: Provider<MainFeedDetailsPresenter>

    /**
     * Created through the Hilt provider only when Moxy has no presenter stored for this fragment,
     * so state held on it is kept across recreation.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: FragmentMainFeedDetailsBinding
    /**
     * Assigned in configureViewPager, so it is only usable after the first addFeedFragments call.
     */
    private lateinit var tabLayout: TabLayout
    /**
     * Replaced with a new adapter on every configureViewPager call and cleared in onDestroy; null
     * until data first arrives.
     */
    private var viewPagerAdapter: PhenomenaViewPagerAdapter? = null

    /**
     * Set synchronously by attemptLoadData. It picks the page the pager opens on, the page that
     * receives preloaded content, and the first watched entry.
     */
    private var mainFeedId: UUID? = null
    private var backButtonHandler: BackButtonHandler? = null
    private lateinit var mainFragmentPrefs: SharedPreferences

    /**
     * Read in onCreateView; stays true until addFeedFragments has shown the onboarding once and
     * stored false.
     */
    private var firstLaunch = false

    /**
     * Set by updateTheme and read by setReactionIcon, the dropdowns and the error dialogs, so
     * updateTheme must run before any of them.
     */
    private lateinit var currentTheme: BaseTheme

    private lateinit var prefs: SharedPreferences

    var vibrator: Vibrator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // This screen's own preference file holds the onboarding flag. The ResonantFragment file
        // receives BackFromDetails when the last navigation destination is left.
        prefs = requireActivity().getSharedPreferences("FragmentMainFeedDetails", Context.MODE_PRIVATE)
        mainFragmentPrefs =
            requireActivity().getSharedPreferences(
                "ResonantFragment",
                Context.MODE_PRIVATE
            )
        // Defaults to true, so the onboarding appears until addFeedFragments stores false under
        // this key.
        firstLaunch = prefs.getBoolean("FragmentMainFeedDetails", true)
        vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        binding = FragmentMainFeedDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loading view stays up until a page matching the main document is selected, data is
        // laid out, or the error window replaces it.
        showLoadingView()

        // Runs before loading because it initializes currentTheme, which later callbacks read.
        updateTheme()
        // Must precede addToWatched, since it sets mainFeedId synchronously. When it leaves
        // mainFeedId null, for example on an unparsable RELATED_ITEM, addToWatched does nothing.
        attemptLoadData()

        configureNavigationButtons()
        addToWatched()
        // Paired with unregister in onDestroyView. UpdateAiButtonEvent reaches
        // toggleAiButtonVisibility only while registered.
        bus.register(this)
    }

    override fun onResume() {
        super.onResume()
        // The presenter decides whether the fast-back button shows and answers through
        // updateGlobalBackButton.
        presenter.updateGlobalBackButton()
        // The hosting activity must implement BackButtonHandler. The listener is held only between
        // onResume and onPause.
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }

    override fun onDestroy() {
        // Clears and detaches the adapter and removes the page callback.
        viewPagerAdapter?.clear()
        viewPagerAdapter = null
        binding.viewPager.adapter = null
        binding.viewPager.unregisterOnPageChangeCallback(onViewPagerPageChangeCallback)
        if (::binding.isInitialized) {
            binding.root.removeAllViews()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Kept on the retained presenter. The next addFeedFragments and onPageSelected calls see
        // it and restore the last navStack page instead of jumping to the main document.
        presenter.isViewDestroyed = true
        bus.unregister(this)
        super.onDestroyView()
    }

    override fun onBackClick(): Boolean {
        // If popping empties NavigationStack, "BackFromDetails" is stored in the ResonantFragment
        // preferences. A screen opened over this one that closes itself on back (a related
        // document, a tag feed, opinions, the previews grid) stays resumed above it and alone takes
        // the press; comments, the gallery and the AI screen leave closing to this one.
        if (parentFragmentManager.fragments.dropWhile { it !== this }.drop(1).any {
                // Only fragments added after this one are examined. For example, with [feed, this,
                // comments] the tail is [comments], which is excluded, so this screen handles the
                // press; with [this, relatedDoc] the related screen takes it and this returns
                // false.
                it is OnBackClickListener && it !is CommentsFragment && it !is CommentReportFragment && it !is GalleryFragment && it !is AiFeedFragment
            }) return false
        NavigationStack.popDestination()
        if (NavigationStack.count == 0) {
            mainFragmentPrefs.edit().putBoolean("BackFromDetails", true).apply()
        }
        // Cicerone's exit closes this screen after NavigationStack has been updated.
        router.exit()
        return true
    }

    override fun updateGlobalBackButton(visible: Boolean) {
        if (visible) {
            binding.fastBackBtn.visibility = View.VISIBLE
        } else {
            binding.fastBackBtn.visibility = View.GONE
        }
    }

    /**
     * The AI button sits inside shadowBottomNavMiddle, so the whole container is shown or hidden.
     */
    override fun updateAiButton(visible: Boolean) {
        if (visible) {
            binding.shadowBottomNavMiddle.visibility = View.VISIBLE
        } else {
            binding.shadowBottomNavMiddle.visibility = View.GONE
        }
    }

    /**
     * Hides the pager and tab strip. Refresh hides this window, then retries attemptLoadData.
     */
    override fun showConnectionErrorWindow(errorType: ConnectionError) {
        binding.viewPager.visibility = View.GONE
        binding.phenomenaListView.visibility = View.GONE
        hideLoadingView()
        binding.connectionError.message.setText(errorType.message)
        binding.connectionError.title.setText(errorType.title)
        binding.connectionError.icon.setImageResource(errorType.icon)
        binding.connectionError.root.visibility = View.VISIBLE

        binding.connectionError.btnRefresh.setOnClickListener {
            hideConnectionErrorWindow()
            attemptLoadData()
        }
    }

    fun showPhenomenaListView() {
        binding.phenomenaListView.visibility = View.VISIBLE
    }

    /**
     * Restores the pager and tab strip that showConnectionErrorWindow hid. The loading view is
     * left hidden.
     */
    override fun hideConnectionErrorWindow() {
        binding.viewPager.visibility = View.VISIBLE
        binding.connectionError.root.visibility = View.GONE
        binding.phenomenaListView.visibility = View.VISIBLE
    }

    override fun showLoadingView() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        binding.loadingView.visibility = View.GONE
    }

    override fun showAddToFavoritesErrorDialog() {
        showAddToFavoritesAlertDialog()
    }

    override fun showSaveFeedErrorDialog() {
        showSaveFeedAlertDialog()
    }

    /**
     * Only the page currently selected is told to hide its dates, and the tab strip is hidden with
     * them; showDate reverses both.
     */
    override fun hideDate() {
        binding.phenomenaListView.visibility = View.GONE
        getCurrentItem()?.hideDates()
    }

    override fun showDate() {
        binding.phenomenaListView.visibility = View.VISIBLE
        getCurrentItem()?.showDates()
    }

    override fun hideNavigation() {

    }

    override fun showNavigation() {

    }

    /**
     * Looks up the adapter page at the pager's current index. Returns null when no adapter exists
     * yet or the page is not a FeedDetailsFragment, and the callers then dismiss popups or show
     * error dialogs.
     */
    private fun getCurrentItem(): FeedDetailsFragment? {
        val currentItemIndex = binding.viewPager.currentItem
        val currentItem = viewPagerAdapter?.getItem(currentItemIndex)
        return if (currentItem is FeedDetailsFragment) {
            currentItem
        } else {
            null
        }
    }

    /**
     * Passed to VibrationEffect.createPredefined on API 29 and above; it is public, so other code
     * may change which predefined effect plays.
     */
    var vibrationEffect = 0

    fun startReactionChosenVibrationEffect() {
        vibrator?.apply {
            // Cancelling first keeps a new pulse from overlapping one that is still running.
            cancel()
            if (Build.VERSION.SDK_INT >= 29) {
                vibrate(VibrationEffect.createPredefined(vibrationEffect))
            } else {
                vibrate(40)
            }
        }
    }

    /**
     * A null reaction shows the theme's static like icon. Otherwise the button loads the
     * reaction's animation and rests on reaction.frame, playing from that frame to the end only
     * when playAnimation is true.
     */
    fun setReactionIcon(reaction: Reaction?, playAnimation: Boolean = false) {
        if (reaction == null) {
            binding.emotionBtn.setImageResource(currentTheme.iconNavLikeDrawable())
        } else {
            binding.emotionBtn.apply {
                setAnimation(reaction.fileName)
                frame = reaction.frame
                if (playAnimation) {
                    // Set by onAnimationCancel and reset on each start, so only a cancel during
                    // the current run makes the next end stop repeating.
                    var stop = false
                    setMinFrame(reaction.frame)
                    setMaxProgress(1f)
                    // Clearing first keeps repeated calls from stacking listeners that would each
                    // reset frames.
                    removeAllAnimatorListeners()
                    addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            stop = false
                        }

                        // Trace: a run ends uncancelled, so repeatCount becomes 1 and the
                        // animation plays once more. After a cancel, the next end removes the
                        // listeners and sets repeatCount 0. Either way the view resets to
                        // reaction.frame.
                        override fun onAnimationEnd(animation: Animator) {
                            if (stop) {
                                removeAllAnimatorListeners()
                                repeatCount = 0
                            } else {
                                repeatCount = 1
                            }
                            setMinFrame(reaction.frame)
                            frame = reaction.frame
                            setMaxProgress(1f)
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            stop = true
                        }

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    playAnimation()
                }
            }
        }
    }

    /**
     * Only the more and reaction buttons are toggled; back, fast-back and AI stay as they are.
     */
    fun actionBottomButtonsEnabled(enabled: Boolean) {
        binding.moreBtn.isEnabled = enabled
        binding.emotionBtn.isEnabled = enabled
    }


    /**
     * Builds a focusable popup just above the tapped button. Each reaction button forwards its
     * code to the current page, dismisses the popup and vibrates.
     */
    private fun showReactionsDropdown(parentView: View) {
        val popupBinding = PopupReactionBinding.inflate(layoutInflater)
        val popupWindow = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        popupBinding.container.setBackgroundResource(themeManager.currentTheme.alertDialogBackgroundDrawable())

        // The popup is placed so its bottom edge meets the button's top. For example, a button at
        // screen y 1800 and a popup measured at 240 px give yOffset 1560.
        val location = IntArray(2)
        parentView.getLocationOnScreen(location)
        popupBinding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupHeight = popupBinding.root.measuredHeight
        val yOffset = location[1] - popupHeight

        // Gravity 0 applies no gravity, so x and y are taken as screen coordinates from the
        // top-left corner.
        popupWindow.showAtLocation(
            parentView,
            0,
            location[0],
            yOffset
        )

        // Reaction codes passed to updateReaction
        popupBinding.likeReaction.setOnClickListener {
            // All seven reaction listeners run the same steps and differ only in the code passed;
            // every call passes true as the second argument. Below API 29 a fixed 60 ms vibration
            // is used instead of startReactionChosenVibrationEffect.
            val item = getCurrentItem()
            if (item != null) {
                popupWindow.dismiss()
                item.updateReaction(0, true)
                if (Build.VERSION.SDK_INT >= 29) {
                    startReactionChosenVibrationEffect()
                } else {
                    vibrator?.vibrate(60)
                }
            } else {
                popupWindow.dismiss()
            }
        }

        popupBinding.laughingTearsReaction.setOnClickListener {
            val item = getCurrentItem()
            if (item != null) {
                popupWindow.dismiss()
                item.updateReaction(1, true)
                if (Build.VERSION.SDK_INT >= 29) {
                    startReactionChosenVibrationEffect()
                } else {
                    vibrator?.vibrate(60)
                }
            } else {
                popupWindow.dismiss()
            }
        }

        popupBinding.heartEyesReaction.setOnClickListener {
            val item = getCurrentItem()
            if (item != null) {
                popupWindow.dismiss()
                item.updateReaction(3, true)
                if (Build.VERSION.SDK_INT >= 29) {
                    startReactionChosenVibrationEffect()
                } else {
                    vibrator?.vibrate(60)
                }
            } else {
                popupWindow.dismiss()
            }
        }

        popupBinding.sadTearReaction.setOnClickListener {
            val item = getCurrentItem()
            if (item != null) {
                popupWindow.dismiss()
                item.updateReaction(4, true)
                if (Build.VERSION.SDK_INT >= 29) {
                    startReactionChosenVibrationEffect()
                } else {
                    vibrator?.vibrate(60)
                }
            } else {
                popupWindow.dismiss()
            }
        }

        popupBinding.thumbsDownReaction.setOnClickListener {
            val item = getCurrentItem()
            if (item != null) {
                popupWindow.dismiss()
                item.updateReaction(6, true)
                if (Build.VERSION.SDK_INT >= 29) {
                    startReactionChosenVibrationEffect()
                } else {
                    vibrator?.vibrate(60)
                }
            } else {
                popupWindow.dismiss()
            }
        }

        popupBinding.shockedReaction.setOnClickListener {
            val item = getCurrentItem()
            if (item != null) {
                popupWindow.dismiss()
                item.updateReaction(5, true)
                if (Build.VERSION.SDK_INT >= 29) {
                    startReactionChosenVibrationEffect()
                } else {
                    vibrator?.vibrate(60)
                }
            } else {
                popupWindow.dismiss()
            }
        }

        popupBinding.cussingReaction.setOnClickListener {
            val item = getCurrentItem()
            if (item != null) {
                popupWindow.dismiss()
                item.updateReaction(2, true)
                if (Build.VERSION.SDK_INT >= 29) {
                    startReactionChosenVibrationEffect()
                } else {
                    vibrator?.vibrate(60)
                }
            } else {
                popupWindow.dismiss()
            }
        }
    }

    /**
     * Same placement as the reaction popup; offers share, download and bookmark for the current
     * page, each logged to AppMetrica and Firebase with source "details".
     */
    private fun showButtonsDropdown(parentView: View) {
        val popupBinding = PopupButtonsBinding.inflate(layoutInflater)
        val popupWindow = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        popupBinding.container.setBackgroundResource(themeManager.currentTheme.alertDialogBackgroundDrawable())
        popupBinding.downloadBtn.setImageResource(currentTheme.iconNavDownloadDrawable())
        popupBinding.shareBtn.setImageResource(currentTheme.iconNavShareDrawable())

        // Shows the filled bookmark icon when the current page is already a favorite; the icon is
        // left as inflated when there is no current page.
        getCurrentItem()?.let {
            if (it.isFavorite) {
                popupBinding.favoritesBtn.setImageResource(R.drawable.ic_bookmark_filled)
            } else {
                popupBinding.favoritesBtn.setImageResource(currentTheme.iconNavBookmarkDrawable())
            }
        }

        val location = IntArray(2)
        parentView.getLocationOnScreen(location)
        popupBinding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupHeight = popupBinding.root.measuredHeight
        val yOffset = location[1] - popupHeight

        popupWindow.showAtLocation(
            parentView,
            0,
            location[0],
            yOffset
        )


        popupBinding.shareBtn.setOnClickListener {
            val item = getCurrentItem()
            if (item != null) {
                popupWindow.dismiss()
                item.shareFeed()
                // getOrNull guards an index beyond timelineItems; in that case id is null and the
                // event carries the string "null".
                val id = presenter.timelineItems.getOrNull(binding.viewPager.currentItem)?.documentId

                AppMetrica.reportEvent(
                    "share_document",
                    mapOf("document" to id.toString(), "source" to "details")
                )
                FirebaseAnalytics.getInstance(requireContext()).logEvent("share_document") {
                    param("document", id.toString())
                    param("source", "details")
                }
            } else {
                popupWindow.dismiss()
            }
        }

        popupBinding.downloadBtn.setOnClickListener {
            val item = getCurrentItem()
            if (item != null) {
                popupWindow.dismiss()
                // Saving needs the network; offline, the error dialog appears instead.
                if (Utils.isNetworkConnected(requireActivity().applicationContext)) {
                    item.saveFeed()
                } else {
                    showSaveFeedAlertDialog()
                }
                // Logged after the download branch whether or not saveFeed ran.
                AppMetrica.reportEvent("save_document", mapOf("source" to "details"))
                FirebaseAnalytics.getInstance(requireContext()).logEvent("save_document") {
                    param("source", "details")
                }
            } else {
                popupWindow.dismiss()
                showSaveFeedAlertDialog()
            }
        }

        popupBinding.favoritesBtn.setOnClickListener {
            val item = getCurrentItem()
            if (item != null) {
                popupWindow.dismiss()
                item.setFavorites()

                // Read after setFavorites. A bookmark of false logs removal; true or null logs
                // addition.
                val event: String = if (item.documentContent?.bookmark == false) "remove_bookmark" else "add_bookmark"

                AppMetrica.reportEvent(
                    event,
                    mapOf("source" to "details", "document" to item.feedId)
                )
                FirebaseAnalytics.getInstance(requireContext()).logEvent(event) {
                    param("source", "details")
                    param("document", item.feedId.toString())
                }
            } else {
                popupWindow.dismiss()
                showAddToFavoritesAlertDialog()
            }
        }
    }

    @Subscribe
    fun toggleAiButtonVisibility(event: UpdateAiButtonEvent) {
        // Otto delivers this only while registered. Events whose documentId differs from the
        // current page's content id are ignored, so another page cannot toggle the button.
        if (getCurrentItem()?.documentContent?.id == event.documentId) {
            updateAiButton(event.visibility)
        }
    }

    private fun addToWatched() {
        // Marks the main document as watched once; later pages are marked in onPageSelected.
        mainFeedId?.let { presenter.addToWatched(it) }
    }

    /**
     * Lays out one page and one tab per timeline entry, then selects the main document's page or,
     * after view recreation, the last stacked page. Only the page matching mainFeedId gets the
     * already loaded content and optional comment id, so that page can skip its own fetch.
     */
    override fun addFeedFragments(document: Document, commentId: Long?) {
        // A fresh adapter and tab mediator are built on every call, replacing any previous ones.
        configureViewPager()

        val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale("ru", "RU"))

        viewPagerAdapter?.clearPages()

        viewPagerAdapter?.apply {
            for (timelineItem in document.timeline) {
                // Saved documents add every page with the third argument true and no preloaded
                // content.
                if (arguments?.containsKey(FEED_SAVED) == true) {
                    addFragment(
                        timelineItem.documentId,
                        FeedDetailsFragment(),
                        true
                    )
                } else {
                    if (mainFeedId == timelineItem.documentId) {
                        val f = FeedDetailsFragment()
                        val json = JSON()
                        val bundle = Bundle()
                        // The content is serialized to JSON under FEED_DOCUMENT_CONTENT so the
                        // page fragment can rebuild it from its arguments.
                        bundle.putString(
                            FEED_DOCUMENT_CONTENT,
                            json.gson.toJson(document.content)
                        )

                        // Stored as a string; FeedDetailsFragment reads it from COMMENT_ID.
                        if (commentId != null) {
                            bundle.putString(COMMENT_ID, commentId.toString())
                        }

                        f.arguments = bundle

                        addFragment(
                            timelineItem.documentId, f
                        )
                    } else {
                        addFragment(
                            timelineItem.documentId,
                            FeedDetailsFragment()
                        )
                    }
                }
                // Every timeline entry is also registered with the adapter, whether or not its
                // page got preloaded content.
                addPhenomenaItem(timelineItem)
            }
        }
        viewPagerAdapter?.notifyDataSetChanged()

        // The mediator first labels tabs with their position, and dated entries overwrite that
        // label. For three entries where the second has no date, the tabs read date, "1", date.
        for ((index, timelineItem) in document.timeline.withIndex()) {
            if (timelineItem.date != null) {
                tabLayout.getTabAt(index)?.text = timelineItem.date!!.formatPhenomena(formatter)
            }
            if (mainFeedId != null) {
                if (timelineItem.documentId == mainFeedId) {
                    presenter.mainFeedPosition = index

                    // On a first view the pager jumps to the main document. After recreation it
                    // goes to the last navStack page, and stays put if the stack is empty.
                    if (!presenter.isViewDestroyed) {
                        binding.viewPager.setCurrentItem(index, false)
                    } else {
                        if (presenter.navStack.isNotEmpty()) {
                            binding.viewPager.setCurrentItem(presenter.navStack[presenter.navStack.lastIndex], false)
                        }
                    }

                    // Tab selection, stack seeding and the page callback only happen for timelines
                    // of two or more pages; a single page never pushes to navStack.
                    if (document.timeline.size > 1) {
                        if (!presenter.isViewDestroyed || presenter.navStack.isEmpty()) {
                            tabLayout.getTabAt(index)?.select()
                        } else {
                            tabLayout.getTabAt(presenter.navStack[presenter.navStack.lastIndex])?.select()
                        }
                        // Seeds navStack with the starting page so back navigation and scroll
                        // distances have a base entry.
                        if (presenter.navStack.isEmpty()) {
                            presenter.addInNavStack(binding.viewPager.currentItem)
                        }
                        binding.viewPager.registerOnPageChangeCallback(
                            onViewPagerPageChangeCallback
                        )
                    }
                }
            }
        }

        showPhenomenaListView()

        // Runs once: the flag is stored false right after the overlay is configured.
        if (firstLaunch) {
            configureOnboarding()
            prefs.edit().putBoolean("FragmentMainFeedDetails", false).apply()
        }
        hideLoadingView()
    }

    /**
     * Same layout as the Document version but for a bare timeline list, with no preloaded content
     * and no comment id for any page.
     */
    override fun addFeedFragments(timeLineItems: List<TimelineItem>) {
        configureViewPager()

        val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale("ru", "RU"))

        // Clears pages that a new adapter might already hold before refilling.
        viewPagerAdapter?.clearPages()
        viewPagerAdapter?.apply {
            timeLineItems.forEach { item ->
                if (arguments?.containsKey(FEED_SAVED) == true) {
                    addFragment(item.documentId, FeedDetailsFragment(), true)
                } else {
                    addFragment(item.documentId, FeedDetailsFragment())
                }
                addPhenomenaItem(item)
            }
        }

        viewPagerAdapter?.notifyDataSetChanged()

        // Same tab labelling, selection and navStack seeding as the Document version.
        for ((index, timelineItem) in timeLineItems.withIndex()) {
            if (timelineItem.date != null) {
                tabLayout.getTabAt(index)?.text = timelineItem.date!!.formatPhenomena(formatter)
            }
            if (mainFeedId != null) {
                if (timelineItem.documentId == mainFeedId) {
                    presenter.mainFeedPosition = index
                    if (!presenter.isViewDestroyed) {
                        binding.viewPager.setCurrentItem(index, false)
                    } else {
                        if (presenter.navStack.isNotEmpty()) {
                            binding.viewPager.setCurrentItem(presenter.navStack[presenter.navStack.lastIndex], false)
                        }
                    }

                    if (timeLineItems.size > 1) {
                        if (!presenter.isViewDestroyed || presenter.navStack.isEmpty()) {
                            tabLayout.getTabAt(index)?.select()
                        } else {
                            tabLayout.getTabAt(presenter.navStack[presenter.navStack.lastIndex])?.select()
                        }
                        if (presenter.navStack.isEmpty()) {
                            presenter.addInNavStack(binding.viewPager.currentItem)
                        }
                        binding.viewPager.registerOnPageChangeCallback(
                            onViewPagerPageChangeCallback
                        )
                    }
                }
            }
        }

        showPhenomenaListView()

        if (firstLaunch) {
            configureOnboarding()
            prefs.edit().putBoolean("FragmentMainFeedDetails", false).apply()
        }
        hideLoadingView()
    }

    /**
     * The mediator keeps the tab strip and pager in step, so selecting a tab moves the pager and
     * the reverse.
     */
    private fun configureViewPager() {
        tabLayout = binding.phenomenaListView
        viewPagerAdapter = PhenomenaViewPagerAdapter(childFragmentManager, lifecycle, this)
        binding.viewPager.adapter = viewPagerAdapter
        TabLayoutMediator(
            tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text = position.toString()
        }.attach()
    }

    /**
     * Two-step overlay: the chronology step lifts the tab strip above the dim background, and its
     * Next moves to the actions step, which lifts the bottom-bar shadows instead. Either close
     * path hides the overlay, re-enables tab touches and calls configureNavigationButtons to
     * restore the listeners blanked here.
     */
    private fun configureOnboarding() {

        val phenomenaListView = binding.phenomenaListView
        val onboardingPhenomenaChronology = binding.onboardingPhenomenaChronology
        val shadowBottomNavLeft = binding.shadowBottomNavLeft
        val shadowBottomNavRight = binding.shadowBottomNavRight
        val onboardingPhenomenaActions = binding.onboardingPhenomenaActions
        val detailsOnboardingBg = binding.detailsOnboardingBg
        val onboardingUnclickableLayer = binding.onboardingUnclickableLayer

        // The tab strip ignores touches while the overlay is up; every close path turns this back
        // on.
        phenomenaListView.isTouchEnabled(false)

        // These listeners are replaced with no-ops so the back, fast-back and more buttons do
        // nothing until configureNavigationButtons runs again.
        binding.fastBackBtn.setOnClickListener {}
        binding.backBtn.setOnClickListener {}
        binding.moreBtn.setOnClickListener {}

        // 25 dp lifts the tab strip above the overlay background while its step is explained.
        phenomenaListView.elevation =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 25F, resources.displayMetrics
            )
        phenomenaListView.elevation =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 25F, resources.displayMetrics
            )
        onboardingPhenomenaChronology.visibility = View.VISIBLE
        detailsOnboardingBg.visibility = View.VISIBLE
        onboardingUnclickableLayer.visibility = View.VISIBLE

        val onboardingPhenomenaChronologyButtonNext = binding.onboardingPhenomenaChronologyButtonNext
        // Moves to the actions step: the tab strip drops to 2 dp and the bottom-bar shadows rise
        // to 25 dp.
        onboardingPhenomenaChronologyButtonNext.setOnClickListener {
            phenomenaListView.elevation =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 2F, resources.displayMetrics
                )
            onboardingPhenomenaChronology.visibility = View.INVISIBLE
            shadowBottomNavLeft.elevation =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 25F, resources.displayMetrics
                )
            shadowBottomNavRight.elevation =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 25F, resources.displayMetrics
                )
            onboardingPhenomenaActions.visibility = View.VISIBLE
        }

        val onboardingPhenomenaChronologyButtonBack = binding.onboardingPhenomenaChronologyButtonBack
        // Hidden because the chronology card is the first step and has nothing to go back to.
        onboardingPhenomenaChronologyButtonBack.visibility = View.INVISIBLE

        val onboardingPhenomenaChronologyClose = binding.onboardingPhenomenaChronologyClose
        // Closes from the first step and restores the tab strip to 2 dp along with the normal
        // controls.
        onboardingPhenomenaChronologyClose.setOnClickListener {
            phenomenaListView.elevation =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 2F, resources.displayMetrics
                )
            onboardingPhenomenaChronology.visibility = View.GONE
            detailsOnboardingBg.visibility = View.GONE
            onboardingUnclickableLayer.visibility = View.GONE
            phenomenaListView.isTouchEnabled(true)
            configureNavigationButtons()
        }

        val onboardingPhenomenaActionsButtonNext = binding.onboardingPhenomenaActionsButtonNext
        onboardingPhenomenaActionsButtonNext.setOnClickListener {
            onboardingPhenomenaActions.visibility = View.GONE
            detailsOnboardingBg.visibility = View.GONE
            onboardingUnclickableLayer.visibility = View.GONE
            phenomenaListView.isTouchEnabled(true)
            configureNavigationButtons()
        }

        val onboardingPhenomenaActionsButtonBack = binding.onboardingPhenomenaActionsButtonBack
        // Returns to the chronology step, dropping the bottom-bar shadows to 24 dp and raising the
        // tab strip to 25 dp again.
        onboardingPhenomenaActionsButtonBack.setOnClickListener {
            onboardingPhenomenaActions.visibility = View.INVISIBLE
            shadowBottomNavLeft.elevation =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 24F, resources.displayMetrics
                )
            shadowBottomNavRight.elevation =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 24F, resources.displayMetrics
                )
            onboardingPhenomenaChronology.visibility = View.VISIBLE
            phenomenaListView.elevation =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 25F, resources.displayMetrics
                )
        }

        val onboardingPhenomenaActionsClose = binding.onboardingPhenomenaActionsClose
        onboardingPhenomenaActionsClose.setOnClickListener {
            onboardingPhenomenaActions.visibility = View.GONE
            detailsOnboardingBg.visibility = View.GONE
            onboardingUnclickableLayer.visibility = View.GONE
            phenomenaListView.isTouchEnabled(true)
            configureNavigationButtons()
        }
    }

    /**
     * Registered by addFeedFragments and unregistered in onDestroy. On each selection it records
     * navigation history, hides the loader for the target page, marks the page watched and logs
     * scroll distance.
     */
    private val onViewPagerPageChangeCallback = object :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            Log.i("VIEW_PAGER_DEBUG", "onPageSelected, position: $position")

            // Add in navigation stack
            val hasTimelineItems = presenter.timelineItems.isNotEmpty()
            // A page is pushed only when navStack's top differs from the pager's current item. For
            // example, with top 3 and a swipe to 4, the current item 4 differs, so 4 is pushed.
            if (hasTimelineItems) {
                if (presenter.navStack.isNotEmpty()) {
                    val lastIndex = presenter.navStack.lastIndex
                    val lastPage = presenter.navStack[lastIndex]
                    if (lastPage != binding.viewPager.currentItem) {
                        presenter.addInNavStack(position)
                    }
                } else {
                    presenter.addInNavStack(position)
                }
            }

            // The loader hides 300 ms after the expected page is selected: the main document on a
            // first view, or the last stacked page after recreation.
            if (!presenter.isViewDestroyed) {
                if (presenter.mainFeedPosition == position) {
                    Completable
                        .timer(300, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            hideLoadingView()
                            showPhenomenaListView()
                        }
                }
            } else {
                val lastIndex = presenter.navStack.lastIndex
                val lastPage = presenter.navStack[lastIndex]
                if (lastPage == position) {
                    Completable
                        .timer(300, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            hideLoadingView()
                            showPhenomenaListView()
                        }
                }
            }

            // For saved documents a missing id is skipped; otherwise the adapter must have a UUID
            // for the position or the !! throws.
            if (arguments?.containsKey(FEED_SAVED) == true) {
                viewPagerAdapter?.getUUIDByPosition(position)?.let {
                    presenter.addToWatched(
                        it
                    )
                }
            } else {
                presenter.addToWatched(viewPagerAdapter?.getUUIDByPosition(position)!!)
            }

            // Distance is measured from the first stacked page. With navStack[0] = 2, selecting 5
            // gives 3 and selecting 0 gives -2; returning to 2 logs nothing.
            if (presenter.timelineItems.isNotEmpty()) {
                val distance = position - presenter.navStack[0]
                if (distance != 0) {
                    AppMetrica.reportEvent(
                        "phenomena_scroll", mapOf(
                            "document" to viewPagerAdapter?.getUUIDByPosition(position).toString(),
                            "distance" to distance
                        )
                    )
                    FirebaseAnalytics.getInstance(requireContext()).logEvent("phenomena_scroll") {
                        param("document", presenter.timelineItems[position].documentId.toString())
                        param("distance", distance.toString())
                    }
                }
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Installs the normal bottom-bar listeners; configureOnboarding blanks some of them, so every
     * onboarding close path calls this again.
     */
    private fun configureNavigationButtons() {
        binding.aiBtn.setOnClickListener {
            openAiScreen()
        }

        binding.backBtn.setOnClickListener {
            val stackSize = presenter.navStack.size
            // Walks back through pager history first. With navStack [2, 5, 3], the pager scrolls
            // to 5 and then removeLastIndexFromNavStack is called. With one or no entries the
            // screen is left through NavigationStack and Cicerone.
            if (stackSize > 1) {
                binding.viewPager.setCurrentItem(
                    presenter.navStack[presenter.navStack.lastIndex - 1],
                    true
                )
                presenter.removeLastIndexFromNavStack()
            } else {
                NavigationStack.popDestination()
                if (NavigationStack.count == 0) {
                    mainFragmentPrefs.edit().putBoolean("BackFromDetails", true).apply()
                }
                router.exit()
            }
        }

        // Clears the whole app navigation stack and uses Cicerone's backTo(null) to return to the
        // root screen.
        binding.fastBackBtn.setOnClickListener {
            NavigationStack.clearStack()
            if (NavigationStack.count == 0) {
                mainFragmentPrefs.edit().putBoolean("BackFromDetails", true).apply()
            }
            router.backTo(null)
        }

        // OnSingleClickListener wraps the tap, so a rapid double tap should not open two popups.
        binding.emotionBtn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (v != null) {
                    showReactionsDropdown(v)
                }
            }
        })

        binding.moreBtn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (v != null) {
                    showButtonsDropdown(v)
                }
            }
        })
    }

    /**
     * Title, message and button text are set from the show listener; the OK button only dismisses.
     */
    private fun showAddToFavoritesAlertDialog() {
        val alertDialog = CustomAlertDialog(requireContext(), currentTheme)
        alertDialog.setOnShowListener {
            alertDialog.apply {
                setDialogTitle(R.string.error)
                setMessage(R.string.cant_add_to_favs)
                setPositiveButtonText(R.string.ok)
                btnPositive.setOnClickListener { dismiss() }
            }
        }
        alertDialog.show()
    }

    private fun showSaveFeedAlertDialog() {
        val alertDialog = CustomAlertDialog(requireContext(), currentTheme)
        alertDialog.setOnShowListener {
            alertDialog.apply {
                setDialogTitle(R.string.error)
                setMessage(R.string.cant_save_feed)
                setPositiveButtonText(R.string.ok)
                btnPositive.setOnClickListener { dismiss() }
            }
        }
        alertDialog.show()
    }

    /**
     * Applies currentTheme to the background, tab colors, bottom-bar tint, nav icons, loader and
     * onboarding cards. The bottom bar and popups also read themeManager.currentTheme.
     */
    private fun updateTheme() {
        currentTheme = themeManager.currentTheme
        binding.root.setBackgroundColor(currentTheme.detailsBackgroundColor())
        binding.phenomenaListView.apply {
            setBackgroundColor(currentTheme.detailsBackgroundColor())
            setTabTextColors(
                currentTheme.textSecondaryColor(),
                currentTheme.purple()
            )
            setSelectedTabIndicatorColor(
                currentTheme.purple()
            )
        }

        // SRC_IN keeps the drawable's shape and replaces its color with the dialog background
        // color.
        binding.phenomenaBottomNavLeft.background.setColorFilter(
            currentTheme.dialogBackgroundColor(),
            PorterDuff.Mode.SRC_IN
        )
        binding.phenomenaBottomNavRight.background.setColorFilter(
            currentTheme.dialogBackgroundColor(),
            PorterDuff.Mode.SRC_IN
        )

        binding.backBtn.setImageResource(currentTheme.iconNavBackDrawable())
        binding.fastBackBtn.setImageResource(currentTheme.iconNavDoubleBackDrawable())
        binding.emotionBtn.setImageResource(currentTheme.iconNavLikeDrawable())

        binding.loadingView.setBackgroundColor(currentTheme.detailsBackgroundColor())

        // Onboarding colors
        binding.onboardingPhenomenaChronology.setBackgroundResource(currentTheme.backgroundOnboardingTopCenter())
        binding.onboardingPhenomenaActions.setBackgroundResource(currentTheme.backgroundOnboardingBottomCenter())
        binding.onboardingPhenomenaChronologyButtonBack.background.setTint(
            currentTheme.tagsBackgroundColor()
        )
        binding.onboardingPhenomenaChronologyPage.background.setTint(
            currentTheme.tagsBackgroundColor()
        )
        binding.onboardingPhenomenaChronologyPage.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingPhenomenaChronologyButtonBack.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingPhenomenaChronologyTitle.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingPhenomenaChronologyText.setTextColor(currentTheme.textPrimaryColor())

        binding.onboardingPhenomenaActionsPage.background.setTint(
            currentTheme.tagsBackgroundColor()
        )
        binding.onboardingPhenomenaActionsButtonBack.background.setTint(
            currentTheme.tagsBackgroundColor()
        )
        binding.onboardingPhenomenaActionsButtonBack.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingPhenomenaActionsPage.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingPhenomenaActionsText.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingPhenomenaActionsTitle.setTextColor(currentTheme.textPrimaryColor())
    }

    /**
     * Opens the AI screen for the current page, but only when its content has an id, a title and
     * aiCommands.
     */
    fun openAiScreen() {
        val documentId = getCurrentItem()?.documentContent?.id
        val title = getCurrentItem()?.documentContent?.title
        val aiCommands = getCurrentItem()?.documentContent?.aiCommands

        // aiCommands only gates the action and is not passed on. Any missing value means the tap
        // does nothing.
        if (documentId != null && aiCommands != null && title != null) {
            AppMetrica.reportEvent(
                "open_document_ai",
                mapOf("document" to documentId.toString())
            )
            FirebaseAnalytics.getInstance(requireContext()).logEvent("open_document_ai") {
                param("document", documentId.toString())
            }
            val destination = Screens.AiFeed(documentId, title)
            // Added to NavigationStack before navigating, so later pops and the BackFromDetails
            // check account for the AI screen.
            NavigationStack.addDestination(destination)
            router.navigateTo(destination, false)
        }
    }

    /**
     * Chooses the load path from the first argument key present, in the fixed order saved, other,
     * bookmark, watched, related. Network paths show the error window when offline, and that
     * window's Refresh calls this again.
     */
    private fun attemptLoadData() {
        if (arguments != null) {
            // The saved path reads locally through the presenter and has no network check; a
            // missing saved feed is only logged, so the loader stays up.
            if (requireArguments().containsKey(FEED_SAVED)) {
                if (requireArguments().getString(FEED_SAVED) != null) {
                    mainFeedId = UUID.fromString(requireArguments().getString(FEED_SAVED)!!)
                    val feed = presenter.getSavedFeed(mainFeedId!!)
                    if (feed != null) {
                        presenter.createFromSave(feed)
                    } else {
                        Log.d("FragmentMainFeedDetails", "saved feed = null")
                    }
                }
            } else if (requireArguments().containsKey(FEED_OTHER)) {
                // FeedItem, bookmark and watched entries all follow one pattern: check the
                // network, parse the JSON, set mainFeedId, then call presenter.loadData with that
                // id.
                if (Utils.isNetworkConnected(requireContext())) {
                    val rxFeedFinalItem = JSON().gson.fromJson(
                        requireArguments().getString(FEED_OTHER),
                        FeedItem::class.java
                    )
                    this.mainFeedId = rxFeedFinalItem.id
                    presenter.loadData(rxFeedFinalItem.id)

                    val timeline =
                        PhenomenaItem().apply {
                            date = rxFeedFinalItem.localDate
                            documentId = rxFeedFinalItem.id
                        }
                } else {
                    showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
                }
            } else if (requireArguments().containsKey(FEED_BOOKMARK)) {
                if (Utils.isNetworkConnected(requireContext())) {
                    val userBookmarkEntry = JSON().gson.fromJson(
                        requireArguments().getString(FEED_BOOKMARK),
                        UserBookmarkEntry::class.java
                    )
                    this.mainFeedId = userBookmarkEntry.documentId
                    presenter.loadData(userBookmarkEntry.documentId)
                    val item = PhenomenaItem().apply {
                        date = null
                        documentId = userBookmarkEntry.documentId
                    }
                } else {
                    showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
                }
            } else if (requireArguments().containsKey(FEED_WATCHED)) {
                if (Utils.isNetworkConnected(requireContext())) {
                    val watchedEntry = JSON().gson.fromJson(
                        requireArguments().getString(FEED_WATCHED),
                        WatchedEntry::class.java
                    )
                    this.mainFeedId = watchedEntry.documentId
                    presenter.loadData(watchedEntry.documentId)

                    val item = PhenomenaItem().apply {
                        date = null
                        documentId = watchedEntry.documentId
                    }
                } else {
                    showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
                }
            }
            else if (requireArguments().containsKey(RELATED_ITEM)) {
                if (Utils.isNetworkConnected(requireContext())) {
                    // An unparsable id becomes null, and uuid?.let then skips loading entirely.
                    val uuid = try {
                        UUID.fromString(requireArguments().getString(RELATED_ITEM))
                    } catch (e: Exception) {
                        null
                    }

                    // The comment id arrives as a string. For example, "42" becomes 42L, while
                    // "abc" or an absent key becomes null and loadData gets no comment.
                    val commentId: Long? = if (arguments?.containsKey(COMMENT_ID) == true) {
                        try {
                            requireArguments().getString(COMMENT_ID)?.toLong()
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }

                    uuid?.let {
                        this.mainFeedId = it
                        presenter.loadData(it, commentId)

                        val item = PhenomenaItem().apply {
                            date = null
                            documentId = it
                        }
                    }
                } else {
                    showConnectionErrorWindow(ConnectionError.NETWORK_ERROR)
                }
            }
        }
    }
}
