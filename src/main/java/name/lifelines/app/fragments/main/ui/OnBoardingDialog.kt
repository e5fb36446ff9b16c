/*
 * Runs a five-step onboarding walkthrough in a full-screen dialog over static tabs and a bottom
 * navigation bar, built from one feed entry passed in as JSON. newInstance serializes the entry
 * into the arguments, onCreateView inflates the layout and pads the window for system bars and an
 * optional stories strip, and onViewCreated applies the current theme and starts step 1. Each
 * configureNStep shows its own panels and wires Next, Back and Close; Next and Back hide the
 * current panels before calling the neighbouring step, and the last Next or any Close dismisses
 * the dialog. Steps 4 and 5 fill a sample feed card and a tag row once each, guarded by two flags,
 * and need setPresenter and updateTheme to have run first.
 */
package name.lifelines.app.fragments.main.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.content.res.Resources

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment

import com.google.android.flexbox.FlexboxLayout
import com.dornetia.app.JSON
import com.dornetia.app.models.ReactionCount
import com.squareup.otto.Subscribe

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import name.lifelines.app.R
import name.lifelines.app.databinding.FeedMetaItemBinding
import name.lifelines.app.databinding.FeedReactionItemBinding
import name.lifelines.app.databinding.MainFragmentOnboardingBinding
import name.lifelines.app.domain.data.Reaction
import name.lifelines.app.extensions.feedCellFormat
import name.lifelines.app.extensions.getDp
import name.lifelines.app.extensions.getPx
import name.lifelines.app.fragments.main.cellmodels.FeedCellModel
import name.lifelines.app.fragments.main.presenter.ResonantFragmentPresenter
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.StoriesLoadedEvent
import name.lifelines.app.utils.TagsView
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.Utils

/**
 * Hilt DialogFragment whose generated base injects themeManager. Build it with newInstance so the
 * FEED_ITEM argument exists, and call setPresenter before the user reaches step 4, because
 * configure4Step loads images through presenter and reading an unassigned lateinit throws.
 */
@AndroidEntryPoint(DialogFragment::class)
class OnBoardingDialog : Hilt_OnBoardingDialog() {

    /**
     * Assigned only through setPresenter and read only in configure4Step, for the card image and
     * the source logo.
     */
    private lateinit var presenter: ResonantFragmentPresenter
    /**
     * Set in onCreateView; hide and show check isInitialized so they can be called before the view
     * exists without throwing.
     */
    private lateinit var binding: MainFragmentOnboardingBinding
    /**
     * Parsed from the FEED_ITEM argument each time configure1Step runs, so it is ready when steps
     * 4 and 5 read it.
     */
    private lateinit var feedItem: FeedCellModel
    /**
     * These flags stay true for the dialog's life once set, so the card and the tag row are each
     * filled only once; configureTags appends views without clearing, so a second run would
     * duplicate every chip and the More button.
     */
    private var isFeedConfigured = false
    private var isTagsConfigured = false

    /**
     * Injected by Hilt when the fragment attaches; supplies storiesHidden for the top offset and
     * the theme used for colours.
     */
    @Inject lateinit var themeManager: ThemeManager

    /**
     * Copied from themeManager in updateTheme, which onViewCreated calls before any step runs, so
     * steps 4 and 5 and the tag helpers can read it.
     */
    private lateinit var currentTheme: BaseTheme

