/*
 * Shows a bottom-sheet dialog of actions for one feed item: toggling its bookmark, saving it,
 * sharing a link to it, adding its source to or removing it from the personal list, and hiding the
 * source. getNewInstance stores the item as JSON in the arguments, and onViewCreated reads it back
 * into feed, which every button handler then uses. Bookmark and save work goes to the Moxy
 * presenter, which calls updateBookmark or one of the error dialogs back through MoreFragmentView.
 * Every action is reported to both AppMetrica and Firebase Analytics. Each way of leaving the
 * screen calls NavigationStack.popDestination together with router.exit, so the stack and the
 * router stay in step.
 */
package name.lifelines.app.fragments.main.ui

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.dornetia.app.JSON
import com.dornetia.app.models.DocumentTag
import com.dornetia.app.models.FeedItem
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.DialogFeedBinding
import name.lifelines.app.fragments.main.presenter.MoreFragmentPresenter
import name.lifelines.app.fragments.main.view.MoreFragmentView
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.CustomAlertDialog
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.utils.PersonalSourcesManager
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.Utils
import name.lifelines.app.extensions.navigateTo

@AndroidEntryPoint(MvpAppCompatDialogFragment::class)
class MoreFragment : Hilt_MoreFragment(), MoreFragmentView, OnBackClickListener {

