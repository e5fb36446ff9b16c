/*
 * Shows a bottom-sheet dialog of actions for one story: share a text link, open the story's
 * document in the feed details screen, or ask the presenter to show the reactions panel. The story
 * comes in the fragment arguments as Gson JSON, is parsed in onViewCreated and handed to the
 * presenter before the sheet, the buttons and the theme are set up. Taps outside the content,
 * dragging the sheet down, system back and the share and feed buttons all end in closeDialog. A
 * flag stops closeDialog from dismissing or popping navigation a second time. The fragment listens
 * for back presses only between onResume and onPause.
 */
package name.lifelines.app.fragments.media.ui

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.dornetia.app.JSON
import com.squareup.otto.Bus
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.DialogStoryMoreBinding
import name.lifelines.app.domain.data.StoryItem
import name.lifelines.app.extensions.navigateTo
import name.lifelines.app.fragments.media.presenter.StoryMorePresenter
import name.lifelines.app.fragments.media.view.StoryMoreFragmentView
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.ThemeManager

@AndroidEntryPoint(MvpAppCompatDialogFragment::class)
class StoryMoreFragment : Hilt_StoryMoreFragment(), StoryMoreFragmentView, OnBackClickListener {

    @Inject
    lateinit var presenterProvider: Provider<StoryMorePresenter>
    /**
     * The presenter comes from the injected provider, and moxy manages its lifecycle.
     */
    val presenter by moxyPresenter { presenterProvider.get() }
    @Inject
    lateinit var router: Router
    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var bus: Bus

    private lateinit var binding: DialogStoryMoreBinding
    private lateinit var currentTheme: BaseTheme
    private var backButtonHandler: BackButtonHandler? = null
    /**
     * Set only by closeDialog and never reset, so the touch, slide, back and button paths that may
     * fire together close the dialog once.
     */
    private var dialogClosed = false

    private lateinit var storyItem: StoryItem

    companion object{

        const val STORY_KEY = "STORY"
        const val SHARE_URL = "https://web.sample-app.example/read/"

        /**
         * The story is stored as a JSON string under STORY_KEY so it stays in the arguments
         * Bundle, and onViewCreated parses it back with the same key.
         */
        fun getNewInstance(storyItem: StoryItem): StoryMoreFragment{
            val json = JSON()
            val fragment = StoryMoreFragment()
            val bundle = Bundle().apply {
                putString(STORY_KEY, json.gson.toJson(storyItem))
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogStoryMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val json = JSON()
        storyItem = json.gson.fromJson(arguments?.getString(STORY_KEY), StoryItem::class.java)
        // The presenter gets the story before any button can be tapped, because
        // showReactionsPanelTapped may rely on it.
        presenter.storyItem = storyItem
        configureBottomSheet()
        configureButtons()
        updateTheme()
        binding.mainContainer.setOnClickListener { closeDialog() }
    }

    override fun onResume() {
        super.onResume()
        // The hosting activity must implement BackButtonHandler, or this cast throws
        // ClassCastException.
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here pairs with onResume, so back presses reach this sheet only while it
        // is resumed.
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }

    /** The system back closes the sheet as a tap outside it does. */
    override fun onBackClick(): Boolean {
        closeDialog()
        return true
    }

    /**
     * The sheet is dismissed, its NavigationStack entry popped, and then the router also leaves
     * the current screen.
     */
    override fun closeDialog(){
        // A second call returns at once, so dismiss, popDestination and exit run only once per
        // sheet.
        if (dialogClosed) return
        dialogClosed = true
        this.dismiss()
        NavigationStack.popDestination()
        router.exit()
    }

    private fun configureButtons() {
        binding.apply {
            btnShare.setOnClickListener {
                // For example, a documentId of 42 gives SHARE_URL followed by "42".
                val shareLinkText =
                    SHARE_URL + storyItem.documentId
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareLinkText)
                sendIntent.putExtra(Intent.EXTRA_TITLE, storyItem.title)
                sendIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                sendIntent.type = "text/plain"

                // The chooser starts before the sheet closes, so the share target opens over the
                // screen the router is about to leave.
                startActivity(Intent.createChooser(sendIntent, "Поделиться видео"))
                closeDialog()
            }

            btnGoToFeed.setOnClickListener{
                AppMetrica.reportEvent("open_details", mapOf("source" to "story"))
                FirebaseAnalytics.getInstance(requireContext()).logEvent("open_details") {
                    param("source", "story")
                }
                // The sheet closes first, so the document takes its place on both stacks.
                closeDialog()
                // The documentId is passed to the details screen as its string form.
                val screen = Screens.FeedDetails(storyItem.documentId.toString())
                NavigationStack.addDestination(screen)
                router.navigateTo(screen, false)
            }

            btnShowReactionsPanel.setOnClickListener {
                presenter.showReactionsPanelTapped()
            }
        }
    }

    private fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()
        // The sheet background, the pull line, the text, the dividers and the icons all take their
        // colors from the current theme, read once when the view is created.
        binding.dialogFeed.background.setTint(currentTheme.dialogBackgroundColor())
        binding.line.background.setColorFilter(
            currentTheme.dialogPullLineColor(),
            PorterDuff.Mode.SRC_IN
        )
        binding.textShare.setTextColor(currentTheme.textPrimaryColor())
        binding.textGoToFeed.setTextColor(currentTheme.textPrimaryColor())
        binding.showReactionsPanel.setTextColor(currentTheme.textPrimaryColor())
        binding.divider1.setBackgroundColor(currentTheme.dividerColor())
        binding.divider2.setBackgroundColor(currentTheme.dividerColor())
        binding.thumbsUp.setImageResource(currentTheme.iconNavLikeDrawable())
        binding.shareImage.setImageResource(currentTheme.iconNavShareDrawable())
        binding.feedImage.setImageResource(currentTheme.iconFeedDrawable())
    }

    private fun configureBottomSheet() {
        val behavior = BottomSheetBehavior.from(binding.swipeContainer)
        // Shared by the touch listener and the sheet callback: it records whether the dimmed
        // background alpha has been applied since the last slide that closed the sheet.
        var opened = false
        // Closes the dialog when a touch starts outside the dialog content
        binding.mainContainer.setOnTouchListener { v, m ->
            if (m.action == MotionEvent.ACTION_DOWN) {
                val outRect = Rect()
                binding.dialogFeed.getGlobalVisibleRect(outRect)

                if (!outRect.contains(m.rawX.toInt(), m.rawY.toInt()))
                    closeDialog()
            }
            // The event is still passed to the container's own handler, whose result decides
            // whether the touch counts as consumed.
            v.onTouchEvent(m)
        }

        val display = activity?.windowManager?.defaultDisplay!!
        // With a peek height equal to the display height, the collapsed sheet already shows at
        // full height.
        behavior.peekHeight = display.height
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The first state other than expanded dims the root background to alpha 192 just
                // once, until a closing slide resets opened.
                if (newState != BottomSheetBehavior.STATE_EXPANDED && !opened) {
                    opened = true
                    binding.root.background.alpha = 192
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                Log.d("OFFSET", slideOffset.toString())
                // Below the collapsed position slideOffset is negative, so -0.1 or lower means the
                // sheet was dragged a tenth of the way toward hidden and the dialog closes. A
                // smaller drag fades the background instead: an offset of -0.05 gives (0.95 × 192)
                // = 182.
                if (slideOffset <= -0.1f) {
                    opened = false
                    closeDialog()
                } else
                    binding.root.background.alpha = ((slideOffset + 1.0f) * 192).toInt()
            }

        })
    }
}
