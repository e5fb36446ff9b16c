/*
 * Shows the app's settings as a full-height bottom sheet whose rows come from a fixed list of cell
 * models handed to an injected adapter, with row taps going through a Moxy presenter that calls
 * back into this view. The presenter's callbacks either push a child screen, which means adding it
 * to NavigationStack and then calling the Cicerone router, or start an external intent, or refresh
 * the adapter after a setting changes. The back-press listener registered with the host activity
 * is the main piece of shared state: it is held while the sheet is resumed, and it is dropped
 * before each child screen is pushed so that the child handles back presses. The current theme is
 * read in updateTheme and reused by the dialogs built later. Several actions also report the same
 * event name to both AppMetrica and Firebase Analytics.
 */
package name.lifelines.app.fragments.settings.main.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentSettingsBinding
import name.lifelines.app.fragments.settings.main.adapters.SettingsAdapter
import name.lifelines.app.fragments.settings.main.cellmodels.BaseSettingItemsCellModel
import name.lifelines.app.fragments.settings.main.cellmodels.SettingsItemCellModel
import name.lifelines.app.fragments.settings.main.cellmodels.SettingsSubtitleCellModel
import name.lifelines.app.fragments.settings.main.presenter.SettingsFragmentPresenter
import name.lifelines.app.fragments.settings.main.view.SettingsFragmentView
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseFontSize
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.CustomAlertDialog
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.SessionManager
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.error.ConnectionError
import name.lifelines.app.extensions.navigateTo

/**
 * Hilt generates Hilt_SettingsFragment on top of MvpBottomSheetDialogFragment, so extending it
 * gives both field injection and Moxy presenter binding; injected fields can be used only after
 * the fragment is attached.
 */
