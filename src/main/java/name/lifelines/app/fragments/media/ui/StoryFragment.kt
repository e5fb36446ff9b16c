/*
 * Shows one story page: a video player with the story's logo, source, date, description, tags, top
 * reaction counts, bookmark and a reaction popup. User actions go to the Moxy presenter, which
 * answers through the view methods setStory, configureReactions, configureTags, updateBookmark,
 * updateReaction and the others overridden here. onResume attaches the shared player and themes
 * the controls. onResumeFragment and onPauseFragment, from FragmentLifecycle, start playback on
 * this page's texture view and stop it. updateReaction, showReactionsDropdown and onPauseFragment
 * share the reaction overlay state held in disposable and reactionAnimator, so each cancels what
 * the others started.
 */
package name.lifelines.app.fragments.media.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GestureDetectorCompat
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import androidx.media3.ui.TimeBar

import com.airbnb.lottie.LottieDrawable
import com.github.terrakok.cicerone.Router
import com.google.android.flexbox.FlexboxLayout
import com.dornetia.app.JSON
import com.squareup.otto.Bus
import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

import moxy.ktx.moxyPresenter

import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.BaseFragment
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FeedReactionItemBinding
import name.lifelines.app.databinding.FragmentMediaVideoBinding
import name.lifelines.app.databinding.PopupReactionHorizontalBinding
import name.lifelines.app.domain.data.Reaction
import name.lifelines.app.domain.data.StoryItem
import name.lifelines.app.domain.data.StoryTag
import name.lifelines.app.extensions.navigateTo
import name.lifelines.app.extensions.px
import name.lifelines.app.extensions.feedDetailsFormat
import name.lifelines.app.fragments.media.FragmentLifecycle
import name.lifelines.app.fragments.media.activity.FullScreenMediaActivity
import name.lifelines.app.fragments.media.presenter.StoryPresenter
import name.lifelines.app.fragments.media.view.StoryFragmentView
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.utils.StrokeCircleTransform
import name.lifelines.app.utils.ThemeManager

/**
 * The player belongs to the stories screen that holds this page and is never released here. This
 * page only attaches its texture view on resume and clears the surface on pause. The story arrives
 * as JSON in the arguments.
 */
@AndroidEntryPoint(BaseFragment::class)
class StoryFragment : Hilt_StoryFragment(), StoryFragmentView, FragmentLifecycle {

    /**
     * Taken from the stories screen when the page first plays, so a page that Android makes again
     * with its screen plays on that screen's new player.
     */
    val mediaPlayer: ExoPlayer by lazy { (requireParentFragment() as StoriesFragment).exoPlayer }

    /**
     * Holds the current theme, the shared isMuted flag and the saved volume. toggleSound and
     * onResume both read and write the flag and the volume.
     */
    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var presenterProvider: Provider<StoryPresenter>

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var bus: Bus

    /**
     * Built from the injected provider by moxyPresenter. Every tap on this page ends in a call to
     * it.
     */
    private val presenter: StoryPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * The pending four-second timer that fades out the reaction overlay. It is disposed before a
     * new timer starts, when the popup opens with a selection while it is set, and in
     * onPauseFragment. It is never reset to null.
     */
    var disposable: Disposable? = null
    /**
     * Only the latest popup is kept. Each showReactionsDropdown call replaces it, and
     * onPauseFragment dismisses it.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Starts true and is flipped by each tap on collapseContainer. updateTheme reads it to decide
     * whether the title gradient belongs on the description.
     */
    private var isDescriptionCollapsed = true
    /**
     * Non-null after the first initPlayer. Because initPlayer runs on every onResume, this check
     * keeps later calls from adding a second listener to the time bar.
     */
    private var scrubListener: TimeBar.OnScrubListener? = null
    /**
     * Set in onCreateView and read by both vibration paths.
     */
    private var vibrator: Vibrator? = null

