/*
 * Shows a document's images and videos as a full-height bottom-sheet gallery: a ViewPager2 of
 * media pages, a horizontal thumbnail strip kept in step with it, and overlay video controls that
 * all drive one injected Player. The arguments carry the media list as Gson JSON plus either an
 * index or an id. onViewCreated decodes them and passes them to the presenter, which calls back
 * setData or updateData to fill both adapters and the ids list. Taps, page changes, scrubbing and
 * the play button restart or cancel a Handler-posted hideAction that fades the overlays. Sliding
 * the sheet fully down pauses and clears the player, pops NavigationStack and exits the router.
 */
package name.lifelines.app.fragments.gallery.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Display
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.TimeBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dornetia.app.JSON
import com.dornetia.app.models.DocumentMedia
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Formatter
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import kotlin.properties.Delegates
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentMediaGalleryBinding
import name.lifelines.app.extensions.disableNestedScrolling
import name.lifelines.app.extensions.px
import name.lifelines.app.fragments.gallery.SliderTransformer
import name.lifelines.app.fragments.gallery.adapter.GalleryMediaAdapter
import name.lifelines.app.fragments.gallery.adapter.GalleryThumbnailAdapter
import name.lifelines.app.fragments.gallery.decorator.CenterItemDecoration
import name.lifelines.app.fragments.gallery.decorator.HorizontalMarginItemDecoration
import name.lifelines.app.fragments.gallery.model.GalleryMediaItem
import name.lifelines.app.fragments.gallery.model.GalleryVideoItem
import name.lifelines.app.fragments.gallery.presenter.GalleryPresenter
import name.lifelines.app.fragments.gallery.view.GalleryFragmentView
import name.lifelines.app.fragments.media.activity.FullScreenMediaActivity
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.DarkTheme
import name.lifelines.app.utils.OnBackClickListener

/**
 * `GalleryFragment`
 *
 * This fragment is responsible UI for gallery for images and videos in document.
 *
 *  **fun getNewInstance(mediaList: List<DocumentMedia>, selectedId: String): GalleryFragment**
 *
 *  **fun getNewInstance(mediaList: List<DocumentMedia>, selectedPosition: Int): GalleryFragment**
 *
 *
 * @constructor Constructs a fragment
 *
 */
@AndroidEntryPoint(MvpAppCompatDialogFragment::class)
class GalleryFragment : Hilt_GalleryFragment(), GalleryFragmentView, OnBackClickListener {
    /**
     * Injected arguments
     */
    @Inject
    lateinit var presenterProvider : Provider<GalleryPresenter>

    @Inject
    lateinit var mediaAdapter : GalleryMediaAdapter

    @Inject
    lateinit var thumbnailAdapter : GalleryThumbnailAdapter

    /**
     * One player serves every video page: onViewCreated hands it to mediaAdapter, so the pages,
     * the listener and the overlay controls all act on the same playback.
     */
    @Inject
    lateinit var player : Player

    @Inject
    lateinit var router : Router

    /**
     * Init presenter using moxy library
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Callback for mediator back button
     */
    private var backButtonHandler : BackButtonHandler? = null

    /**
     * Saved medias
     */
    private var mediaList : List<GalleryMediaItem> = emptyList()

    /**
     * Saved media ids
     */
    var ids : List<UUID> = listOf()

    /**
     * Current theme
     */
    lateinit var darkTheme : BaseTheme

    /**
     * Flag for thumbnails visibility
     */
    var isThumbnailsVisible = true

    /**
     * Flag for controls visibility
     */
    var isControlsVisible = true

    /**
     * Binding of fragment
     */
    internal lateinit var binding : FragmentMediaGalleryBinding

    // progress handling

    private var hideAtMs by Delegates.notNull<Long>()
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment;
     * hideAction runs on that thread.
     */
    private val handler = Handler()
    /**
     * Posted by updateHideTime after its timeout and cancelled by it before each repost, so at
     * most one hide is pending.
     */
    private val hideAction = Runnable {
        hideControls()
        hideThumbnails()
    }