@AndroidEntryPoint(MvpBottomSheetDialogFragment::class)
class SettingsFragment: Hilt_SettingsFragment(), SettingsFragmentView,
    OnBackClickListener {
    lateinit var binding: FragmentSettingsBinding
    /**
     * Set in onViewCreated from the host activity's private preferences.
     */
    private lateinit var prefs: SharedPreferences

    @Inject
    lateinit var router: Router

    /**
     * Non-null only while this sheet is registered for back presses; each navigation method clears
     * it so that a later removal does not act on a stale handler.
     */
    private var backButtonHandler: BackButtonHandler? = null

    /**
     * Assigned in updateTheme, which onViewCreated calls, so the dialog methods that read it throw
     * if they run before the view exists.
     */
    private lateinit var currentTheme: BaseTheme

    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var settingsAdapter: SettingsAdapter

    @Inject
    lateinit var presenterProvider: Provider<SettingsFragmentPresenter>
    private var currentFontSize: BaseFontSize? = null

    /**
     * moxyPresenter asks the provider for a new presenter only when Moxy holds none for this view,
     * so the same presenter survives a configuration change.
     */
    val presenter: SettingsFragmentPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This order matters: the theme and the adapter both need the binding, and the adapter
        // must have the presenter before rows are added and clicked.
        prefs = requireActivity().getPreferences(Context.MODE_PRIVATE)
        configureBottomSheet()
        updateTheme()
        configureRecyclerView()
        addDataToRecyclerView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing the fragment's theme keeps the sheet's style; the stretch and expand in the show
        // listener run only after the dialog's layout exists.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // design_bottom_sheet is the container that Material's BottomSheetDialog creates; if
            // it is missing, the dialog keeps its default height and state.
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)

                setupFullHeight(bottomSheet)

                // Expanding right away, together with MATCH_PARENT height, opens the sheet at full
                // screen instead of at its peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onPause() {
        super.onPause()
        // onPause and onResume pair up so that the sheet gets back presses only while it is in the
        // foreground.
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }

    override fun onResume() {
        super.onResume()
        // The cast throws if the host activity does not implement BackButtonHandler.
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun onBackClick(): Boolean {
        // The local NavigationStack is popped before router.exit so that it stays in step with the
        // router's own back stack; the method returns true in every case.
        NavigationStack.popDestination()
        router.exit()
        return true
    }

    companion object {

        /**
         * A getter, not a stored value, so every read builds a fresh fragment.
         */
        val newInstance: SettingsFragment get() {
            return SettingsFragment()
        }

        const val DEVS_EMAIL = "devs@app.example"
    }

    /**
     * Re-reading the theme and rebinding every row lets the font-size row show its new value in
     * the current colours.
     */
    override fun updateFontSizeSettingsText() {
        updateTheme()
        settingsAdapter.notifyDataSetChanged()
    }

    override fun openDialogGeography() {
        // Each navigation method unregisters for back presses before pushing, so the pushed screen
        // gets them; registration comes back through onResume or addBackButtonListener.
        backButtonHandler?.removeBackClickListener(onBackClickListener = this)
        backButtonHandler = null
        // Each child screen is added to NavigationStack before navigateTo, so that the onBackClick
        // in this file and the sheet's hide handler can pop it.
        val screen = Screens.Geography()
        NavigationStack.addDestination(screen)
        router.navigateTo(screen = screen, clearContainer = false)
        // An empty parameter map and an empty Firebase bundle send the event with no attributes.
        AppMetrica.reportEvent("open_geo_settings", mapOf<String, Any>())

        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        firebaseAnalytics.logEvent("open_geo_settings", ParametersBuilder().bundle)
    }

    override fun openDialogFeedSettings() {
        backButtonHandler?.removeBackClickListener(onBackClickListener = this)
        backButtonHandler = null
        val screen = Screens.FeedSettings()
        NavigationStack.addDestination(screen)
        router.navigateTo(screen = screen, clearContainer = false)
        AppMetrica.reportEvent("open_blacklist_settings", mapOf<String, Any>())

        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        firebaseAnalytics.logEvent("open_blacklist_settings", ParametersBuilder().bundle)

    }

    override fun openDialogFontSize() {
        backButtonHandler?.removeBackClickListener(onBackClickListener = this)
        backButtonHandler = null
        val screen = Screens.FontSize()
        NavigationStack.addDestination(screen)
        router.navigateTo(screen = screen, clearContainer = false)
        AppMetrica.reportEvent("open_font_settings", mapOf<String, Any>())

        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        firebaseAnalytics.logEvent("open_font_settings", ParametersBuilder().bundle)
    }

    override fun openDialogHiddenFeed() {
        backButtonHandler?.removeBackClickListener(onBackClickListener = this)
        backButtonHandler = null
        val screen = Screens.HiddenFeeds()
        NavigationStack.addDestination(screen)
        // Unlike the other screen pushes in this file, this one and the feedback and notifications
        // pushes send no analytics event.
        router.navigateTo(screen = screen, clearContainer = false)
    }

    override fun openShareActivity() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, "My app name")
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                """
            Let me recommend you this application

            https://play.google.com/store/apps/details?id=name.lifelines.app
            """.trimIndent()
            )
        }
        // A null chooser title leaves the system's default title in place.
        val shareIntent: Intent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
        AppMetrica.reportEvent("open_share_app", mapOf<String, Any>())

        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        firebaseAnalytics.logEvent("open_share_app", ParametersBuilder().bundle)
    }

    override fun openMailActivity() {
        try {
            // An ActivityNotFoundException from startActivity is caught and shown as a toast, and
            // the analytics below are reported whether or not a mail app opened.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"))

            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(DEVS_EMAIL))
            intent.putExtra(Intent.EXTRA_SUBJECT, "Пожелания по улучшению работы приложения")
            startActivity(intent)

        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), "Mail app not found", Toast.LENGTH_SHORT).show()
        }

        AppMetrica.reportEvent("open_mail_feedback", mapOf<String, Any>())
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        firebaseAnalytics.logEvent("open_mail_feedback", ParametersBuilder().bundle)
    }

    override fun openContactsActivity() {
        val viewIntent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://app.example/contacts")
            )
        // The link is opened through ContextCompat with no options bundle.
        ContextCompat.startActivity(requireContext(), viewIntent, null)
    }

    override fun openFeedbackFragment() {
        backButtonHandler?.removeBackClickListener(onBackClickListener = this)
        backButtonHandler = null
        val screen = Screens.Feedback()
        NavigationStack.addDestination(screen)
        router.navigateTo(screen, clearContainer = false)
    }

    override fun openNotificationsFragment() {
        backButtonHandler?.removeBackClickListener(onBackClickListener = this)
        backButtonHandler = null
        val screen = Screens.Notifications()
        NavigationStack.addDestination(screen)
        router.navigateTo(screen, clearContainer = false)
    }

    /**
     * Each of these update methods rebinds all rows, since the adapter builds each row's text from
     * the current settings at bind time.
     */
    override fun updateImagesSettings() {
        settingsAdapter.notifyDataSetChanged()
    }

    override fun updateTagsSettings() {
        settingsAdapter.notifyDataSetChanged()
    }

    override fun updateDefaultFeedsSetting() {
        settingsAdapter.notifyDataSetChanged()
    }

    override fun updateStoriesSettings() {
        settingsAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // The check covers the case where onCreateView never ran; detaching both RecyclerViews'
        // adapters drops their references to the injected adapter before the views are torn down.
        if (::binding.isInitialized) {
            binding.settingsUserRv.adapter = null
            binding.settingsMainRv.adapter = null
            binding.root.removeAllViews()
        }
        super.onDestroy()
    }

    override fun openProfileRegistrationFragment() {
        // Navigation waits 70 ms on the computation scheduler, and the callback then runs on the
        // main thread, where the router and the NavigationStack are changed.
        Completable
            .timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val screen = Screens.ProfileMain()
                NavigationStack.addDestination(screen)
                router.navigateTo(screen, clearContainer = false)
            }
    }

    override fun openProfileDetailsFragment() {
        Completable
            .timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val screen = Screens.ProfileDetails()
                NavigationStack.addDestination(screen)
                router.navigateTo(screen, clearContainer = false)
            }
    }

    /**
     * Same refresh as updateFontSizeSettingsText: re-read and apply the theme colours, then rebind
     * every row.
     */
    override fun setTheme() {
        updateTheme()
        settingsAdapter.notifyDataSetChanged()
    }

    /**
     * Lets the presenter register for back presses again after a navigation method has
     * unregistered.
     */
    override fun addBackButtonListener() {
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    private fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()
        // The root's background drawable is tinted rather than replaced, so its shape stays; the
        // line's drawable is coloured with SRC_IN, which keeps its shape and swaps its colour.
        binding.fragmentSettings.background.setTint(currentTheme.dialogBackgroundColor())
        binding.settingsMainRv.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.settingsUserRv.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.textSettings.setTextColor(currentTheme.textTimeColor())
        binding.line.background.setColorFilter(
            currentTheme.dialogPullLineColor(),
            PorterDuff.Mode.SRC_IN
        )
    }

    private fun configureRecyclerView() {
        // Only settingsMainRv gets the adapter and a layout manager here; settingsUserRv gets only
        // its background colour in updateTheme and has its adapter cleared in onDestroy.
        binding.settingsMainRv.adapter = settingsAdapter
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.settingsMainRv.layoutManager = layoutManager
        settingsAdapter.setPresenter(presenter)
    }

    override fun addDataToRecyclerView() {

        // List order is display order: three subtitle headers group thirteen rows into sixteen
        // entries. Rows with iconSettingResId 0 show no current value and all use the right
        // chevron, and the font-size row also uses the right chevron while showing a value.
        val cellModels: MutableList<BaseSettingItemsCellModel> = mutableListOf(
            SettingsSubtitleCellModel("Настройка ленты"),
            SettingsItemCellModel(
                icon = R.drawable.ic_blacklist,
                stringResId = R.string.black_list,
                iconSettingResId = 0,
                iconNextMenuResId = R.drawable.ic_chevron_right
            ),
            SettingsSubtitleCellModel("Интерфейс"),
            SettingsItemCellModel(
                icon = R.drawable.default_feeds_icon,
                stringResId = R.string.default_feeds,
                iconSettingResId = R.string.resonant,
                iconNextMenuResId = R.drawable.ic_chevron_down
            ),
            SettingsItemCellModel(
                icon = R.drawable.ic_text,
                stringResId = R.string.font_size,
                iconSettingResId = R.string.default_text,
                iconNextMenuResId = R.drawable.ic_chevron_right
            ),
            SettingsItemCellModel(
                icon = R.drawable.ic_droplet,
                stringResId = R.string.theme,
                iconSettingResId = R.string.light,
                iconNextMenuResId = R.drawable.ic_chevron_down
            ),
            SettingsItemCellModel(
                icon = R.drawable.ic_hotplay,
                stringResId = R.string.resonant_stories,
                iconSettingResId = R.string.show,
                iconNextMenuResId = R.drawable.ic_chevron_down
            ),
            SettingsItemCellModel(
                icon = R.drawable.ic_image,
                stringResId = R.string.show_images,
                iconSettingResId = R.string.show,
                iconNextMenuResId = R.drawable.ic_chevron_down
            ),
            SettingsItemCellModel(
                icon = R.drawable.ic_label,
                stringResId = R.string.show_tags,
                iconSettingResId = R.string.show,
                iconNextMenuResId = R.drawable.ic_chevron_down
            ),
            SettingsItemCellModel(
                icon = R.drawable.ic_translate,
                stringResId = R.string.translate_title,
                iconSettingResId = R.string.translate_off,
                iconNextMenuResId = R.drawable.ic_chevron_down
            ),
            SettingsSubtitleCellModel("Дополнительно"),
            SettingsItemCellModel(
                icon = R.drawable.ic_notification,
                stringResId = R.string.notification,
                iconSettingResId = 0,
                iconNextMenuResId = R.drawable.ic_chevron_right
            ),
            SettingsItemCellModel(
                icon = R.drawable.ic_blacklist,
                stringResId = R.string.hidden_feed,
                iconSettingResId = 0,
                iconNextMenuResId = R.drawable.ic_chevron_right
            ),
            SettingsItemCellModel(
                icon = R.drawable.ic_share_outline,
                stringResId = R.string.share_app,
                iconSettingResId = 0,
                iconNextMenuResId = R.drawable.ic_chevron_right
            ),
            SettingsItemCellModel(
                icon = R.drawable.ic_edit,
                stringResId = R.string.write_devs,
                iconSettingResId = 0,
                iconNextMenuResId = R.drawable.ic_chevron_right
            ),
            SettingsItemCellModel(
                icon = R.drawable.ic_contacts,
                stringResId = R.string.contacts,
                iconSettingResId = 0,
                iconNextMenuResId = R.drawable.ic_chevron_right
            )
        )

        // The adapter receives the whole list in one call.
        settingsAdapter.addData(cellModels)
    }

    override fun openDeleteAccountConfirmation() {
        // A span over the full text with flags 0 recolours the title in the theme's primary text
        // colour, since a plain AlertDialog would use the system colours.
        val title: CharSequence = resources.getText(R.string.delete_account_title)
        val titleSpannable = SpannableString(title)
        titleSpannable.setSpan(
            ForegroundColorSpan(currentTheme.textPrimaryColor()),
            0,
            titleSpannable.length,
            0
        )


        val description: CharSequence = resources.getText(R.string.delete_account_description)
        val descriptionSpannable = SpannableString(description)
        descriptionSpannable.setSpan(
            ForegroundColorSpan(currentTheme.textPrimaryColor()),
            0,
            descriptionSpannable.length,
            0
        )

        // Confirming asks the presenter to delete the account and then closes the dialog; the
        // presenter handles the result.
        val messageAlertDialog: AlertDialog = AlertDialog.Builder(activity)
            .setTitle(titleSpannable)
            .setMessage(descriptionSpannable)
            .setPositiveButton(R.string.delete_account_confirm) { alert, _ ->
                presenter.deleteAccount()
                alert.cancel()
            }
            .setNegativeButton(R.string.cancel) { alert, _ -> alert.cancel() }
            .create()

        // Button colours are set in the show listener because AlertDialog creates its buttons only
        // once the dialog is shown.
        messageAlertDialog.setOnShowListener {
            val positiveButton = messageAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor(currentTheme.textWarningColor())
            val negativeButton = messageAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton.setTextColor(currentTheme.textPrimaryColor())

            messageAlertDialog.window?.setTitleColor(currentTheme.textPrimaryColor())
            messageAlertDialog.window?.setBackgroundDrawableResource(currentTheme.alertDialogBackgroundDrawable())
        }
        // With cancelling turned off, an outside touch or back press does not close the dialog, so
        // only the two buttons can.
        messageAlertDialog.setCancelable(false)
        messageAlertDialog.show()
    }

    override fun showConnectionErrorDialog(errorType: ConnectionError) {
        // The title, message and button are filled in from the show listener, once the dialog's
        // views exist, and the OK button only dismisses it.
        CustomAlertDialog(requireContext(), currentTheme).apply {
            setOnShowListener {
                setDialogTitle(R.string.error)
                setMessage(errorType.message)
                setPositiveButtonText(R.string.ok)
                btnPositive.setOnClickListener { dismiss() }
            }
        }.show()
    }

    private fun setupFullHeight(bottomSheet: View) {
        // The sheet's existing layout params are changed and assigned back, so its other params
        // stay as they are.
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    // Dims the background while the sheet is dragged and closes the screen once it is fully hidden.
    private fun configureBottomSheet() {
        // Captured by the callback and shared between its two methods for the life of the
        // behaviour.
        var opened = false

        val bottomSheetBehavior = BottomSheetBehavior.from(binding.swipeContainer)
        // Setting the peek height to the display height makes a collapsed sheet almost as tall as
        // an expanded one; the !! chain needs the fragment to be attached to an activity.
        bottomSheetBehavior.peekHeight = activity?.windowManager?.defaultDisplay?.height!!

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float
            ) {

                // An offset of exactly -1 is the fully hidden position, so closing the sheet by
                // dragging pops the screen the same way onBackClick does.
                if (slideOffset == -1.0f) {
                    opened = false
                    NavigationStack.popDestination()
                    router.exit()
                } else {
                    // Background alpha follows the drag: at offset 0 (collapsed) it is (0 + 1) *
                    // 192 = 192, and at -0.5 it is 0.5 * 192 = 96, so the dim fades as the sheet
                    // moves toward hidden.
                    binding.root.background.alpha = (((slideOffset + 1) * 192).toInt())
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // On the first change to any state other than expanded, alpha is reset to 192 and
                // the flag is set, so this reset happens only once until a hide clears the flag.
                if (newState != BottomSheetBehavior.STATE_EXPANDED && !opened) {
                    opened = true
                    binding.root.background.alpha = 192
                }
            }
        })
    }
}
