/*
 * Shows a bottom-sheet dialog that lists a feed item's category, location and tags as tappable
 * chips. getNewInstance stores the item as JSON under "FEED", and onViewCreated sets up the sheet,
 * parses that JSON back, applies theme colors and then builds the chips; configureTags relies on
 * both the feed and currentTheme being set first. A tap on a chip waits 70 ms, opens the matching
 * NewsTag screen, dismisses the dialog and reports the same event to AppMetrica and Firebase; a
 * long press on a tag opens HideTag instead. Back presses and swiping the sheet fully down both
 * pop NavigationStack and exit the router, and pending timers are cleared when the view is
 * destroyed.
 */
package name.lifelines.app.fragments.main.ui

import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.dornetia.app.JSON
import com.dornetia.app.models.FeedItem
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentTagsBinding
import name.lifelines.app.extensions.px
import name.lifelines.app.fragments.main.presenter.TagsFragmentPresenter
import name.lifelines.app.fragments.main.view.TagsFragmentView
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.extensions.navigateTo

/**
 * Hilt generates Hilt_TagsFragment with MvpAppCompatDialogFragment as its base, so this class gets
 * injection and Moxy presenter handling; it also acts as a back listener, but only while resumed.
 */
@AndroidEntryPoint(MvpAppCompatDialogFragment::class)
class TagsFragment : TagsFragmentView, Hilt_TagsFragment(), OnBackClickListener {
    @Inject
    lateinit var presenterProvider: Provider<TagsFragmentPresenter>

    /**
     * Moxy creates the presenter lazily through the injected provider, so it must not be touched
     * before injection has run.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: FragmentTagsBinding

    @Inject
    lateinit var router: Router

    /**
     * Assigned in onViewCreated from the "FEED" argument; configureTags reads it, so it must be
     * set before that call.
     */
    private lateinit var feed: FeedItem

    @Inject
    lateinit var themeManager: ThemeManager
    /**
     * Set by updateTheme and read by every chip built in configureTags, which is why updateTheme
     * runs first.
     */
    private lateinit var currentTheme: BaseTheme
    /**
     * Non-null only between onResume and onPause, while this fragment is registered for back
     * presses.
     */
    private var backButtonHandler: BackButtonHandler? = null
    /**
     * Holds the 70 ms click timers; clearing it in onDestroyView stops a pending timer from
     * navigating or dismissing after the view is gone.
     */
    private val disposables = CompositeDisposable()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated view is not attached here, because the fragment manager adds the returned
        // root itself.
        binding = FragmentTagsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only needs the binding, so it can run before the feed is parsed.
        configureBottomSheet()