    /**
     * The lambda runs only when Moxy needs a new presenter, so presenterProvider must already be
     * injected the first time presenter is read.
     */
    val presenter: MoreFragmentPresenter by moxyPresenter {
        presenterProvider.get()
    }
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFeedBinding
    private lateinit var tag: DocumentTag
    /**
     * Parsed from the arguments in onViewCreated. updateBookmark changes its isBookmark, and the
     * button handlers read it at tap time.
     */
    private lateinit var feed: FeedItem
    private lateinit var parent: String
    /**
     * Set by updateTheme, which runs at the end of onViewCreated; the alert dialogs read it, so
     * they can only be built after the view exists.
     */
    private lateinit var currentTheme: BaseTheme
    /**
     * Non-null only between onResume and onPause.
     */
    private var backButtonHandler: BackButtonHandler? = null

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var presenterProvider: Provider<MoreFragmentPresenter>

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var personalSourcesManager: PersonalSourcesManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DialogFeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The touch and drag handling is wired before the content is filled in.
        configureBottomSheet()
        val gson = JSON().gson
        // feed must be parsed before configureButtons, which reads feed.source and feed.isBookmark
        // straight away.
        feed = gson.fromJson(arguments?.getString(FEED_KEY, ""), FeedItem::class.java)
        parent = arguments?.getString(PARENT, "")!!
        configureButtons()
        updateTheme()
    }

    override fun onDestroyView() {
        // The presenter is detached while the binding and views still exist.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The host activity must implement BackButtonHandler. Registering here and removing in
        // onPause means only a resumed sheet receives back presses.
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }

    /** The system back closes the sheet as a tap outside it does, unless a sheet opened over it takes the press. */
    override fun onBackClick(): Boolean {
        // The lookup by this fragment's own container id returns the fragment most recently added
        // there, so any other instance means this sheet is covered.
        if (parentFragmentManager.findFragmentById(id) !== this) return false
        closeDialog()
        return true
    }

    /**
     * Dismisses the dialog, pops its NavigationStack entry and leaves the router screen. A tap
     * outside the card goes through here.
     */
    override fun closeDialog() {
        // Order: dismiss the dialog, then drop the NavigationStack entry, then exit the router.
        dismiss()
        NavigationStack.popDestination()
        router.exit()
    }

    /**
     * Called by the presenter. It updates the model and the UI together, so a later tap logs the
     * right event name and picks the right error dialog.
     */
    override fun updateBookmark(bookmark: Boolean) {
        feed.isBookmark = bookmark
        binding.bookmarkImage.isSelected = feed.isBookmark
        // The same two labels are set in configureButtons; the two places must stay in sync.
        binding.bookmarkTitle.text = when (feed.isBookmark) {
            true -> "Удалить из закладок"
            false -> "Добавить в закладки"
        }
    }

    override fun showAddToBookmarkErrorDialog() {
        showAlertDialogAddBookmarkError()
    }

    override fun showSaveErrorDialog() {
        showAlertDialogSave()
    }

    override fun showDeleteBookmarkErrorDialog() {
        showAlertDialogDeleteBookmark()
    }

    private fun updateTheme() {
        currentTheme = themeManager.currentTheme
        binding.dialogFeed.background.setTint(currentTheme.dialogBackgroundColor())
        // SRC_IN replaces the drawable's colours with the pull-line colour and keeps its alpha
        // shape.
        binding.line.background.setColorFilter(currentTheme.dialogPullLineColor(), PorterDuff.Mode.SRC_IN)
        binding.textHideFeedFromThisSource.setTextColor(currentTheme.textPrimaryColor())
        binding.textDownload.setTextColor(currentTheme.textPrimaryColor())
        binding.textShare.setTextColor(currentTheme.textPrimaryColor())
        binding.textAddSourceToPersonal.setTextColor(currentTheme.textPrimaryColor())
        binding.bookmarkTitle.setTextColor(currentTheme.textPrimaryColor())

        // Covers divider5 as well, which configureButtons forces visible.
        binding.divider1.setBackgroundColor(currentTheme.dividerColor())
        binding.divider2.setBackgroundColor(currentTheme.dividerColor())
        binding.divider3.setBackgroundColor(currentTheme.dividerColor())
        binding.divider4.setBackgroundColor(currentTheme.dividerColor())
        binding.divider5.setBackgroundColor(currentTheme.dividerColor())
    }

    /**
     * The three alert helpers differ only in their message. The OK button closes the alert and
     * leaves the screen through NavigationStack and router, but it does not call dismiss on this
     * fragment.
     */
    private fun showAlertDialogAddBookmarkError() {
        val alertDialog = CustomAlertDialog(requireContext(), currentTheme).apply {
            setOnShowListener {
                // Title, message and button are set in the show listener, so they are applied once
                // the alert has been shown.
                setDialogTitle(R.string.error)
                setMessage(R.string.cant_add_to_favs)
                setPositiveButtonText(R.string.ok)
                btnPositive.setOnClickListener {
                    // this is the CustomAlertDialog, the apply receiver, not the fragment.
                    this.dismiss()
                    NavigationStack.popDestination()
                    router.exit()
                }
            }
        }
        alertDialog.show()
    }

    private fun showAlertDialogDeleteBookmark() {
        val alertDialog = CustomAlertDialog(requireContext(), currentTheme).apply {
            setOnShowListener {
                setDialogTitle(R.string.error)
                setMessage(R.string.cant_delete_bookmark)
                setPositiveButtonText(R.string.ok)
                btnPositive.setOnClickListener {
                    this.dismiss()
                    NavigationStack.popDestination()
                    router.exit()
                }
            }
        }
        alertDialog.show()
    }

    private fun showAlertDialogSave() {
        val alertDialog = CustomAlertDialog(requireContext(), currentTheme).apply {
            setOnShowListener {
                setDialogTitle(R.string.error)
                setMessage(R.string.cant_save_feed)
                setPositiveButtonText(R.string.ok)
                btnPositive.setOnClickListener {
                    this.dismiss()
                    NavigationStack.popDestination()
                    router.exit()
                }
            }
        }
        alertDialog.show()
    }

    private fun configureButtons() {
        // Shown regardless of what the layout declares.
        binding.btnAddSourceToPersonal.isVisible = true
        binding.divider5.isVisible = true

        // Icon and label show membership as it was when the sheet opened; tapping the button does
        // not refresh them here.
        if (personalSourcesManager.isContainsPersonalSource(feed.source.id)) {
            binding.iconAddSourceToPersonal.setImageResource(R.drawable.ic_star_filled)
            binding.textAddSourceToPersonal.setText(R.string.remove_source_from_personal)
        } else {
            binding.iconAddSourceToPersonal.setImageResource(R.drawable.ic_star)
            binding.textAddSourceToPersonal.setText(R.string.add_source_to_personal)
        }

        binding.btnAddSourceToPersonal.setOnClickListener {
            // When offline the tap does nothing and no error is shown, unlike the save button.
            if (Utils.isNetworkConnected(requireActivity().applicationContext)) {
                // Membership is checked again at tap time, so the action follows the manager's
                // current state rather than the label.
                if (personalSourcesManager.isContainsPersonalSource(feed.source.id)) {
                    presenter.removeSourceFromPersonal(feed.source.id.toString())
                    // Both analytics services get the same event name and the same id and name
                    // keys.
                    val params = mapOf(
                        "id" to feed.source.id.toString(),
                        "name" to feed.source.name.toString()
                    )
                    AppMetrica.reportEvent("remove_site_from_personal", params)

                    FirebaseAnalytics.getInstance(requireContext()).logEvent("remove_site_from_personal") {
                        param("id", feed.source.id.toString())
                        param("name", feed.source.name.toString())
                    }
                } else {
                    presenter.addSourceToPersonal(feed.source.id.toString())
                    val params = mapOf(
                        "id" to feed.source.id.toString(),
                        "name" to feed.source.name.toString(),
                    )
                    AppMetrica.reportEvent("add_site", params)

                    FirebaseAnalytics.getInstance(requireContext()).logEvent("add_site") {
                        param("id", feed.source.id.toString())
                        param("name", feed.source.name.toString())
                    }
                }
            }
        }

        binding.btnSaveFeed.setOnClickListener {
            // When offline the same save-error dialog appears as on a presenter failure.
            if (Utils.isNetworkConnected(requireActivity().applicationContext)) {
                presenter.saveFeed(feed)
                // source "more" marks the event as coming from this sheet.
                val params = mapOf("document" to feed.id.toString(), "source" to "more")
                AppMetrica.reportEvent("save_document", params)

                FirebaseAnalytics.getInstance(requireContext()).logEvent("save_document") {
                    param("document", feed.id.toString())
                    param("source", "more")
                }
            } else {
                showAlertDialogSave()
            }
        }

        // Initial bookmark state from the parsed feed; updateBookmark repeats this later.
        binding.bookmarkImage.isSelected = feed.isBookmark
        binding.bookmarkTitle.text = when (feed.isBookmark) {
            true -> "Удалить из закладок"
            false -> "Добавить в закладки"
        }
        binding.btnAddToBookmarks.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The action runs 70 ms after the tap, on the main thread through observeOn,
                // because it touches views, the router and the presenter.
                Completable.timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The event name comes from the state before the toggle: isBookmark true
                        // logs "remove_bookmark", and false or null logs "add_bookmark".
                        val eventName = if (feed.isBookmark== true) "remove_bookmark" else "add_bookmark"
                        val map = mapOf("source" to "more")
                        AppMetrica.reportEvent(eventName, map)
                        FirebaseAnalytics.getInstance(requireContext()).logEvent(eventName) {
                            param("source", "more")
                        }
                        // The screen is left right after the presenter call, without waiting for
                        // its result.
                        presenter.addToBookmarks(feed)
                        NavigationStack.popDestination()
                        router.exit()
                    }, {
                        // If the timer fails, isBookmark true shows the delete error and false
                        // shows the add error.
                        when (feed.isBookmark) {
                            true -> showAlertDialogDeleteBookmark()
                            false -> showAlertDialogAddBookmarkError()
                        }
                    })
            }
        })

        binding.btnAddSourceToBlacklist.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Completable.timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The source leaves the personal list before the HideSource screen opens.
                        personalSourcesManager.removePersonalSource(feed.source.id)
                        val toPageScreen = Screens.HideSource("SOURCE", feed.source)
                        // The destination is pushed onto NavigationStack before the router
                        // navigates, so the two stay matched.
                        NavigationStack.addDestination(toPageScreen)
                        router.navigateTo(toPageScreen, false)

                        val params = mapOf(
                            "id" to feed.source.id.toString(),
                            "name" to feed.source.name.toString(),
                        )
                        AppMetrica.reportEvent("hide_site", params)

                        FirebaseAnalytics.getInstance(requireContext()).logEvent("hide_site") {
                            param("id", feed.source.id.toString())
                            param("name", feed.source.name.toString())
                        }
                    }, {
                    })
            }
        })

        binding.btnShare.setOnClickListener {
            // Plain-text share: the link is a fixed prefix followed by feed.id, and the title goes
            // in EXTRA_TITLE.
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, "https://web.newsreader.example/read/" + feed.id)
                putExtra(Intent.EXTRA_TITLE, feed.title)
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                type = "text/plain"
            }

            // The system chooser lets the user pick the target app.
            val shareIntent = Intent.createChooser(sendIntent, "Поделиться новостью")
            startActivity(shareIntent)
            // The chooser is started before this dialog is closed.
            closeDialog()

            // The analytics calls run after closeDialog and still use requireContext.
            val params = mapOf("document" to feed.id.toString(), "source" to "more")
            AppMetrica.reportEvent("share_document", params)

            FirebaseAnalytics.getInstance(requireContext()).logEvent("share_document") {
                param("document", feed.id.toString())
                param("source", "more")
            }
        }
    }

    private fun configureBottomSheet() {
        // Shared by both listener closures below. It makes the background dim to 192 only the
        // first time the sheet leaves the expanded state.
        var onceOpened = false
        // A touch outside the dialog card closes the dialog
        binding.mainContainer.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // getGlobalVisibleRect gives screen coordinates, which match rawX and rawY, so the
                // check ignores where mainContainer sits.
                val outRect = Rect()
                binding.dialogFeed.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    closeDialog()
                }
            }
            // The touch is still passed on, so the container handles it as usual.
            v.onTouchEvent(event)
        }
        val myBottomSheetBehavior = BottomSheetBehavior.from(binding.swipeContainer)
        // The peek height is the full display height in pixels, so the collapsed sheet already
        // shows its whole content.
        myBottomSheetBehavior.peekHeight = activity?.windowManager?.defaultDisplay?.height!!
        myBottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // 192 of 255 makes the backdrop partly transparent.
                if (newState != BottomSheetBehavior.STATE_EXPANDED && !onceOpened) {
                    onceOpened = true
                    binding.root.background.alpha = 192
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // An offset of -1 means the sheet is fully hidden, so the screen is left through
                // the stack and router, and the flag is reset.
                if (slideOffset == -1f) {
                    onceOpened = false
                    NavigationStack.popDestination()
                    router.exit()
                } else {
                    // Dims as the sheet moves between hidden (-1) and collapsed (0). For example,
                    // -0.5 gives 192 × 0.5 = 96, and 0 gives 192.
                    binding.root.background.alpha = (192 * (slideOffset + 1f)).toInt()
                }
            }
        })
    }

    companion object {

        /**
         * Argument keys written by getNewInstance and read in onViewCreated.
         */
        const val FEED_KEY = "FEED"
        const val PARENT = "PARENT"
        const val RESONANT = "RESONANT"

        /**
         * The item is written with the same JSON().gson that onViewCreated uses to read it back,
         * so both sides serialise FeedItem the same way.
         */
        fun getNewInstance(feedItem: FeedItem, parent: String): MoreFragment = MoreFragment().apply {
            arguments = Bundle().apply {
                val gson = JSON().gson
                putString(FEED_KEY, gson.toJson(feedItem))
                putString(PARENT, parent)
            }
        }
    }
}
