/*
 * Shows stories in a full-height bottom-sheet dialog, keeping a ViewPager of story pages, a
 * segmented progress bar and one ExoPlayer playlist in step. The presenter loads stories for the
 * selected id and hands them back through setStoryMediaItems, which builds durations, player items
 * and pages from one list so that index i is the same story in all three. Page changes restart the
 * bar's segment, seek the player and report analytics; automatic player transitions advance the
 * pager, and play state changes start or pause the bar. The player is built in onViewCreated and
 * released in onDestroyView, so configurePlayer and the page listener must run after it is set.
 */
package name.lifelines.app.fragments.media.ui

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewpager.widget.ViewPager
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import java.lang.ref.WeakReference
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentStoriesBinding
import name.lifelines.app.fragments.media.FragmentLifecycle
import name.lifelines.app.fragments.media.adapter.StoryPagerAdapter
import name.lifelines.app.fragments.media.data.StoryMediaItem
import name.lifelines.app.fragments.media.presenter.StoriesPresenter
import name.lifelines.app.fragments.media.view.StoriesFragmentView
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.ThemeManager

/**
 * Hilt's generated base class extends MvpAppCompatDialogFragment and fills the injected fields
 * before the view is created.
 */
@AndroidEntryPoint(MvpAppCompatDialogFragment::class)
class StoriesFragment : Hilt_StoriesFragment(), StoriesFragmentView, OnBackClickListener {

    @Inject
    lateinit var router: Router

    /**
     * Moxy creates the presenter on first access, which is in onViewCreated, after
     * presenterProvider has been injected.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var presenterProvider: Provider<StoriesPresenter>

    private lateinit var currentTheme: BaseTheme

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var themeManager: ThemeManager

    private lateinit var binding: FragmentStoriesBinding

    /**
     * Story id from the arguments; null means no preselection, so the first story is shown.
     */
    private var selectedStory: UUID? = null
    private var backButtonHandler: BackButtonHandler? = null
    private lateinit var storyPagerAdapter: StoryPagerAdapter

    /**
     * Kept in pager order so that onPageSelected can look up the story id for a position.
     */
    private val storyMediaItems: MutableList<StoryMediaItem> = mutableListOf()
    lateinit var exoPlayer: ExoPlayer

    /**
     * Replaces only the pages and scrolls to the given index; the player and the progress bar are
     * left as they are.
     */
    override fun setStoryFragments(storyFragments: List<StoryFragment>, selectedStory: Int) {
        storyPagerAdapter.setStories(storyFragments)
        binding.viewPager.setCurrentItem(selectedStory)
    }

    override fun setStoryMediaItems(storyMediaItems: List<StoryMediaItem>) {
        this.storyMediaItems.clear()
        this.storyMediaItems.addAll(storyMediaItems)

        // Durations become milliseconds for the bar: a duration of 5 gives 5000, a missing one
        // gives 60000.
        val itemDurations = storyMediaItems.map {
            it.storyItem.duration?.times(1000)?.toLong() ?: 60000L
        }

        val mediaItems = storyMediaItems.map { it.mediaItem }

        val storyFragments = storyMediaItems.map {
            StoryFragment.getNewInstance(
                storyItem = it.storyItem
            )
        }

        // Empties the old playlist so that player indexes start again at 0 and match the new
        // pages.
        if (exoPlayer.mediaItemCount > 0) {
            exoPlayer.clearMediaItems()
        }

        exoPlayer.addMediaItems(mediaItems)
        exoPlayer.prepare()

        this.storyPagerAdapter.setStories(storyFragments)
        // indexOfFirst returns -1 when the id is absent or null, and coerceAtLeast turns that into
        // 0; if the id is third in the list, the result is 2.
        val selectedStoryPosition =
            storyMediaItems.indexOfFirst { it.storyItem.id == selectedStory }.coerceAtLeast(0)
        binding.viewPager.setCurrentItem(selectedStoryPosition, false)
        // One segment per story; the bar is then reset and moved to the selected segment so that
        // it matches the pager.
        binding.segmentedProgressBar.initSegments(itemDurations)
        binding.segmentedProgressBar.reset()
        binding.segmentedProgressBar.setPosition(selectedStoryPosition)
        hideLoadingView()
        // Before the pager's first layout (stories given again to a screen Android made anew) the
        // page is not added yet; the screen's own load then starts it.
        this.storyPagerAdapter.getItem(selectedStoryPosition).takeIf { it.isAdded }?.let { (it as FragmentLifecycle).onResumeFragment() }
    }