    /**
     * Every lateinit view below is looked up in onViewCreated, most of them inside playerView's
     * layout. Any method that touches one must run after that.
     */
    private lateinit var playerView: PlayerView
    private lateinit var binding: FragmentMediaVideoBinding
    private lateinit var bookmarkContainer: FrameLayout
    private lateinit var titleContainer: FrameLayout
    private lateinit var btnMore: AppCompatImageButton
    private lateinit var collapseContainer: FrameLayout
    private lateinit var loadingViewContainer: FrameLayout
    private lateinit var mediaContainer: FrameLayout
    private lateinit var mediaControlsContainer: PlayerControlView
    private lateinit var prevButton: ImageButton
    private lateinit var playPauseButton: ImageButton
    private lateinit var nextButton: ImageButton
    private lateinit var exoFullScreenBtn: AppCompatImageButton
    private lateinit var currentVideoPositionTextView: TextView
    private lateinit var durationTextView: TextView
    private lateinit var delimiterTextView: TextView
    private lateinit var favoriteBtn: ImageView
    private lateinit var logoImageView: ImageView
    private lateinit var expandCollapseButton: ImageView
    private lateinit var customControls: LinearLayout
    private lateinit var reactionsLayout: FlexboxLayout
    private lateinit var sourceTextView: TextView
    private lateinit var titleTextView: TextView
    private lateinit var storyTimeTextView: TextView
    /**
     * Both animators are built in initAnimators, which runs at the end of onViewCreated.
     */
    private lateinit var collapseAnimator: ObjectAnimator
    private lateinit var expandAnimator: ObjectAnimator
    private lateinit var exoProgress: DefaultTimeBar
    /**
     * First read in onViewCreated and refreshed by updateTheme. Popup backgrounds, tag colors and
     * the bookmark icon take their colors from it.
     */
    private lateinit var currentTheme: BaseTheme
    /**
     * The fade-to-transparent animation started by the reaction timer. It is cancelled whenever a
     * new reaction starts, the popup reopens, or the page pauses.
     */
    var reactionAnimator: ViewPropertyAnimator? = null
    /**
     * A predefined effect id, used only on Android Q and later, where
     * VibrationEffect.createPredefined exists.
     */
    private var vibrationEffect: Int = VibrationEffect.EFFECT_CLICK
    private lateinit var tagsView: FlexboxLayout