    companion object {
        /**
         * Argument key under which newInstance stores the feed entry as a JSON string and
         * configure1Step reads it back.
         */
        val FEED_ITEM = "FEED_ITEM"
        /**
         * The model travels as a Gson JSON string inside the arguments, so only the fields Gson
         * serializes reach the dialog.
         */
        fun newInstance(feedItem: FeedCellModel): OnBoardingDialog {
            val fragment = OnBoardingDialog()
            val args = Bundle()
            val json = JSON()
            // This local shadows the parameter; from here on feedItem is the JSON string, not the
            // model.
            val feedItem = json.gson.toJson(feedItem)
            args.putString(FEED_ITEM, feedItem)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Applies the NoMarginsDialog style to every instance; onStart then stretches the window to
     * fill the parent in both directions.
     */
    override fun getTheme(): Int {
        return R.style.NoMarginsDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = MainFragmentOnboardingBinding.inflate(inflater, container, false)



        Log.d("ResonantPresenter", "Stories are ${!themeManager.storiesHidden}")

        // Reserves getPx(84) above the content only when stories are shown; with storiesHidden
        // true the extra offset is 0, leaving only the system-bar padding applied on API 34 and
        // newer.
        val topHeight = if(!themeManager.storiesHidden) getPx(84) else 0
        // The listener installed here only pads the window later, when it receives window insets,
        // not at this call.
        adjustInsetsIfNeeded(topHeight)

        return binding.root
    }

    /**
     * When delivered through Otto, this handler applies the stories offset regardless of
     * storiesHidden and replaces the listener installed in onCreateView.
     */
    @Subscribe
    fun storiesLoaded(event: StoriesLoadedEvent) {
        Log.d("OnBoardingDialog", "Stories LOADED")
        adjustInsetsIfNeeded(getPx(84))
    }

    /**
     * Sets the window to MATCH_PARENT in both directions so the panels can cover the whole screen;
     * the null-checked calls do nothing when there is no dialog.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
           ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Installs an insets listener on the window's decor view that pads it by the given top offset.
     * On API 34 and newer it pads all four sides by the system-bar insets and adds top to the top
     * side, e.g. a 63 px bar plus a 252 px offset gives 315 px; on older versions only top is
     * applied, and the sides and bottom are zero. A later call replaces the listener, and the
     * insets are returned unconsumed so children still receive them.
     */
    private fun adjustInsetsIfNeeded(top:Int = 0) {
        with(dialog?.window?.decorView) {
            this?.setOnApplyWindowInsetsListener { v, insets ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    Log.d("OnBoardingDialog", "SystemTop: ${systemBars.top}, Top: ${top}, Top height ${systemBars.top + top}")
                    v.setPadding(
                        systemBars.left,
                        systemBars.top + top,
                        systemBars.right,
                        systemBars.bottom
                    )
                } else {
                    Log.d("OnBoardingDialog", "Top height ${top}")
                    v.setPadding(0, top, 0, 0)
                }
                insets
            }
            this?.requestLayout()
        }
    }


    /**
     * updateTheme must run before configure1Step because later steps read currentTheme, which only
     * updateTheme initializes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTheme()
        configure1Step()
    }

    /**
     * Must be called before step 4 is reached; see the presenter field.
     */
    fun setPresenter(presenter: ResonantFragmentPresenter) {
        this.presenter = presenter
    }

    /**
     * Hides the whole walkthrough without dismissing it or changing which step is active.
     */
    fun hide() {
        if(this::binding.isInitialized) {
            binding.root.visibility = View.GONE
        }
    }

    fun show() {
        if(this::binding.isInitialized) {
            binding.root.visibility = View.VISIBLE
        }

    }

    /*Work with step 1*/
    private fun configure1Step() {
        // Runs on open and again from step 2's Back, so parsing and listener setup repeat.
        // setOnClickListener and setOnTouchListener replace any earlier listener, so nothing piles
        // up.
        val json = JSON()
        feedItem = json.gson.fromJson(arguments?.getString(FEED_ITEM, ""), FeedCellModel::class.java)
        val tabStrip = binding.tabsMain
        // Relies on the tab strip's first child being the LinearLayout that holds the tab views;
        // the cast throws otherwise.
        val viewGroup = tabStrip.getChildAt(0) as LinearLayout
        binding.onboardingTopPanel.visibility = View.VISIBLE
        binding.onboardingFeedNav.visibility = View.VISIBLE
        // Step 1 has no previous step, so its Back button is removed from the layout.
        binding.onboardingFeedNavButtonBack.visibility = View.GONE


        val tabCount = viewGroup.childCount
        for (i in 0 until tabCount) {
            val tabView = viewGroup.getChildAt(i)
            // Returning true consumes every touch, so the tabs behind the walkthrough cannot be
            // pressed while it is open.
            tabView.setOnTouchListener { _, _ ->
                true
            }
        }

        binding.onboardingFeedNavButtonNext.setOnClickListener {
            // INVISIBLE hides panel 1 but keeps its space in the layout; step 2 then shows its own
            // panel.
            binding.onboardingFeedNav.visibility = View.INVISIBLE
            configure2Step()
        }

        binding.onboardingFeedNavBtnClose.setOnClickListener {
            dismiss()
        }
    }

    /*Work with step 2*/
    private fun configure2Step() {
        // Entered from step 1's Next and step 3's Back; the top panel stays visible, and all three
        // listeners are rebound on every entry.
        binding.onboardingFeedNav2.visibility = View.VISIBLE
        binding.onboardingTopPanel.visibility = View.VISIBLE

        binding.onboardingFeedNavButtonNext2.setOnClickListener {
            binding.onboardingFeedNav2.visibility = View.INVISIBLE
            configure3Step()
        }

        binding.onboardingFeedNavButtonBack2.setOnClickListener {
            binding.onboardingFeedNav2.visibility = View.INVISIBLE
            // Returns to step 1, which shows panel 1 again and parses the feed entry again.
            configure1Step()
        }

        binding.onboardingFeedNavBtnClose2.setOnClickListener {
            dismiss()
        }
    }

    /*Work with step 3*/
    private fun configure3Step() {
        binding.onboardingFeedNav3.visibility = View.VISIBLE
        binding.onboardingTopPanel.visibility = View.VISIBLE
        // Step 3 adds the bottom-nav shadow. Both exits hide the shadow, but only Next also hides
        // the top panel, because step 2, which Back leads to, still shows it.
        binding.shadowBottomNav.visibility = View.VISIBLE

        binding.onboardingFeedNavButtonNext3.setOnClickListener {
            binding.onboardingFeedNav3.visibility = View.INVISIBLE
            binding.onboardingTopPanel.visibility = View.INVISIBLE
            binding.shadowBottomNav.visibility = View.INVISIBLE
            configure4Step()
        }

        binding.onboardingFeedNavButtonBack3.setOnClickListener {
            binding.onboardingFeedNav3.visibility = View.INVISIBLE
            binding.shadowBottomNav.visibility = View.INVISIBLE
            configure2Step()
        }

        binding.onboardingFeedNavBtnClose3.setOnClickListener {
            dismiss()
        }
    }

    /*Work with step 4*/
    private fun configure4Step() {
        // Entered from step 3's Next and step 5's Back. The sample card and the panel above it are
        // filled and wired only on the first entry; later entries only set the top margins again
        // and show both views.
        val dialogAbove = binding.onboardingFeedSettingAbove
        val dialogFeedItem: View = binding.onboardingFeedItem.root
        if (!isFeedConfigured) {
            var itemTitle = binding.onboardingFeedItem.itemTitle
            var itemImage = binding.onboardingFeedItem.itemImage
            var itemLogo = binding.onboardingFeedItem.itemLogo
            var itemTime = binding.onboardingFeedItem.itemTime
            var itemName = binding.onboardingFeedItem.itemName
            var tags = binding.onboardingFeedItem.tagsView
            var reactions = binding.onboardingFeedItem.reactions
            var feedMeta = binding.onboardingFeedItem.feedMeta
            val layoutParams = itemImage.layoutParams
            // The image height comes from Utils.calculateFeedImageWidth, given the display width
            // passed through getDp. The layoutParams object is edited in place and takes effect at
            // the view's next layout.
            layoutParams.height = Utils.calculateFeedImageWidth(getDp(activity?.windowManager?.defaultDisplay!!.width), true)

            itemTitle.text = feedItem.descriptionFeed
            // With an image, the panel is shifted up by getPx(30). Without one, the image is GONE
            // so the card collapses, the panel moves down by getPx(48) and it takes a different
            // background.
            if (feedItem.imageURL?.isNotEmpty() == true) {
                binding.onboardingFeedItem.itemImage.visibility = View.VISIBLE
                val imageUrl = feedItem.imageURL!!
                presenter.loadImage(imageUrl, itemImage, ContextCompat.getDrawable(requireContext(), currentTheme.placeholder()))
                dialogAbove.translationY = -getPx(30).toFloat()
            } else {
                dialogAbove.translationY = getPx(48).toFloat()
                binding.onboardingFeedItem.itemImage.visibility = View.GONE
                dialogAbove.setBackgroundResource(R.drawable.bg_onboarding_top_right_feed_setting)
            }

            // The logo loads only for a non-empty icon URL; otherwise itemLogo keeps whatever the
            // layout gives it.
            if (feedItem.sourceIconUrl?.isNotEmpty() == true) {
                presenter.loadLogoImage(feedItem.sourceIconUrl!!, itemLogo)
            }

            // If any link in the chain is missing, such as no nested feedItem or no date, the text
            // becomes null and the TextView shows nothing.
            itemTime.text = feedItem
                .feedItem
                ?.date
                ?.toLocalDateTime()
                ?.feedCellFormat()

            itemName.text = feedItem.sourceName

            configureTags(feedItem, currentTheme, tags)
            // Reactions are bound only when reactionCount exists; comment and view counts are
            // always passed, and configureFeedMeta filters them.
            feedItem.reactionCount?.let { configureReactions(it, reactions) }
            configureFeedMeta(feedItem.commentCount, feedItem.viewCount, feedMeta)

            isFeedConfigured = true

            // These listeners are bound only inside the first-entry block; they stay attached on
            // later entries because the buttons are the same views.
            binding.onboardingFeedSettingButtonNextAbove.setOnClickListener {
                dialogAbove.visibility = View.INVISIBLE
                dialogFeedItem.visibility = View.INVISIBLE
                // Next hides the card and its panel so that step 5's tag panel shows alone.
                configure5Step()
            }

            binding.onboardingFeedSettingButtonBackAbove.setOnClickListener {
                dialogAbove.visibility = View.INVISIBLE
                dialogFeedItem.visibility = View.INVISIBLE
                configure3Step()
            }

            binding.onboardingFeedSettingBtnCloseAbove.setOnClickListener {
                dismiss()
            }

            // Card colours come from currentTheme, so updateTheme must have run before this point.
            dialogFeedItem.setBackgroundColor(currentTheme.baseBackgroundColor())
            itemTitle.setTextColor(currentTheme.textPrimaryColor())
            itemTime.setTextColor(currentTheme.textTimeColor())
            itemName.setTextColor(currentTheme.textPrimaryColor())


        }

        // Setting a margin needs a measured view. If dialogAbove is already laid out with no
        // pending layout, its top margin is set at once to the system-bar top inset; otherwise a
        // one-shot layout listener sets it after the next pass. The margin is assigned rather than
        // added, so entering step 4 again leaves it unchanged while the insets stay the same.
        if (ViewCompat.isLaidOut(dialogAbove) && !dialogAbove.isLayoutRequested) {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(binding.root.rootWindowInsets)
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            val layoutParams = dialogAbove.layoutParams as? FrameLayout.LayoutParams
            layoutParams?.let {
                it.topMargin = statusBarInsets.top
                dialogAbove.layoutParams = it
            }
        } else {
            dialogAbove.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself first, so the layout pass that its own margin
                    // change triggers does not call it again.
                    view.removeOnLayoutChangeListener(this)
                    val insets = WindowInsetsCompat.toWindowInsetsCompat(binding.root.rootWindowInsets)
                    val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    val layoutParams = dialogAbove.layoutParams as? FrameLayout.LayoutParams
                    layoutParams?.let {
                        it.topMargin = statusBarInsets.top
                        dialogAbove.layoutParams = it
                    }
                }
            })
        }
        // Same margin logic for the card, so the card and the panel above it both start one
        // system-bar inset below the top.
        if (ViewCompat.isLaidOut(dialogFeedItem) && !dialogFeedItem.isLayoutRequested) {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(binding.root.rootWindowInsets)
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            val layoutParams = dialogFeedItem.layoutParams as? FrameLayout.LayoutParams
            layoutParams?.let {
                it.topMargin = statusBarInsets.top
                dialogFeedItem.layoutParams = it
            }
        } else {
            dialogFeedItem.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    val insets = WindowInsetsCompat.toWindowInsetsCompat(binding.root.rootWindowInsets)
                    val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    val layoutParams = dialogFeedItem.layoutParams as? FrameLayout.LayoutParams
                    layoutParams?.let {
                        it.topMargin = statusBarInsets.top
                        dialogFeedItem.layoutParams = it
                    }
                }
            })
        }

        // Both views are shown last, after their margins have been set or scheduled.
        dialogAbove.visibility = View.VISIBLE
        dialogFeedItem.visibility = View.VISIBLE
    }
    /*Work with step 5*/
    private fun configure5Step() {
        // Step 5 is the last step and is entered only from step 4's Next. The tag row is filled
        // only once, and its touches are consumed so the sample tags cannot be pressed.
        val dialogAbove = binding.onboardingTagsSettingsAbove
        val dialogUnder = binding.onboardingTags

        if (!isTagsConfigured) {
            configureTags(feedItem, currentTheme, dialogUnder)
            dialogUnder.setOnTouchListener { _, _ ->
                true
            }
            isTagsConfigured = true
        }

        dialogAbove.visibility = View.VISIBLE
        dialogUnder.visibility = View.VISIBLE

        // Next on the final step dismisses the dialog. All three listeners are rebound on each
        // entry and replace the previous ones.
        binding.onboardingTagsSettingsButtonNextAbove.setOnClickListener {
            dismiss()
        }
        binding.onboardingTagsButtonBackAbove.setOnClickListener {
            dialogAbove.visibility = View.INVISIBLE
            dialogUnder.visibility = View.INVISIBLE
            // Back enters step 4 again, which skips refilling the card because isFeedConfigured is
            // already true.
            configure4Step()
        }
        binding.onboardingTagsSettingsCloseAbove.setOnClickListener {
            dismiss()
        }

    }



    /**
     * Appends to the given TagsView, in this order, a category chip, a location chip, one chip per
     * tag and a More button, without removing existing children, so each TagsView must be passed
     * only once. Category and location text use theme.purple(), plain tags use tagsTextColor().
     * Every chip background is tinted with tagsBackgroundColor through SRC_IN, which keeps the
     * drawable's shape and replaces its colour. With no category, location or tags, only the More
     * button is added.
     */
    private fun configureTags(model: FeedCellModel, theme: BaseTheme, tags: TagsView) {
        model.category?.let {
            val categoryTag: View = createTagView(it.name, "Category", theme.purple())
            tags.addView(categoryTag)
            categoryTag.background.setColorFilter(theme.tagsBackgroundColor(), PorterDuff.Mode.SRC_IN)
        }
        model.location?.let {
            val locationTag: View = createTagView(it.name, "Location", theme.purple())
            locationTag.background.setColorFilter(theme.tagsBackgroundColor(), PorterDuff.Mode.SRC_IN)
            tags.addView(locationTag)
        }
        model.tags?.forEach {
            val tag: View = createTagView(it.name, "Tag", theme.tagsTextColor())
            tag.background.setColorFilter(theme.tagsBackgroundColor(), PorterDuff.Mode.SRC_IN)
            tags.addView(tag)
        }


        // The More button is added through addMoreView rather than addView; getPx(40) fixes its
        // width, and its height fills the row.
        val moreButton = ImageButton(context)
        moreButton.tag = "More"

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        layoutParams.width = getPx(40)
        moreButton.layoutParams = layoutParams
        moreButton.setPadding(getPx(16), getPx(0), getPx(16), getPx(0))
        moreButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_feed)
        tags.addMoreView(moreButton)

        moreButton.setImageResource(theme.tagsMoreDrawable())
        moreButton.background.setColorFilter(theme.tagsBackgroundColor(), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Shows up to three reactions with non-zero counts, highest first. Example: counts 5, 0, 2, 9,
     * 1 filter to 5, 2, 9, 1, sort to 1, 2, 5, 9, reverse to 9, 5, 2, 1 and keep 9, 5, 2. Because
     * the stable ascending sort is reversed, equal counts come out in reverse of their original
     * order. The container is cleared first, so repeat calls replace its items instead of adding
     * more.
     */
    private fun configureReactions(reactions: ReactionCount, reactionsItem: FlexboxLayout) {
        val reactions = Reaction.serverToLocalReaction(reactions).filter { it.count != 0 }
            .sortedBy { it.count }.asReversed()
        var filteredReactions = reactions
        // Exactly three also goes through subList, which then returns all of them; shorter lists
        // are used as they are.
        if (reactions.size >= 3) filteredReactions = reactions.subList(0, 3)


        reactionsItem.removeAllViews()
        filteredReactions?.forEach { reaction ->
            val binding = FeedReactionItemBinding.inflate(LayoutInflater.from(context))
            // The icon gets the reaction's animation asset by file name and is then moved to
            // reaction.frame.
            binding.icon.setAnimation(reaction.fileName)
            binding.text.text = reaction.count.toString()
            binding.icon.frame = reaction.frame
            reactionsItem.addView(binding.root)
        }
    }

    /**
     * Rebuilds the meta row: a comment-count item with a chat icon, then a view-count item with an
     * eye icon, each added only when its count is non-null and above zero. Example: comments 0 and
     * views 12 give only the eye item showing 12; two nulls leave the row empty.
     */
    private fun configureFeedMeta(
        commentsCount: Int?,
        viewsCount: Int?,
        feedMetaContainer: FlexboxLayout
    ) {
        feedMetaContainer.removeAllViews()

        commentsCount?.let {
            if (it > 0) {
                val binding = FeedMetaItemBinding.inflate(LayoutInflater.from(context))
                binding.text.text = it.toString()
                binding.icon.setImageResource(R.drawable.ic_chat_bubble)
                feedMetaContainer.addView(binding.root)
            }
        }

        viewsCount?.let {
            if (it > 0) {
                val binding = FeedMetaItemBinding.inflate(LayoutInflater.from(context))
                binding.text.text = it.toString()
                binding.icon.setImageResource(R.drawable.ic_eye)
                feedMetaContainer.addView(binding.root)
            }
        }
    }

    /**
     * Builds one chip: a LinearLayout with the given view tag string, the bg_tag_feed background
     * and getPx(16) by getPx(8) padding, holding a single TextView at 14sp semibold with a
     * transparent background and the given text colour. The label's id is R.id.title_tag so code
     * holding the chip can find it with findViewById. Callers tint the returned background
     * themselves.
     */
    private fun createTagView(text: String, tag: String, colorText: Int): View {
        val linearLayout = LinearLayout(context)
        val llParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        llParams.gravity = Gravity.CENTER_VERTICAL
        linearLayout.tag = tag
        linearLayout.layoutParams = llParams
        linearLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_feed)
        linearLayout.setPadding(getPx(16), getPx(8), getPx(16), getPx(8))

        val textView = TextView(context)
        val tvParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        tvParams.gravity = Gravity.CENTER_VERTICAL

        textView.layoutParams = tvParams
        textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.proximanova_semibold)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.setBackgroundColor(Color.TRANSPARENT)
        textView.setTextColor(colorText)
        textView.text = text
        textView.id = R.id.title_tag
        linearLayout.addView(textView)

        return linearLayout
    }

    /**
     * Returns the pixel distance from the view's top edge down to the bottom of the screen, less
     * the navigation bar. Screen height comes from the system display metrics; the bar height
     * comes from the platform dimen navigation_bar_height when that identifier exists (above
     * zero), otherwise the full height is used. Example: height 2400, bar 126 and view top 1800
     * give 2400 - 126 - 1800 = 474. The view must be on screen for getLocationOnScreen to report
     * real coordinates.
     */
    private fun calculateHeightFromViewToScreenBottom(view: View): Int {
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        val viewLocation = IntArray(2)
        view.getLocationOnScreen(viewLocation)
        val navigationBarHeight = resources.run {
            getIdentifier("navigation_bar_height", "dimen", "android")
                .takeIf { it > 0 }?.let { getDimensionPixelSize(it) }
        }
        val screenHeightWithoutNavigationBar = navigationBarHeight?.let { screenHeight - it } ?: screenHeight
        val heightToScreenBottom = screenHeightWithoutNavigationBar - viewLocation[1]
        return heightToScreenBottom
    }

    /**
     * Reads the theme into currentTheme and applies it to the fixed parts of the layout: the
     * dialog background to the tab strip, the top panel and the step panels, a tagsBackgroundColor
     * tint to Back buttons and page badges, textPrimaryColor to titles and body text, and theme
     * icons to the three navigation buttons. It needs binding inflated, and must run before steps
     * 4 and 5 read currentTheme. The card and the tag chips are coloured later, when their steps
     * fill them.
     */
    private fun updateTheme() {
        currentTheme = themeManager.currentTheme
        binding.tabsMain.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.onboardingTopPanel.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.onboardingFeedNavButtonBack2.background.setTint(currentTheme.tagsBackgroundColor())
        binding.onboardingFeedNavButtonBack.background.setTint(currentTheme.tagsBackgroundColor())
        binding.onboardingFeedNavButtonBack3.background.setTint(currentTheme.tagsBackgroundColor())
        binding.onboardingTagsButtonBackAbove.background.setTint(currentTheme.tagsBackgroundColor())
        binding.onboardingFeedSettingButtonBackAbove.background.setTint(currentTheme.tagsBackgroundColor())
        binding.onboardingFeedSettingButtonBackUnder.background.setTint(currentTheme.tagsBackgroundColor())
        binding.onboardingTagsButtonBackUnder.background.setTint(currentTheme.tagsBackgroundColor())
        binding.onboardingFeedNavButtonBack2.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedNavButtonBack.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedNavButtonBack3.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingTagsButtonBackAbove.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedSettingButtonBackAbove.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedSettingButtonBackUnder.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingTagsButtonBackUnder.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingTagsSettingsTitleAbove.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedNavTitle.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedNavTextNewsIs.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedNavTextNewsIs2.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedNavTextNewsIs3.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedNavTextNewsIsDescription.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedNavTextOnTapNewsResonant.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedNavTextOnTapNewsResonant2.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedNavTextOnTapNewsResonant3.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedSettingTextAbove.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedSettingTextUnder.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedSettingsTextAbove2.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingTagsSettingsTextUnder.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingTagsSettingsTextAbove.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingTagsSettingsTextAbove2.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingTagsSettingsPageAbove.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingTagsSettingsPageUnder.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedSettingTitleAbove.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedNavPage.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedNavPage2.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedNavPage3.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingTagsSettingsTitleAbove.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingTagsSettingsTitleUnder.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedNavPage.background.setTint(currentTheme.tagsBackgroundColor())
        binding.onboardingFeedNavPage2.background.setTint(currentTheme.tagsBackgroundColor())
        binding.onboardingFeedNavPage3.background.setTint(currentTheme.tagsBackgroundColor())
        binding.onboardingFeedSettingPageAbove.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedSettingPageAbove.background.setTint(currentTheme.tagsBackgroundColor())
        binding.onboardingFeedSettingPageUnder.background.setTint(currentTheme.tagsBackgroundColor())
        binding.onboardingTagsSettingsPageAbove.background.setTint(currentTheme.tagsBackgroundColor())
        binding.onboardingTagsSettingsPageUnder.background.setTint(currentTheme.tagsBackgroundColor())
        binding.onboardingFeedNavTitle2.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedNavTitle3.setTextColor(currentTheme.textPrimaryColor())
        binding.onboardingFeedNav.background.setTint(currentTheme.dialogBackgroundColor())
        binding.onboardingFeedNav2.background.setTint(currentTheme.dialogBackgroundColor())
        binding.onboardingFeedNav3.background.setTint(currentTheme.dialogBackgroundColor())
        binding.onboardingFeedSettingAbove.background.setTint(currentTheme.dialogBackgroundColor())
        binding.onboardingFeedSettingUnder.background.setTint(currentTheme.dialogBackgroundColor())
        // Only this panel's background switches its tint mode to SRC_ATOP before the tint is
        // applied; the other backgrounds keep their drawables' existing tint mode.
        binding.onboardingTagsSettingsAbove.background.setTintMode(PorterDuff.Mode.SRC_ATOP)
        binding.onboardingTagsSettingsAbove.background.setTint(currentTheme.dialogBackgroundColor())
        binding.onboardingTagsSettingsUnder.background.setTint(currentTheme.dialogBackgroundColor())
        // bottomNav is recoloured with a SRC_IN colour filter instead of a tint, which keeps the
        // background's alpha and shape.
        binding.bottomNav.background.setColorFilter(currentTheme.dialogBackgroundColor(), PorterDuff.Mode.SRC_IN)
        binding.favoritesBtn.setImageResource(currentTheme.iconNavBookmarkDrawable())
        binding.searchBtn.setImageResource(currentTheme.iconNavSearchDrawable())
        binding.historyBtn.setImageResource(currentTheme.iconTopPanelHistoryDrawable())
    }

}