    /**
     * Pops the app's own navigation record before leaving through the router; back press and
     * swipe-dismiss do the same pair.
     */
    override fun close() {
        NavigationStack.popDestination()
        router.exit()
    }

    override fun hideLoadingView() {
        binding.loadingViewContainer.visibility = View.GONE
    }

    override fun showLoadingView() {
        binding.loadingViewContainer.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * When the dialog shows, its sheet container is stretched to match_parent and expanded, so it
     * opens at full height instead of peeking; if the container isn't found, the defaults stay.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), this.theme).apply {
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<View?>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behaviour = BottomSheetBehavior.from(bottomSheet)
                    setupFullHeight(bottomSheet)
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new player is built for each view and released in onDestroyView. Story fragments
        // read this instance.
        exoPlayer = ExoPlayer.Builder(requireContext()).build()
        binding.iconClose.setOnClickListener {
            close()
        }
        arguments?.getString(SELECTED_STORY)?.let {
            selectedStory = UUID.fromString(it)
        }

        // The adapter must exist before loadStories, since setStoryMediaItems fills
        // storyPagerAdapter and the pager.
        configureBottomSheet()
        updateTheme()
        configureViewPager()
        configurePlayer()

        presenter.loadStories(selectedStory)

        AppMetrica.reportEvent("open_stories", mapOf<String, Any>())
        FirebaseAnalytics.getInstance(requireContext()).logEvent("open_stories") { }
    }

    /**
     * Released before super, while the view-bound player is still this instance.
     */
    override fun onDestroyView() {
        exoPlayer.release()
        super.onDestroyView()
    }

    /**
     * Checks the player's playlist rather than the pager; changing the pager's item also fires
     * onPageSelected, which seeks the player to the matching item.
     */
    override fun prevTrack() {
        if (exoPlayer.hasPreviousMediaItem()) {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
            binding.segmentedProgressBar.setPosition(binding.viewPager.currentItem)
            binding.segmentedProgressBar.setSegmentProgress(0, binding.viewPager.currentItem)
            binding.segmentedProgressBar.start()
        }
    }

    override fun nextTrack() {
        if (exoPlayer.hasNextMediaItem()) {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            binding.segmentedProgressBar.setPosition(binding.viewPager.currentItem)
            binding.segmentedProgressBar.setSegmentProgress(0, binding.viewPager.currentItem)
            binding.segmentedProgressBar.start()
        }
    }

    /**
     * The player starts on its own once it is prepared.
     */
    private fun configurePlayer() {
        exoPlayer.playWhenReady = true
        exoPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)

                // Lines the bar's current segment up with the player's real position whenever play
                // starts or stops, for example after buffering.
                binding.segmentedProgressBar.setSegmentProgress(
                    exoPlayer.currentPosition,
                    exoPlayer.currentMediaItemIndex
                )