    /**
     * Double taps on the player view go to the presenter. The method returns the base class
     * result, which is false for SimpleOnGestureListener.
     */
    private var gestureDetector: GestureDetector.SimpleOnGestureListener =
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                presenter.videoScreenDoubleTap()
                return super.onDoubleTap(e)
            }
        }

    /**
     * Both animators drive TextView's maxLines through its setter. Expanding allows up to 10 lines
     * and collapsing returns to 2. Each animator swaps the chevron icon when it starts. Collapsing
     * restores the title gradient only when it ends, while expanding removes the gradient at its
     * start.
     */
    private fun initAnimators() {
        // Given a single value, ObjectAnimator reads the start value from the current maxLines, so
        // a tap midway runs from wherever the text is to the target.
        expandAnimator = ObjectAnimator.ofInt(titleTextView, "maxLines", 10)
        collapseAnimator = ObjectAnimator.ofInt(titleTextView, "maxLines", 2).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}

                // The gradient returns only after the text is back to two lines, so it never
                // covers lines that are still shrinking.
                override fun onAnimationEnd(p0: Animator) {
                    titleContainer.foreground = AppCompatResources.getDrawable(
                        requireContext(),
                        currentTheme.mediaControlsTitleGradient()
                    )
                }

                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    expandCollapseButton.setImageResource(R.drawable.ic_chevron_down)
                }

                override fun onAnimationEnd(p0: Animator) {}
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })
        }

        expandAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                // The gradient is dropped before the text grows, so the expanded lines are not
                // faded.
                titleContainer.foreground = null
                expandCollapseButton.setImageResource(R.drawable.ic_chevron_up)
            }

            override fun onAnimationEnd(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })
    }

    /**
     * Fills the header and description from the story. The description's length decides whether
     * the expand control and the gradient are shown.
     */
    override fun setStory(storyItem: StoryItem) {
        // The logo is fitted to the view, center-cropped, then passed through
        // StrokeCircleTransform before Picasso draws it. The call requires source to be non-null.
        picasso.load("https://cdn.example/files/${storyItem.source!!.logoUrl}")
            .fit().centerCrop()
            .transform(StrokeCircleTransform(Color.parseColor("#E6E6E6"), 1f))
            .into(logoImageView)

        sourceTextView.text = storyItem.source?.name ?: ""
        titleTextView.text = storyItem.content ?: ""
        // The threshold counts characters, not lines. A 60-character description hides the expand
        // control and drops the gradient. A 120-character one shows the control, and the gradient
        // stays as updateTheme left it.
        if (titleTextView.text.length <= 80) {
            titleContainer.foreground = null
            collapseContainer.visibility = View.GONE
        } else {
            collapseContainer.visibility = View.VISIBLE
        }
        // createdAt must be non-null. Only its date part reaches feedDetailsFormat, so the time of
        // day is not shown.
        storyTimeTextView.text = storyItem.createdAt!!.toLocalDate().feedDetailsFormat()
    }

    override fun onCreateView(
        @NonNull inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Fetched here, before the view exists, so the reaction handlers can vibrate at any later
        // point.
        vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // The binding is inflated without attaching it to the container; the fragment manager adds
        // the returned root itself.
        binding = FragmentMediaVideoBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * The loading container is only ever hidden here; nothing in this class shows it again.
     */
    override fun hideLoadingView() {
        loadingViewContainer.visibility = View.GONE
    }

    /**
     * Runs on every onResume. It points playerView at the shared player, turns off controller
     * animations and forces the controls into view. The volume button is shown only on that same
     * path, when the controller was not already fully visible. It then rebinds the fullscreen
     * button, applies the theme and sets the collapse tap handler. setOnClickListener replaces the
     * previous handler, so repeated calls do not stack handlers.
     */
    private fun initPlayer() {
        playerView.player = mediaPlayer
        mediaControlsContainer.setAnimationEnabled(false)
        if (!playerView.isControllerFullyVisible) {
            playerView.showController()
            binding.volume.visibility = View.VISIBLE
        }
        initFullScreenButton()
        updateTheme()

        collapseContainer.setOnClickListener {
            // The flag records the state after the tap: the first tap on a collapsed description
            // expands it and stores false.
            isDescriptionCollapsed = if (isDescriptionCollapsed) {
                expandDescription()
                false
            } else {
                collapseDescription()
                true
            }
        }

        // in video timeline
        if (scrubListener == null) {
            scrubListener = object : TimeBar.OnScrubListener {
                // The position label gets a highlight background while the thumb is dragged.
                override fun onScrubMove(timeBar: TimeBar, position: Long) {
                    currentVideoPositionTextView.setBackgroundResource(R.drawable.bg_rewind_timer)
                }

                override fun onScrubStart(timeBar: TimeBar, position: Long) {}

                override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                    // Resource 0 removes the background, so the label goes back to plain text when
                    // scrubbing stops or is cancelled.
                    currentVideoPositionTextView.setBackgroundResource(0)
                }

            }.also { exoProgress.addListener(it) }
        }
    }

    /**
     * Inside apply, volume and isMuted are themeManager's properties, while mediaPlayer.volume is
     * the player's own. Muting saves the player's volume, then sets the player to zero. Unmuting
     * restores the saved value. For example, muting at 0.6 stores 0.6, and unmuting sets 0.6
     * again. A stored 0 is replaced by 1, so unmuting always produces sound.
     */
    private fun toggleSound() {
        if (themeManager.isMuted) {
            themeManager.apply {
                mediaPlayer.volume = if (volume == 0f) {
                    1f
                } else {
                    volume
                }
                binding.volume.setImageResource(R.drawable.volume_up)
                isMuted = false
            }
        } else {
            themeManager.apply {
                volume = mediaPlayer.volume
                mediaPlayer.volume = 0f
                binding.volume.setImageResource(R.drawable.volume_off)
                isMuted = true
            }
        }
    }

    /**
     * With a reaction, fades the overlay in over 2.7 s and plays the reaction's Lottie file in an
     * endless loop from its frame. When that playback starts, the fade-out timer is started. With
     * null, starts a 400 ms fade-out and then hides the overlay right away.
     */
    override fun updateReaction(reaction: Reaction?) {
        if (reaction != null) {
            AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in_stories)
                .also {
                    it.duration = 2700
                }.apply {
                    // The cast selects View.setAnimation, which clears any pending view animation.
                    // A bare null would be ambiguous with the Lottie asset-name overload, and the
                    // same applies to every such call below.
                    binding.emotion.setAnimation(null as Animation?)
                    binding.emotion.visibility = View.VISIBLE
                    binding.emotion.startAnimation(this)
                }
            binding.emotion.apply {
                setAnimation(reaction.fileName)
                setFrame(reaction.frame)
                repeatCount = LottieDrawable.INFINITE
                setMinFrame(0)
                setMaxProgress(1f)
                // Removing old listeners keeps repeated calls from stacking several timers on one
                // playback.
                removeAllAnimatorListeners()
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        // Any earlier timer or fade is cancelled first, so only the newest
                        // reaction's four-second countdown can hide the overlay.
                        disposable?.dispose()
                        reactionAnimator?.cancel()
                        // The timer waits on the io scheduler and delivers on the main thread,
                        // because the fade touches views.
                        disposable = Completable
                            .timer(4, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {
                                    reactionAnimator = binding.emotion.animate()
                                        .alpha(0f)
                                        .setDuration(300)
                                        .setInterpolator(AccelerateInterpolator())
                                        .withEndAction { binding.emotion.visibility = View.GONE }

                                    reactionAnimator?.start()
                                },
                                {
                                    // If the timer fails, the overlay is hidden at once instead of
                                    // fading out.
                                    binding.emotion.visibility = View.GONE
                                })
                    }

                    override fun onAnimationEnd(p0: Animator) {}
                    override fun onAnimationCancel(p0: Animator) {}
                    override fun onAnimationRepeat(p0: Animator) {}
                })

                playAnimation()
            }
        } else {
            AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out_stories)
                .also { it.duration = 400 }.apply {
                    binding.emotion.visibility = View.VISIBLE
                    binding.emotion.startAnimation(this)
                }
            binding.emotion.setAnimation(null as Animation?)
            binding.emotion.visibility = View.GONE
        }
    }

    /**
     * Cancels any running vibration, then plays the predefined click on Q and later or a 40 ms
     * pulse on older versions. The popup's handlers call this only on Q and later and vibrate 60
     * ms directly otherwise.
     */
    fun startReactionChosenVibrationEffect() {
        vibrator?.let {
            it.cancel()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                it.vibrate(VibrationEffect.createPredefined(vibrationEffect))
            } else {
                it.vibrate(40L)

            }
        }
    }

    /**
     * Shows the seven-reaction popup, highlights the chosen reaction if there is one and wires
     * each button to the presenter. Any dismissal, including one caused by choosing a reaction,
     * fades out and hides the overlay. Because each handler dismisses before calling
     * presenter.updateReaction, the old overlay is gone before a new one can be shown.
     */
    override fun showReactionsDropdown(selectedReaction: Int?) {
        val reactionsViewBinding: PopupReactionHorizontalBinding =
            PopupReactionHorizontalBinding.inflate(layoutInflater)

        // The last argument makes the popup focusable.
        popupWindow = PopupWindow(
            reactionsViewBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        popupWindow!!.setOnDismissListener {
            AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out_stories)
                .also { it.duration = 400 }.apply {
                    binding.emotion.startAnimation(this)
                }
            binding.emotion.visibility = View.GONE
            binding.emotion.setAnimation(null as Animation?)
        }

        reactionsViewBinding.apply {
            container.setBackgroundResource(currentTheme.alertDialogBackgroundDrawable())
            val location = IntArray(2)
            container.getLocationOnScreen(location)
            // The content is measured without size limits, so its measuredHeight is known before
            // the window is shown.
            root.measure(
                View.MeasureSpec.makeMeasureSpec(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                ),
                View.MeasureSpec.makeMeasureSpec(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
            )

            // The popup is centered horizontally and moved down by half of its own measured
            // height. For example, content measuring 120 px is placed 60 px lower.
            popupWindow?.showAtLocation(
                binding.reactionsPopup,
                Gravity.CENTER_HORIZONTAL,
                0,
                root.measuredHeight / 2
            )
            // When disposable holds a timer, that timer is disposed and any fade is cancelled with
            // alpha back to 1, so the overlay stays fully visible while the popup is open. Only
            // when no timer was ever stored, and the id is known, does the reaction replay with a
            // 400 ms fade-in. In that case no timer listener is added, so the overlay loops until
            // the popup's dismiss listener hides it.
            selectedReaction?.let { id ->
                val reaction = Reaction.getReactionById(id)

                if (disposable != null) {
                    disposable!!.dispose()
                    reactionAnimator?.cancel()
                    binding.emotion.alpha = 1f
                } else if (reaction != null) {
                    AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in_stories)
                        .also { it.duration = 400 }.apply {
                            binding.emotion.setAnimation(null as Animation?)
                            binding.emotion.visibility = View.VISIBLE
                            binding.emotion.startAnimation(this)
                        }

                    binding.emotion.apply {
                        setAnimation(reaction.fileName)
                        setFrame(reaction.frame)
                        repeatCount = LottieDrawable.INFINITE
                        setMinFrame(0)
                        setMaxProgress(1f)
                        removeAllAnimatorListeners()
                        playAnimation()
                    }
                }
                binding.emotion.visibility = View.VISIBLE
                // Ids 0 to 6 are the same ones the click handlers below pass to getReactionById.
                // Any other id highlights nothing. Each parent must be a RelativeLayout, or the
                // cast throws.
                when (id) {
                    0 -> {
                        likeReaction.parent.apply {
                            (this as RelativeLayout).setBackgroundResource(R.drawable.bg_alert_dialog_light)
                            backgroundTintList =
                                ColorStateList.valueOf(currentTheme.baseBackgroundColor())
                        }
                    }

                    1 -> {
                        laughingTearsReaction.parent.apply {
                            (this as RelativeLayout).setBackgroundResource(R.drawable.bg_alert_dialog_light)
                            backgroundTintList =
                                ColorStateList.valueOf(currentTheme.baseBackgroundColor())
                        }
                    }

                    2 -> {
                        cussingReaction.parent.apply {
                            (this as RelativeLayout).setBackgroundResource(R.drawable.bg_alert_dialog_light)
                            backgroundTintList =
                                ColorStateList.valueOf(currentTheme.baseBackgroundColor())
                        }
                    }

                    3 -> {
                        heartEyesReaction.parent.apply {
                            (this as RelativeLayout).setBackgroundResource(R.drawable.bg_alert_dialog_light)
                            backgroundTintList =
                                ColorStateList.valueOf(currentTheme.baseBackgroundColor())
                        }
                    }

                    4 -> {
                        sadTearReaction.parent.apply {
                            (this as RelativeLayout).setBackgroundResource(R.drawable.bg_alert_dialog_light)
                            backgroundTintList =
                                ColorStateList.valueOf(currentTheme.baseBackgroundColor())
                        }
                    }

                    5 -> {
                        shockedReaction.parent.apply {
                            (this as RelativeLayout).setBackgroundResource(R.drawable.bg_alert_dialog_light)
                            backgroundTintList =
                                ColorStateList.valueOf(currentTheme.baseBackgroundColor())
                        }
                    }

                    6 -> {
                        thumbsDownReaction.parent.apply {
                            (this as RelativeLayout).setBackgroundResource(R.drawable.bg_alert_dialog_light)
                            backgroundTintList =
                                ColorStateList.valueOf(currentTheme.baseBackgroundColor())
                        }
                    }
                }
            }

            // Each handler dismisses the popup first, which runs the dismiss listener above. It
            // then sends the reaction with its fixed id. The !! requires getReactionById to know
            // every id from 0 to 6.
            cussingReaction.setOnClickListener {
                popupWindow?.dismiss()
                presenter.updateReaction(Reaction.getReactionById(2)!!)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startReactionChosenVibrationEffect()
                } else {
                    vibrator?.vibrate(60L)
                }
            }

            shockedReaction.setOnClickListener {
                popupWindow?.dismiss()
                presenter.updateReaction(Reaction.getReactionById(5)!!)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startReactionChosenVibrationEffect()
                } else {
                    vibrator?.vibrate(60L)
                }
            }

            thumbsDownReaction.setOnClickListener {
                popupWindow?.dismiss()
                presenter.updateReaction(Reaction.getReactionById(6)!!)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startReactionChosenVibrationEffect()
                } else {
                    vibrator?.vibrate(60L)
                }
            }

            likeReaction.setOnClickListener {
                popupWindow?.dismiss()
                presenter.updateReaction(Reaction.getReactionById(0)!!)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startReactionChosenVibrationEffect()
                } else {
                    vibrator?.vibrate(60L)
                }
            }

            sadTearReaction.setOnClickListener {
                popupWindow?.dismiss()
                presenter.updateReaction(Reaction.getReactionById(4)!!)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startReactionChosenVibrationEffect()
                } else {
                    vibrator?.vibrate(60L)
                }
            }

            heartEyesReaction.setOnClickListener {
                popupWindow?.dismiss()
                presenter.updateReaction(Reaction.getReactionById(3)!!)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startReactionChosenVibrationEffect()
                } else {
                    vibrator?.vibrate(60L)
                }
            }

            laughingTearsReaction.setOnClickListener {
                popupWindow?.dismiss()
                presenter.updateReaction(Reaction.getReactionById(1)!!)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startReactionChosenVibrationEffect()
                } else {
                    vibrator?.vibrate(60L)
                }
            }

        }
    }

    /**
     * Shows the counts of at most three reactions, highest first. Reactions with a count of zero
     * are dropped. For example, counts 5, 0, 2, 9, 1 become 9, 5, 2. Ascending sortedBy is stable
     * and asReversed flips it, so equal counts come out in reverse input order. An empty or
     * all-zero list gives subList(0, 0), which leaves the row empty.
     */
    override fun configureReactions(reactions: List<Reaction>) {
        val filteredReactions = reactions.filter { it.count > 0 }
        val sortedDescReactions = filteredReactions.sortedBy { it.count }.asReversed().subList(fromIndex = 0, toIndex = minOf(3, filteredReactions.size))

        reactionsLayout.removeAllViews()
        sortedDescReactions.forEach {
            // Each item is inflated without a parent and gets the layout's default params when it
            // is added.
            val item = FeedReactionItemBinding.inflate(LayoutInflater.from(context))
            item.icon.setAnimation(it.fileName)
            item.text.text = it.count.toString()
            item.icon.setFrame(it.frame)
            reactionsLayout.addView(item.root)
        }
    }

    /**
     * Re-enables the bookmark container, which its tap handler disabled, so a second tap cannot be
     * sent before the presenter answers.
     */
    override fun updateBookmark(isFavorite: Boolean) {
        if (isFavorite) {
            favoriteBtn.setImageResource(R.drawable.ic_bookmark_filled)
        } else {
            favoriteBtn.setImageResource(currentTheme.iconNavBookmarkDrawable())
        }
        bookmarkContainer.isEnabled = true
    }

    override fun onViewCreated(@NonNull view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The story's bookmark and tags are replayed to this view as it attaches, before onResume.
        currentTheme = themeManager.currentTheme
        val gson = JSON().gson

        // The JSON was written by getNewInstance under STORY_ITEM_KEY with the same JSON().gson.
        // If the key is missing, nothing is passed to the presenter.
        arguments?.let {
            it.getString(STORY_ITEM_KEY)?.let { string ->
                val storyItem = gson.fromJson(string, StoryItem::class.java)
                presenter.setStory(storyItem)
            }
        }

        playerView = binding.videoView
        mediaContainer = binding.videoContainer
        logoImageView = playerView.findViewById(R.id.item_logo)
        currentVideoPositionTextView = playerView.findViewById(R.id.exo_position)
        durationTextView = playerView.findViewById(R.id.exo_duration)
        delimiterTextView = playerView.findViewById(R.id.time_delimiter)
        mediaControlsContainer = playerView.findViewById(R.id.exo_controller)
        prevButton = playerView.findViewById(R.id.exo_prev)
        playPauseButton = playerView.findViewById(R.id.exo_play_pause)
        nextButton = playerView.findViewById(R.id.exo_next)
        exoFullScreenBtn = playerView.findViewById(R.id.exo_fullscreen_exit)
        exoProgress = playerView.findViewById(R.id.exo_progress)
        customControls = playerView.findViewById(R.id.custom_controls)
        reactionsLayout = playerView.findViewById(R.id.reactions)
        bookmarkContainer = playerView.findViewById(R.id.bookmark_container)
        favoriteBtn = playerView.findViewById(R.id.bookmark)
        sourceTextView = playerView.findViewById(R.id.item_name)
        storyTimeTextView = playerView.findViewById(R.id.item_time)
        titleTextView = playerView.findViewById(R.id.title)
        titleContainer = playerView.findViewById(R.id.title_container)
        expandCollapseButton = playerView.findViewById(R.id.expand_collapse)
        tagsView = playerView.findViewById(R.id.tags_view)
        btnMore = playerView.findViewById(R.id.item_btn_more)

        // This lookup searches the whole fragment layout, not only the player view.
        collapseContainer = binding.root.findViewById(R.id.expand_collapse_container)

        // Move the player controls out of the player view into the fragment's own container
        (mediaControlsContainer.parent as? ViewGroup)?.removeView(mediaControlsContainer)
        binding.controls.addView(mediaControlsContainer)

        // Touches on the player view go only to the double-tap detector, and the listener returns
        // the detector's result.
        val detector = GestureDetectorCompat(requireContext(), gestureDetector)
        playerView.setOnTouchListener { _, motionEvent: MotionEvent ->
            detector.onTouchEvent(motionEvent)
        }

        prevButton.setOnClickListener {
            presenter.prevTrack()
        }

        nextButton.setOnClickListener {
            presenter.nextTrack()
        }

        // Disabled until updateBookmark runs, so quick repeated taps send only one request.
        bookmarkContainer.setOnClickListener {
            bookmarkContainer.isEnabled = false
            presenter.updateBookmark()
        }

        binding.volume.setOnClickListener {
            toggleSound()
        }

        btnMore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                presenter.moreButtonTapped()
            }
        })

        // This must come after the lookups above, because the animators and their listeners use
        // titleTextView, titleContainer and expandCollapseButton.
        initAnimators()
    }

    /**
     * Records the more-menu screen on NavigationStack and opens it without clearing the container,
     * so this page stays underneath. Playback pauses by dropping playWhenReady.
     */
    override fun showMoreMenu(storyItem: StoryItem) {
        val screen = Screens.MediaMoreDialog(storyItem)
        NavigationStack.addDestination(screen)
        router.navigateTo(screen, clearContainer = false)
        mediaPlayer.playWhenReady = false
        mediaPlayer.playbackState
    }

    /**
     * Runs from onResume; currentTheme is first set in onViewCreated. The gradient is redrawn only
     * while the description is collapsed, matching the animators.
     */
    override fun updateTheme() {
        currentTheme = themeManager.currentTheme
        customControls.setBackgroundResource(currentTheme.mediaControlsBackground())
        if (isDescriptionCollapsed) {
            titleContainer.foreground = AppCompatResources.getDrawable(
                requireContext(),
                currentTheme.mediaControlsTitleGradient()
            )
        }

        titleTextView.setTextColor(currentTheme.textPrimaryColor())
        sourceTextView.setTextColor(currentTheme.textPrimaryColor())
        storyTimeTextView.setTextColor(currentTheme.textPrimaryColor())
        // The duration label and the fullscreen button take the secondary text color. Every other
        // label and button takes the primary color.
        durationTextView.setTextColor(currentTheme.textSecondaryColor())
        delimiterTextView.setTextColor(currentTheme.textPrimaryColor())
        currentVideoPositionTextView.setTextColor(currentTheme.textPrimaryColor())

        prevButton.setColorFilter(currentTheme.textPrimaryColor(), PorterDuff.Mode.SRC_IN)
        nextButton.setColorFilter(currentTheme.textPrimaryColor(), PorterDuff.Mode.SRC_IN)
        playPauseButton.setColorFilter(currentTheme.textPrimaryColor(), PorterDuff.Mode.SRC_IN)
        // The play/pause button uses the same gradient drawable as the collapsed title as its
        // background.
        playPauseButton.background = AppCompatResources.getDrawable(
            requireContext(),
            currentTheme.mediaControlsTitleGradient()
        )

        exoFullScreenBtn.setColorFilter(
            currentTheme.textSecondaryColor(),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Null tags leave visibility unchanged and clear the row. An empty list hides the row and
     * returns before clearing it. A non-empty list shows the row and rebuilds one themed TextView
     * per tag.
     */
    override fun configureTags(tags: List<StoryTag>?) {
        tags?.let {
            if (it.isEmpty()) {
                tagsView.visibility = View.GONE
                return
            } else {
                tagsView.visibility = View.VISIBLE
            }
        }
        tagsView.removeAllViews()
        // Margins put 4 px on each side between neighbours but none at the outer edges. For three
        // tags the left margins are 0, 4, 4 and the right margins are 4, 4, 0, each with 10 px
        // below.
        tags?.forEachIndexed { index, tag ->
            val tagView = TextView(context)

            tagView.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_feed)
            tagView.background.setColorFilter(
                currentTheme.tagsBackgroundColor(),
                PorterDuff.Mode.SRC_IN
            )
            tagView.setPadding(16.px, 6.px, 16.px, 6.px)
            tagView.setTextColor(currentTheme.textPrimaryColor())
            tagView.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.font_proximanova_semibold)
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            tagView.text = tag.title
            // The margins are set after addView, because a new TextView has no layout params until
            // the Flexbox layout gives it some. The cast requires those params to be
            // MarginLayoutParams.
            tagsView.addView(tagView)
            (tagView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                if (index != 0) 4.px else 0.px,
                0.px,
                if (index != tags.size - 1) 4.px else 0.px,
                10.px
            )
        }
    }

    /**
     * Every resume reattaches the player and the theme, then applies the stored mute state or
     * volume to the shared player and its icon. The volume is set here as well as in toggleSound,
     * so this page matches a change made while it was away.
     */
    override fun onResume() {
        super.onResume()
        initPlayer()
        if (themeManager.isMuted) {
            mediaPlayer.volume = 0f
            binding.volume.setImageResource(R.drawable.volume_off)
        } else {
            mediaPlayer.volume = themeManager.volume
            binding.volume.setImageResource(R.drawable.volume_up)
        }
        playerView.onResume()
    }

    private fun initFullScreenButton() {
        // Only the presenter is told of the tap; it answers through openFullScreen with the story
        // to open.
        exoFullScreenBtn.setOnClickListener {
            presenter.openFullScreen()
        }
    }

    private fun expandDescription() {
        expandAnimator.start()
    }

    private fun collapseDescription() {
        collapseAnimator.start()
    }

    /**
     * Passes the media address, title, current position and whether playback is running, so the
     * full-screen activity can continue from the same point. FLAG_ACTIVITY_NEW_TASK is added to
     * the intent.
     */
    override fun openFullScreen(storyItem: StoryItem) {
        val intent = Intent(context, FullScreenMediaActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("URL_KEY", storyItem.mediaUrl)
        intent.putExtra("TITLE_KEY", storyItem.title)
        intent.putExtra("POSITION_KEY", mediaPlayer.currentPosition)
        intent.putExtra("IS_PLAY_WHEN_READY_KEY", mediaPlayer.isPlaying)
        startActivity(intent)
    }

    /**
     * Only this exact request and result code pair leads to a seek. A missing POSITION_KEY falls
     * back to the current position, so the player stays where it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == 1001 && data != null) {
            val position = data.getLongExtra("POSITION_KEY", mediaPlayer.currentPosition)
            mediaPlayer.seekTo(position)
        }
    }

    /**
     * Detaches the player from this page's surface and stops playback, so another page can attach
     * its own texture view. It also hides the reaction overlay and dismisses the popup, which runs
     * its dismiss listener. Any fade timer and fade animation are cancelled as well.
     */
    override fun onPauseFragment() {
        mediaPlayer.clearVideoSurface()
        mediaPlayer.playWhenReady = false
        binding.emotion.setAnimation(null as Animation?)
        binding.emotion.visibility = View.INVISIBLE
        popupWindow?.dismiss()
        disposable?.dispose()
        reactionAnimator?.cancel()
        mediaPlayer.playbackState
    }

    /**
     * Prepares the player only while it is idle, then starts playback. This page's texture view is
     * attached last. The cast requires the player view's surface to be a TextureView, or it
     * throws.
     */
    override fun onResumeFragment() {
        if (mediaPlayer.playbackState == Player.STATE_IDLE) {
            mediaPlayer.prepare()
        }

        mediaPlayer.playWhenReady = true
        mediaPlayer.playbackState
        mediaPlayer.play()
        mediaPlayer.setVideoTextureView(playerView.videoSurfaceView as TextureView)
    }

    /**
     * Always seeks. Playback resumes only when isPlaying is true; otherwise playWhenReady is left
     * as it was.
     */
    override fun updateMediaPosition(currentPosition: Long, isPlaying: Boolean) {
        mediaPlayer.seekTo(currentPosition)
        if (isPlaying) {
            onResumeFragment()
        }
    }


    companion object {
        const val STORY_ITEM_KEY = "STORY_ITEM_KEY"

        /**
         * The story is stored in the arguments as a JSON string under STORY_ITEM_KEY. Fragment
         * arguments survive recreation, so onViewCreated can always decode the story again.
         */
        fun getNewInstance(storyItem: StoryItem): StoryFragment {
            return StoryFragment().apply {
                arguments = Bundle().also { bundle ->
                    val gson = JSON().gson
                    bundle.putString(STORY_ITEM_KEY, gson.toJson(storyItem))
                }

            }
        }
    }
}