    /**
     * Composite disposable to handle
     * all disposables
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Added in onViewCreated and removed in onDestroy; it keeps the play/pause icon, the hide
     * timer and the progress display in step with the player.
     */
    val playerListener : Player.Listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying : Boolean) {
            super.onIsPlayingChanged(isPlaying)
            if (isPlaying) {
                updateHideTime()
                // The loop polls every 200 ms and ends by itself once isPlaying turns false, so
                // each start of playback launches one fresh loop.
                lifecycleScope.launch {
                    while (player.isPlaying) {
                        updateVideoPosition(player.currentPosition)
                        delay(200)
                    }
                }
                binding.exoPlayPause.setImageResource(R.drawable.exo_styled_controls_pause)
            } else {
                // neverHide keeps the controls on screen while paused, because the pending hide is
                // cancelled and not reposted.
                updateHideTime(true)
                binding.exoPlayPause.setImageResource(R.drawable.exo_styled_controls_play)
            }
        }

        // The duration label and the time bar length are filled once a frame has rendered, when
        // the loaded item reports its duration.
        override fun onRenderedFirstFrame() {
            super.onRenderedFirstFrame()
            binding.exoDuration.text = stringForTime(player.contentDuration)
            binding.exoProgress.setDuration(player.contentDuration)
        }
    }

    /**
     * The cast requires the hosting activity to implement BackButtonHandler, or it throws
     * ClassCastException; the listener is registered only while resumed.
     */
    override fun onResume() {
        super.onResume()
        backButtonHandler = (activity as BackButtonHandler).also {
            it.addBackClickListener(this)
        }
    }

    /**
     * Pausing here stops playback whenever the fragment leaves the foreground, and unregisters the
     * back listener added in onResume.
     */
    override fun onPause() {
        player.pause()
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
        super.onPause()
    }

    /**
     * Replaces the list in both adapters without moving the current page, unlike setData. Every
     * item must have a non-null id, or the map throws.
     */
    override fun updateData(mediaList: List<GalleryMediaItem>) {
        this.mediaList = mediaList
        thumbnailAdapter.updateData(mediaList)
        mediaAdapter.updateData(mediaList)
        // ids follows mediaList order, so a thumbnail click can turn an id back into a page index.
        ids = mediaList.map {
            it.id!!
        }

        hideLoading()
    }

    /**
     * View created lifecycle method
     */
    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading view stays up until the presenter delivers data through setData or
        // updateData, which both hide it.
        showLoading()

        /**
         * Init exo player
         */
        player.clearMediaItems()
        // The adapter gets the shared player so its video pages render through it.
        mediaAdapter.player = player
        // Toggles both overlays. Hiding also cancels any pending hide. Showing brings thumbnails
        // back only when there is more than one item, then starts the 2 s hide timer.
        mediaAdapter.onVideoSingleTap = {
            if (this@GalleryFragment.isControlsVisible) {
                hideControls()
                hideThumbnails()
                handler.removeCallbacks(hideAction)
            } else {
                showControls()
                if (mediaList.size > 1) {
                    showThumbnails()
                }
                updateHideTime()
            }
        }

        // Pauses first, so the position passed to the presenter is the one the fullscreen player
        // should resume from.
        mediaAdapter.onVideoDoubleTap = {
            player.pause()
            presenter.fullscreenTapped(
                binding.mediaViewPager.currentItem,
                player.currentPosition
            )
        }
        // Image pages toggle only the thumbnail strip, with the animated hide and show.
        mediaAdapter.onImageSingleTap = {
            if (this@GalleryFragment.isThumbnailsVisible) {
                hideThumbnails(false)
            } else {
                showThumbnails(false)
            }
        }
        mediaAdapter.onPlayerError = this::onPlaybackError

        // setData casts thumbnailsRv.layoutManager to LinearLayoutManager, and that manager is set
        // in configureGallery, so both setup calls run before the media is handed to the
        // presenter.
        configureBottomSheet()
        configureGallery()

        if (arguments != null && requireArguments().containsKey(MEDIA_LIST)) {
            val json = JSON()
            val mediaList =
                json.gson.fromJson(
                    arguments?.getString(MEDIA_LIST, ""),
                    Array<DocumentMedia>::class.java
                ).asList()

            // An explicit index wins. Otherwise the id is looked up: for ids a, b, c and
            // SELECTED_ID b the index is 1. An empty id keeps 0, and an id not in the list gives
            // -1 from indexOfFirst.
            var selectedIndex = 0
            if (requireArguments().containsKey(SELECTED_INDEX)) {
                selectedIndex = requireArguments().getInt(SELECTED_INDEX, 0)
            } else {
                val selectedId = requireArguments().getString(SELECTED_ID, "")
                if (selectedId.isNotEmpty()) {
                    selectedIndex =
                        mediaList.indexOfFirst { it.id == selectedId }
                }
            }

            presenter.setMedia(mediaList, selectedIndex)
        }

        player.addListener(playerListener)

        // Pausing through the button records wasPaused in the adapter, so showControls later keeps
        // this button visible. Playback that has ended is rewound to 0 first, so a tap replays
        // from the start.
        binding.exoPlayPause.setOnClickListener {
            if (player.isPlaying) {
                player.pause()
                mediaAdapter.setWasPaused()
                binding.exoPlayPause.setImageResource(R.drawable.exo_styled_controls_play)
            } else {
                if (player.playbackState == Player.STATE_ENDED) {
                    player.seekTo(0)
                    updateVideoPosition(0)
                }
                // Only cancels the pending hide; once playback starts, onIsPlayingChanged(true)
                // restarts the 2 s timer.
                updateHideTime(true)
                player.play()
                binding.exoPlayPause.setImageResource(R.drawable.exo_styled_controls_pause)
            }
        }

        binding.fullscreen.setOnClickListener {
            player.pause()
            presenter.fullscreenTapped(
                binding.mediaViewPager.currentItem,
                player.currentPosition
            )
        }

        // Scrubbing pauses at the start, seeks on every move and resumes at the stop even when the
        // scrub is canceled. The hide timer stays frozen until the stop.
        binding.exoProgress.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar : TimeBar, position : Long) {
                player.pause()
                updateHideTime(true)
            }

            override fun onScrubMove(timeBar : TimeBar, position : Long) {
                player.seekTo(position)
                updateVideoPosition(position)
                updateHideTime(true)
            }

            override fun onScrubStop(timeBar : TimeBar, position : Long, canceled : Boolean) {
                player.play()
                updateHideTime()
            }

        })
        // darkTheme is assigned here, and onPlaybackError reads it for its colors.
        updateTheme()
    }

    /**
     * Builds a non-cancelable alert with a fixed title. The message is the localized text, or the
     * error code name when there is none. Both are colored with the theme's primary text color,
     * and only OK closes the alert.
     */
    internal fun onPlaybackError(error : PlaybackException) {
        val spannableTitle = SpannableString("Ошибка воспроизведения")
        spannableTitle.setSpan(
            ForegroundColorSpan(darkTheme.textPrimaryColor()),
            0,
            spannableTitle.length,
            0
        )
        val spannableMessage = SpannableString(error.localizedMessage ?: error.errorCodeName)
        spannableMessage.setSpan(
            ForegroundColorSpan(darkTheme.textPrimaryColor()),
            0,
            spannableMessage.length,
            0
        )

        val alertDialog = AlertDialog.Builder(activity)
            .setTitle(spannableTitle)
            .setMessage(spannableMessage)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.cancel()
            }
            .create()

        // Button, title and background colors are applied in the show listener, because getButton
        // returns the button only once the dialog has been shown.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(darkTheme.textPrimaryColor())
            alertDialog.window?.setTitleColor(darkTheme.textPrimaryColor())
            alertDialog.window?.setBackgroundDrawableResource(darkTheme.alertDialogBackgroundDrawable())
        }

        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Drives both the time bar and the position label, so they never disagree.
     */
    internal fun updateVideoPosition(position : Long) {
        binding.exoProgress.setPosition(position)
        binding.exoPosition.text = stringForTime(position)
    }

    /**
     * Function for checking that motion event is inside of a view
     *
     * @param event -> event to check for
     * @param view -> view to check for
     */
    private fun isInsideOfView(event : MotionEvent, view : View) : Boolean {
        // Compares raw screen coordinates with the view's visible rectangle in global coordinates,
        // since both use the same screen space.
        val outRect = Rect()
        view.getGlobalVisibleRect(outRect)
        return outRect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    /**
     * Always cancels the pending hide and posts a new one unless neverHide. For example, a call at
     * uptime 10 000 sets hideAtMs to 12 000 and fades the overlays about 2 s later, while
     * updateHideTime(true) only cancels.
     */
    private fun updateHideTime(
        neverHide : Boolean = false,
        showTimeOutMs : Long = 2000
    ) {
        handler.removeCallbacks(hideAction)
        hideAtMs = SystemClock.uptimeMillis() + showTimeOutMs
        if (!neverHide) {
            handler.postDelayed(hideAction, showTimeOutMs)
        }
    }

    /**
     * forced hides at once, as used when the page switches to an image. Otherwise it fades over
     * duration, then marks the views INVISIBLE. The flag drops right away in both cases.
     */
    fun hideControls(forced : Boolean = false, duration:Long = 500) {
        if (forced) {
            binding.playerControls.alpha = 0.0f
            binding.exoPlayPause.alpha = 0.0f

            binding.playerControls.visibility = View.INVISIBLE
            binding.exoPlayPause.visibility = View.INVISIBLE
        } else {
            // setListener replaces any listener left on this animator, so the end action from an
            // earlier show is dropped.
            binding.playerControls.animate().alpha(0.0f)
                .setDuration(duration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation : Animator) {
                        binding.playerControls.visibility = View.INVISIBLE
                    }
                })

            binding.exoPlayPause.animate().alpha(0.0f)
                .setDuration(duration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation : Animator) {
                        binding.exoPlayPause.visibility = View.INVISIBLE
                    }
                })

        }

        isControlsVisible = false
    }

    /**
     * The play button stays GONE for a video that is not playing and was not paused by the user,
     * such as a newly selected page. isControlsVisible turns true only when the button's fade
     * ends, so in the GONE branch the flag is not set here.
     */
    fun showControls() {
        if (!mediaAdapter.wasPaused() && !player.isPlaying) {
            binding.exoPlayPause.visibility = View.GONE
        } else {
            binding.exoPlayPause.visibility = View.VISIBLE
            binding.exoPlayPause.animate().alpha(1.0f)
                .setDuration(400)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation : Animator) {
                        isControlsVisible = true
                    }
                })

        }

        binding.playerControls.visibility = View.VISIBLE
        // The empty listener replaces the one from hideControls, so a fade-out still finishing
        // does not set the view to INVISIBLE after this fade-in.
        binding.playerControls.animate().alpha(1.0f)
            .setDuration(400)
            .setListener(object : AnimatorListenerAdapter() {

            })
    }

    override fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }

    override fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    /**
     * The URL and start position go in under the keys FullScreenMediaActivity reads back, so
     * playback resumes where the gallery paused.
     */
    override fun openFullscreenMedia(url : String, currentTime : Long) {
        val intent = Intent(context, FullScreenMediaActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("URL_KEY", url)
        intent.putExtra("POSITION_KEY", currentTime)
        startActivity(intent)
    }

    /**
     * Runs only if onCreateView inflated the binding. It clears adapter callbacks that capture
     * this fragment, detaches both adapters and removes the player listener before the fragment
     * goes away.
     */
    override fun onDestroy() {
        if (::binding.isInitialized) {
            thumbnailAdapter.onThumbnailClick = null
            mediaAdapter.onImageSingleTap = null
            mediaAdapter.onVideoDoubleTap = null
            mediaAdapter.onVideoSingleTap = null
            mediaAdapter.onPlayerError = null
            binding.thumbnailsRv.adapter = null
            binding.mediaViewPager.adapter = null
            player.removeListener(playerListener)
            binding.root.removeAllViews()
        }
        super.onDestroy()
    }

    /**
     * Hours appear only when nonzero: 3 725 000 ms gives 3725 s, shown as 1:02:05, and 65 000 ms
     * gives 01:05.
     */
    private fun stringForTime(timeMs : Long) : String {
        val mFormatBuilder = StringBuilder()
        val mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
        val totalSeconds = timeMs / 1000

        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600

        // A new builder is made on every call, so this reset acts on an empty buffer.
        mFormatBuilder.setLength(0)
        return if (hours > 0) {
            mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            mFormatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    /** The screen under the gallery (the document or the previews sheet) pops its NavigationStack entry and closes it. */
    override fun onBackClick() : Boolean {
        // Reports every back press as handled without acting here.
        return true
    }

    /**
     * Function that updates view and colors according to current theme
     */
    private fun updateTheme() {

        // The dark theme is used whatever the system setting.
        darkTheme = DarkTheme(requireContext())

        binding.exoDuration.setTextColor(darkTheme.textPrimaryColor())
        binding.timeDelimiter.setTextColor(darkTheme.textPrimaryColor())
        binding.exoPosition.setTextColor(darkTheme.textPrimaryColor())

        binding.exoPlayPause.imageTintList = ColorStateList.valueOf(darkTheme.textPrimaryColor())
        // The inner container uses a fixed color string rather than a theme color.
        binding.innerContainer.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#E7333333"))

        binding.line.background.setColorFilter(darkTheme.dialogPullLineColor(), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Stretches the dialog's sheet container to its parent's full height.
     */
    private fun setupFullHeight(bottomSheet : View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Performs the initial load: it fills both adapters and ids, sizes the pager's preloading and
     * jumps to the selected page without animation.
     */
    override fun setData(mediaList : List<GalleryMediaItem>, selectedPosition : Int) {
        this.mediaList = mediaList
        thumbnailAdapter.setData(mediaList)
        ids = mediaList.map { it.id!! }
        mediaAdapter.setData(mediaList, selectedPosition)

        val mediaViewPager = binding.mediaViewPager
        // The preload limit is capped at 3: two items give 2, ten items give 3.
        mediaViewPager.offscreenPageLimit = if (mediaList.size < 3) mediaList.size else 3
        mediaViewPager.setPageTransformer(SliderTransformer(mediaViewPager.offscreenPageLimit))

        binding.mediaViewPager.setCurrentItem(selectedPosition, false)

        hideLoading()


        // With one item, the strip has nothing to navigate, so it is removed from layout.
        if (mediaList.size <= 1) {
            binding.thumbnailsRv.visibility = View.GONE
        }
        // The centering scroll runs 100 ms later on the main thread, after the strip has had a
        // layout pass, so scrollThumbnailToPosition can more often find the laid-out thumbnail and
        // center it instead of only jumping to it.
        compositeDisposable.add(
            Completable.timer(100, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    scrollThumbnailToPosition(
                        binding.thumbnailsRv.layoutManager as LinearLayoutManager,
                        thumbnailAdapter.selectedPosition
                    )
                }
        )
        /**
         * Make player controls visible if the selected item is a video
         */
        if (mediaList[selectedPosition] is GalleryVideoItem) {
            // Only the bar is shown; the play button stays as showControls and the page callback
            // leave it.
            binding.playerControls.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater : LayoutInflater,
        container : ViewGroup?,
        savedInstanceState : Bundle?
    ) : View {
        // The binding is created here; onDestroy relies on it being initialized before it tears
        // views down.
        binding = FragmentMediaGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState : Bundle?) : Dialog {
        // Uses the fragment's theme. On show, it finds Material's bottom sheet container,
        // stretches it to full height and expands it, so the gallery opens fully rather than at a
        // peek.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                setupFullHeight(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * Unlike hideThumbnails, the unforced path makes the strip VISIBLE before fading it in, so the
     * animation can be seen.
     */
    fun showThumbnails(forced : Boolean = false) {
        if (forced) {
            binding.thumbnailsRv.alpha = 1f
            binding.thumbnailsRv.visibility = View.VISIBLE
        } else {
            binding.thumbnailsRv.visibility = View.VISIBLE
            binding.thumbnailsRv.animate().alpha(1.0f)
                .setDuration(500)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation : Animator) {

                    }
                })
        }
        isThumbnailsVisible = true
    }

    /**
     * Thumbnails go GONE, while controls go INVISIBLE. The flag drops at once, even while the fade
     * is running.
     */
    fun hideThumbnails(forced : Boolean = false) {
        if (forced) {
            binding.thumbnailsRv.alpha = 0f
            binding.thumbnailsRv.visibility = View.GONE
        } else {
            binding.thumbnailsRv.animate().alpha(0.0f)
                .setDuration(500)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation : Animator) {
                        binding.thumbnailsRv.visibility = View.GONE
                    }
                })
        }
        isThumbnailsVisible = false
    }

    /**
     * Function for setting up [androidx.recyclerview.widget.RecyclerView] for photos
     * and [androidx.viewpager2.widget.ViewPager2] for photo gallery
     */
    private fun configureGallery() {

        val ctx = requireContext()

        val thumbnailsLayoutManager =
            LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)

        binding.thumbnailsRv.layoutManager = thumbnailsLayoutManager

        binding.thumbnailsRv.adapter = thumbnailAdapter
        // Centering and spacing decorations are added once here; setData only refills the adapter.
        binding.thumbnailsRv.addItemDecoration(
            CenterItemDecoration(
                ctx,
                120
            )
        )
        binding.thumbnailsRv.addItemDecoration(HorizontalMarginItemDecoration(8.px))

        /**
         * Setup gallery adapter
         */
        val mediaViewPager = binding.mediaViewPager
        mediaViewPager.adapter = mediaAdapter
        // This starting limit is later narrowed to the list size in setData.
        mediaViewPager.offscreenPageLimit = 3
        // The hardware layer lets the pager's page transforms animate as a cached bitmap.
        mediaViewPager.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        binding.mediaViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Stops the outgoing video and hides its play button before the adapters move the
            // selection, then syncs the strip. Video pages reset position and duration to zero and
            // keep visible controls frozen. Image pages hide the controls at once.
            override fun onPageSelected(position : Int) {
                super.onPageSelected(position)
                /**
                 * Pause player
                 */
                mediaAdapter.setWasPaused(false)
                binding.exoPlayPause.visibility = View.GONE
                player.pause()

                mediaAdapter.setItemSelected(position)
                thumbnailAdapter.setItemSelected(position)

                scrollThumbnailToPosition(thumbnailsLayoutManager, position)

                if (mediaList[position] is GalleryVideoItem) {
                    updateVideoPosition(0)
                    binding.exoDuration.text = stringForTime(0)
                    if (isControlsVisible) {
                        updateHideTime(true)
                    }
                } else {
                    hideControls(true)
                }

            }
        })

        // Thumbnail ids map to pages through ids, which has the same order as the pager items.
        thumbnailAdapter.onThumbnailClick = {
            binding.mediaViewPager.setCurrentItem(
                ids.indexOf(it)
            )
        }

        mediaViewPager.disableNestedScrolling()

    }

    /**
     * Scroll thumbnail to position function
     *
     * @param layoutManager -> layout manager to set scroll
     * @param position -> position
     */
    private fun scrollThumbnailToPosition(
        layoutManager : LinearLayoutManager,
        position : Int
    ) {
        // Scrolls so the thumbnail's center meets the strip's center. With a width of 1000, a left
        // edge at 700 and a thumbnail width of 120, it scrolls 700 - 500 + 60 = 260 px right. An
        // item not yet laid out is only jumped to, without centering.
        val recyclerCenter = layoutManager.width / 2
        val view = layoutManager.findViewByPosition(position)
        if (view != null) {
            val distanceToGo = layoutManager.getDecoratedLeft(view) - recyclerCenter + view.width / 2
            binding.thumbnailsRv.smoothScrollBy(distanceToGo, 0)
        } else {
            binding.thumbnailsRv.scrollToPosition(position)
        }
    }

    /**
     * Function which is responsible for configuring bottom sheet
     */
    private fun configureBottomSheet() {
        // swipeContainer is itself a bottom sheet inside the dialog. Its peek height is the full
        // display height, so it starts fully open, and dragging it down closes the gallery.
        // display!! needs the fragment to be attached to an activity.
        var opened = false
        val behavior = BottomSheetBehavior.from(binding.swipeContainer)

        val display : Display? = (this.activity)?.let {
            val windowManager : WindowManager? = it.windowManager
            windowManager?.defaultDisplay
        }


        behavior.peekHeight = display!!.height
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet : View, newState : Int) {
                // The first move away from expanded sets the dim background to 192 once, guarded
                // by opened.
                if (newState != BottomSheetBehavior.STATE_EXPANDED && !opened) {
                    opened = true
                    binding.root.background.alpha = 192
                }
            }

            // An offset of -1 means fully hidden, so playback is torn down and the screen leaves.
            // Otherwise the dim follows the drag: 0 gives 192 and -0.5 gives 96.
            override fun onSlide(bottomSheet : View, slideOffset : Float) {
                if (slideOffset == -1f) {
                    opened = false
                    player.pause()
                    player.clearMediaItems()
                    // The NavigationStack entry is popped before router.exit removes this screen.
                    NavigationStack.popDestination()
                    router.exit()
                } else {
                    binding.root.background.alpha =
                        (192 * (slideOffset + 1)).toInt()
                }
            }
        })
    }

    /**
     * Companion object
     */
    companion object {
        /**
         * Save key
         */
        const val MEDIA_LIST = "MEDIA_LIST"
        /**
         * SELECTED_INDEX takes precedence over SELECTED_ID when both are present, as decided in
         * onViewCreated.
         */
        const val SELECTED_ID = "SELECTED_ID"
        const val SELECTED_INDEX = "SELECTED_INDEX"

        /**
         * Fun getNewInstance
         *
         * To be called to create new instance of fragment
         *
         * @param mediaList -> list of medias to open
         * @param selectedPosition -> position of selected element
         */
        fun getNewInstance(
            mediaList : List<DocumentMedia>,
            selectedPosition : Int
        ) : GalleryFragment {
            // The list is stored as Gson JSON, and onViewCreated decodes it back into a
            // DocumentMedia array.
            val json = JSON()
            return GalleryFragment().apply {
                arguments = Bundle().apply {
                    putString(MEDIA_LIST, json.gson.toJson(mediaList))
                    putInt(SELECTED_INDEX, selectedPosition)
                }
            }
        }

        /**
         * The page is chosen later by matching selectedId against each DocumentMedia id. An empty
         * id opens the first item.
         */
        fun getNewInstance(mediaList : List<DocumentMedia>, selectedId : String) : GalleryFragment {
            val json = JSON()
            return GalleryFragment().apply {
                arguments = Bundle().apply {
                    putString(MEDIA_LIST, json.gson.toJson(mediaList))
                    putString(SELECTED_ID, selectedId)
                }
            }
        }
    }
}