                if (isPlaying) {
                    binding.segmentedProgressBar.start()
                    // Marks the story at the pager's index as watched each time playback starts.
                    presenter.setWatched(binding.viewPager.currentItem)
                } else {
                    binding.segmentedProgressBar.pause()
                }
            }

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                Log.d("PLAYER", reason.toString())
                // Only forward automatic transitions move the pager, so the seeks that
                // onPageSelected issues don't advance it a second time.
                if (newPosition.mediaItemIndex > oldPosition.mediaItemIndex && reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                    binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                } else {
                    super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                }
            }
        })
    }

    private fun configureViewPager() {
        // The listener reaches the fragment through a weak reference; once the fragment is gone,
        // page events do nothing.
        val weakRef = WeakReference(this)

        storyPagerAdapter =
            StoryPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = storyPagerAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Last selected page, starting at 0; used to pause the old page before resuming the
            // new one.
            var currentPosition = 0
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {

                weakRef.get()?.run {
                    binding.segmentedProgressBar.setPosition(position)
                    binding.segmentedProgressBar.setSegmentProgress(0, position)
                    binding.segmentedProgressBar.start()

                    (storyPagerAdapter.getItem(currentPosition) as FragmentLifecycle).onPauseFragment()
                    (storyPagerAdapter.getItem(position) as FragmentLifecycle).onResumeFragment()


                    currentPosition = position
                    // seekToDefaultPosition switches the player to the item with the page's index,
                    // then seekTo moves to 1 ms inside that item.
                    exoPlayer.seekToDefaultPosition(currentPosition)
                    exoPlayer.seekTo(1L)

                    // Indexes storyMediaItems by page, so this list must be as long as the pager's
                    // page list.
                    AppMetrica.reportEvent(
                        "story_slide_view",
                        mapOf(
                            "storyId" to storyMediaItems[currentPosition].storyItem.id,
                            "index" to currentPosition
                        )
                    )
                    FirebaseAnalytics.getInstance(requireContext()).logEvent("story_slide_view") {
                        param("storyId", storyMediaItems[currentPosition].storyItem.id.toString())
                        param("index", currentPosition.toString())
                    }
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Colours come from the theme current at view creation; a later theme change isn't applied
     * until the view is made again.
     */
    private fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()
        binding.fragmentStories.background.setTint(currentTheme.dialogBackgroundColor())
        binding.topContainer.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.storiesTitle.setTextColor(currentTheme.textSecondaryColor())
        binding.loadingView.background.setTint(currentTheme.dialogBackgroundColor())
    }

    /**
     * Drives the inner swipe container: its peek height equals the display height, so its
     * collapsed state still covers the screen.
     */
    private fun configureBottomSheet() {
        var opened = false

        val bottomSheetBehavior =
            BottomSheetBehavior.from(binding.swipeContainer)

        @Suppress("DEPRECATION")
        bottomSheetBehavior.peekHeight = activity?.windowManager?.defaultDisplay!!.height
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The first state other than expanded dims the root background to alpha 192 of
                // 255; opened keeps this from repeating until a dismiss resets it.
                if (newState != BottomSheetBehavior.STATE_EXPANDED && !opened) {
                    opened = true
                    binding.root.background.alpha = 192
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // An offset of -1 means the sheet is fully hidden, so the stories close; otherwise
                // alpha follows the slide, so an offset of -0.5 gives 96 and 0 gives 192.
                if (slideOffset == -1f) {
                    opened = false
                    NavigationStack.popDestination()
                    router.exit()
                } else {
                    binding.root.background.alpha = (192 * (1 + slideOffset)).toInt()
                }
            }
        })
    }

    /** Closes the stories, unless a screen opened over them (the «…» sheet, a document) takes the press. */
    override fun onBackClick(): Boolean {
        // id is this fragment's container; a fragment added later to the same container is
        // returned instead, and it then receives the back press.
        if (parentFragmentManager.findFragmentById(id) !== this) return false
        NavigationStack.popDestination()
        router.exit()
        return true
    }

    /**
     * Stops playback but keeps the playlist, and drops the back listener so presses go elsewhere
     * while paused.
     */
    override fun onPause() {
        exoPlayer.stop()
        super.onPause()
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }

    override fun onResume() {
        super.onResume()
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
        // The player must be prepared again after onPause stopped it; the bar is started and then
        // paused, so it stays still until onIsPlayingChanged starts it.
        exoPlayer.prepare()
        binding.segmentedProgressBar.start()
        binding.segmentedProgressBar.pause()
    }

    override fun onDestroy() {
        // Empties the playlist before the pages are torn down.
        exoPlayer.clearMediaItems()

        // Clear ViewPager adapter
        if (this::binding.isInitialized) {
            storyPagerAdapter.clear()
            binding.viewPager.adapter = null
            binding.root.removeAllViews()
        }

        super.onDestroy()
    }

    companion object {
        private val TAG: String = StoriesFragment::class.java.name
        const val SELECTED_STORY = "SELECTED_STORY"

        /**
         * Stores the id as a string; a null id stores null, which onViewCreated reads back as no
         * selection.
         */
        fun getNewInstance(
            selectedStory: UUID?
        ): StoriesFragment {
            val fragment = StoriesFragment()

            val args = Bundle()
            args.putString(SELECTED_STORY, selectedStory?.toString())
            fragment.arguments = args

            return fragment
        }
    }
}