        // Reverses getNewInstance: the JSON string stored under "FEED" is turned back into a
        // FeedItem.
        feed = JSON().gson.fromJson(arguments?.getString("FEED", ""), FeedItem::class.java)
        // Must come before configureTags, whose chips read currentTheme for their background and
        // text colors.
        updateTheme()
        configureTags()
    }

    private fun updateTheme() {
        currentTheme = themeManager.currentTheme

        val feedTagsBackground =
            binding.feedTagsDialog.background
        // SRC_IN keeps the drawable's shape and alpha but replaces its color with the theme's
        // dialog color.
        feedTagsBackground.setColorFilter(currentTheme.dialogBackgroundColor(), PorterDuff.Mode.SRC_IN)

        val lineBackground = binding.line.background
        lineBackground.setColorFilter(currentTheme.dialogPullLineColor(), PorterDuff.Mode.SRC_IN)
        binding.title.setTextColor(currentTheme.textPrimaryColor())
    }

    private fun configureTags() {
        // Chips are added in a fixed order: the category first, then the location, then one chip
        // per tag.
        val tagsLayout = binding.tagsView
        val category = feed.category
        // A category chip is added only when the item has a category; it uses the purple text
        // color, while plain tags use tagsTextColor.
        if (category != null) {
            val categoryView = TextView(context).apply {
                background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_feed)
                background.setColorFilter(
                    currentTheme.tagsBackgroundColor(),
                    PorterDuff.Mode.SRC_IN
                )
                setPadding(16.px, 6.px, 16.px, 6.px)
                setTextColor(currentTheme.purple())
                typeface = ResourcesCompat.getFont(requireContext(), R.font.font_proximanova_semibold)

                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                text = category.name
            }
            // Layout params exist only once the view has a parent
            tagsLayout.addView(categoryView)
            (categoryView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                4.px,
                0.px,
                4.px,
                10.px
            )
            categoryView.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // The click is handled after a 70 ms timer instead of at once; the result is
                    // observed on the main thread because the router, dismiss and requireContext
                    // all need it.
                    val obs =
                        Completable.timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())

                    disposables.add(obs.subscribeOn(Schedulers.computation()).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe {
                        // The filter screen is opened before the dialog is dismissed, and the
                        // analytics calls follow both.
                        router.navigateTo(
                            Screens.NewsTag(
                                category
                            ), false
                        )
                        dismiss()

                        // AppMetrica
                        AppMetrica.reportEvent(
                            "filter_category",
                            mapOf(
                                "id" to category.id.toString(),
                                "name" to category.name.toString(),
                                "source" to "menu"
                            )
                        )

                        // FirebaseAnalytics
                        val analytics = FirebaseAnalytics.getInstance(requireContext())
                        // Sends the same event name and fields as the AppMetrica call, written as
                        // strings into a Bundle.
                        analytics.logEvent("filter_category", Bundle().apply {
                            putString("id", category.id.toString())
                            putString("name", category.name.toString())
                            putString("source", "menu")
                        })
                    })
                }
            })
        }
        // Built and handled the same way as the category chip, but it opens NewsTag for the
        // location and reports filter_location.
        val location = feed.location
        if (location != null) {
            val locationView = TextView(context).apply {
                background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_feed)
                background.setColorFilter(
                    currentTheme.tagsBackgroundColor(),
                    PorterDuff.Mode.SRC_IN
                )
                setPadding(16.px, 6.px, 16.px, 6.px)
                setTextColor(currentTheme.purple())
                typeface = ResourcesCompat.getFont(requireContext(), R.font.font_proximanova_semibold)

                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                text = location.name
            }
            tagsLayout.addView(locationView)
            (locationView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                4.px,
                0.px,
                4.px,
                10.px
            )

            locationView.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    val obs =
                        Completable.timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())

                    disposables.add(obs.subscribeOn(Schedulers.computation()).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe {
                        router.navigateTo(
                            Screens.NewsTag(
                                location
                            ), false
                        )
                        dismiss()

                        // AppMetrica
                        AppMetrica.reportEvent(
                            "filter_location",
                            mapOf(
                                "id" to location.id.toString(),
                                "name" to location.name.toString(),
                                "source" to "menu"
                            )
                        )

                        // FirebaseAnalytics
                        val analytics = FirebaseAnalytics.getInstance(requireContext())
                        analytics.logEvent("filter_location", Bundle().apply {
                            putString("id", location.id.toString())
                            putString("name", location.name.toString())
                            putString("source", "menu")
                        })
                    })
                }
            })
        }
        // One chip per tag; an empty tag list adds no chips, leaving only the category and
        // location chips, if any.
        for (tag in feed.tags) {
            val tagView = TextView(context).apply {
                background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_tag_feed)
                background.setColorFilter(
                    currentTheme.tagsBackgroundColor(),
                    PorterDuff.Mode.SRC_IN
                )
                setPadding(16.px, 6.px, 16.px, 6.px)
                setTextColor(currentTheme.tagsTextColor())
                typeface = ResourcesCompat.getFont(requireContext(), R.font.font_proximanova_semibold)

                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                text = tag.name
            }
            tagsLayout.addView(tagView)

            (tagView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                4.px,
                0.px,
                4.px,
                10.px
            )

            tagView.setOnLongClickListener {
                // apply runs before navigateTo, so the HideTag screen is recorded in
                // NavigationStack before the router opens it.
                router.navigateTo(Screens.HideTag("TAG", tag).apply {
                    NavigationStack.addDestination(this)
                }, false)

                // AppMetrica
                AppMetrica.reportEvent("tag_long_click", emptyMap())

                // FirebaseAnalytics
                FirebaseAnalytics.getInstance(requireContext()).logEvent("tag_long_click", Bundle())

                // Returning true consumes the long press, so Android does not also deliver a click
                // and open NewsTag for the same touch.
                true
            }

            // Same delayed navigation as the category chip, reporting filter_tag with this tag's
            // id and name.
            tagView.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    val obs =
                        Completable.timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())

                    disposables.add(obs.subscribeOn(Schedulers.computation()).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe {
                        router.navigateTo(
                            Screens.NewsTag(
                                tag
                            ), false
                        )
                        dismiss()

                        // AppMetrica
                        AppMetrica.reportEvent(
                            "filter_tag",
                            mapOf(
                                "id" to tag.id.toString(),
                                "name" to tag.name.toString(),
                                "source" to "menu"
                            )
                        )

                        // FirebaseAnalytics
                        val analytics = FirebaseAnalytics.getInstance(requireContext())
                        analytics.logEvent("filter_tag", Bundle().apply {
                            putString("id", tag.id.toString())
                            putString("name", tag.name.toString())
                            putString("source", "menu")
                        })
                    })
                }
            })
        }
    }

    override fun onDestroyView() {
        // Disposes any timer that is still pending, so a late tap cannot call router or dismiss on
        // a destroyed view.
        disposables.clear()
        super.onDestroyView()
    }

    private fun configureBottomSheet() {
        // Shared by both callbacks below, so the dimmed background is set only once until the
        // sheet is hidden again.
        var opened = false
        val behavior = BottomSheetBehavior.from(binding.swipeContainer)
        // A peek height equal to the display height lets the sheet rest at full height in its
        // collapsed state.
        behavior.peekHeight = activity?.windowManager?.defaultDisplay!!.height

        behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // On the first state change other than expanded, the backdrop is dimmed to alpha
                // 192 out of 255.
                if (newState != BottomSheetBehavior.STATE_EXPANDED && !opened) {
                    opened = true
                    binding.root.background.alpha = 192
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Logs the backdrop alpha on every slide event.
                Log.i("TagsFragment", binding.root.background.alpha.toString())
                // An offset of -1 means the sheet is fully hidden; this does the same pop and exit
                // as closeDialog, but without calling dismiss.
                if (slideOffset == -1f) {
                    opened = false
                    NavigationStack.popDestination()
                    router.exit()
                } else {
                    // The backdrop fades with the slide; for example, an offset of -0.5 gives (0.5
                    // × 192) = 96, and 0 gives the full 192.
                    binding.root.background.alpha = ((slideOffset + 1) * 192).toInt()
                }
            }
        })
    }

    companion object {
        /**
         * Building through this method is what puts "FEED" into the arguments, which onViewCreated
         * needs in order to parse the item.
         */
        fun getNewInstance(feedItem: FeedItem): TagsFragment {
            val f = TagsFragment()
            val args = Bundle()
            args.putString(
                "FEED",
                JSON().gson.toJson(feedItem)
            )
            f.arguments = args
            return f
        }
    }

    override fun onResume() {
        super.onResume()
        // The host activity must implement BackButtonHandler; otherwise this cast throws when the
        // fragment resumes.
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Unregistering on pause means only a resumed sheet ever gets back presses.
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }

    /** The system back closes the sheet, unless the hide sheet opened over it takes the press. */
    override fun onBackClick(): Boolean {
        // The press is handled only when this fragment is still the one in its container;
        // otherwise returning false leaves it to the other listeners.
        if (parentFragmentManager.findFragmentById(id) !== this) return false
        closeDialog()
        return true
    }

    /**
     * Dismisses the dialog, pops its NavigationStack entry, then also pops the router's current
     * screen.
     */
    override fun closeDialog() {
        dismiss()
        NavigationStack.popDestination()
        router.exit()
    }
}
