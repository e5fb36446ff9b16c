/*
 * Shows notification settings as a full-height bottom-sheet dialog listing a header row with the
 * OS notification state, a subtitle row, then per-category topic rows. onViewCreated attaches the
 * injected adapter and gives it the presenter, sets up the sheet, stores the OS notification flag
 * on the presenter and asks it to load categories. The view-interface methods implemented here
 * (setNotificationSettings, the loading view and the error dialog) are where results come back.
 * Every resume after the first re-reads the flag and reloads. While resumed, the fragment listens
 * for back presses through the host activity, and onDestroy pops the navigation stack and posts a
 * bus event.
 */
package name.lifelines.app.fragments.settings.notifications.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.otto.Bus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import name.lifelines.app.R
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentNotificationsSettingsBinding
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.fragments.settings.main.cellmodels.SettingsItemCellModel
import name.lifelines.app.fragments.settings.main.cellmodels.SettingsSubtitleCellModel
import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel
import name.lifelines.app.fragments.settings.notifications.adapters.NotificationSettingsAdapter
import name.lifelines.app.fragments.settings.notifications.presenter.NotificationsFragmentPresenter
import name.lifelines.app.fragments.settings.notifications.view.NotificationsFragmentView
import name.lifelines.app.utils.AddBackButtonListener
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.CustomAlertDialog
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.ThemeManager

@AndroidEntryPoint(MvpBottomSheetDialogFragment::class)
class NotificationsFragment : Hilt_NotificationsFragment(), NotificationsFragmentView,
    OnBackClickListener {

    companion object {
        private const val TAG = "NotificationsFragment"
        /**
         * A getter, so each read builds a new fragment rather than returning a shared one.
         */
        val newInstance get() = NotificationsFragment()
    }

    @Inject
    lateinit var router: Router
    /**
     * Assigned in onCreateView; onDestroy checks isInitialized because the view may never have
     * been inflated.
     */
    lateinit var binding: FragmentNotificationsSettingsBinding

    @Inject
    lateinit var settingsAdapter: NotificationSettingsAdapter

    @Inject
    lateinit var themeManager: ThemeManager
    /**
     * Set only by updateTheme in onViewCreated; showErrorDialog reads it, so that dialog must not
     * be shown before the view exists.
     */
    private lateinit var currentTheme: BaseTheme
    /**
     * Moxy asks presenterProvider only when it needs a new presenter, so this must not be read
     * before injection.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var presenterProvider: Provider<NotificationsFragmentPresenter>

    @Inject
    lateinit var bus: Bus

    private var backButtonHandler: BackButtonHandler? = null
    /**
     * Cleared on the first onPause, so the first onResume skips a reload that would repeat the one
     * onViewCreated already started.
     */
    private var firstLaunch = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationsSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecyclerView()
        configureBottomSheet()
        updateSettings()
        updateTheme()
    }

    override fun onPause() {
        super.onPause()
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
        firstLaunch = false
    }

    override fun onResume() {
        super.onResume()
        // The host activity must implement BackButtonHandler, or this cast throws.
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)

        if (firstLaunch.not()) {
            // For example, after askForNotificationPermission sends the user to system settings
            // and they turn notifications on, returning here reads true and the list reloads with
            // the header showing enabled.
            presenter.isOsNotificationsEnabled = checkNotificationsEnabled()
            presenter.reloadSettings()
        }
    }

    override fun onDestroy() {
        if (::binding.isInitialized) {
            // Detaching the adapter stops the RecyclerView from holding the injected adapter past
            // this screen.
            binding.settingsMainRv.adapter = null
            binding.root.removeAllViews()
        }
        super.onDestroy()
        // The one pop of this screen, whichever way it closed. Settings, which dropped its back
        // listener when it opened this screen, takes it back.
        NavigationStack.popDestination()
        bus.post(AddBackButtonListener())
    }

    override fun showLoadingView() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        binding.loadingView.visibility = View.GONE
    }

    override fun showErrorDialog(message: String) {
        // Buttons are configured in the show listener, once the dialog's views exist. Reload
        // repeats updateSettings; Back closes the dialog and leaves the screen.
        CustomAlertDialog(requireContext(), currentTheme).apply {
            setOnShowListener {
                setDialogTitle(R.string.error)
                setMessage(message)
                setPositiveButtonText(R.string.reload)
                setNegativeButtonText(R.string.back)
                btnPositive.setOnClickListener {
                    updateSettings()
                    dismiss()
                }
                btnNegative.setOnClickListener {
                    dismiss()
                    router.exit()
                }
            }
        }.show()
    }

    private fun checkNotificationsEnabled(): Boolean {
        // Without an attached context this reports false.
        return context?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme is the DialogFragment's configured theme.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            // Material's sheet container; if it is not found, the dialog keeps its default height
            // and state.
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                setupFullHeight(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // MATCH_PARENT makes the sheet fill the window instead of wrapping its content.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()
        binding.fragmentSettings.background.setTint(currentTheme.dialogBackgroundColor())
        binding.settingsMainRv.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.textSettings.setTextColor(currentTheme.textPrimaryColor())
        // SRC_IN keeps the drawable's shape and replaces its colour with the theme's pull-line
        // colour.
        binding.line.background.setColorFilter(
            currentTheme.dialogPullLineColor(),
            PorterDuff.Mode.SRC_IN
        )
    }

    private fun updateSettings() {
        // The flag is stored before loadCategories is called, so the load starts with the current
        // OS value.
        presenter.isOsNotificationsEnabled = checkNotificationsEnabled()
        presenter.loadCategories()
    }

    fun configureRecyclerView() {
        binding.settingsMainRv.adapter = settingsAdapter
        binding.settingsMainRv.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Rows get the same presenter instance that the fragment uses.
        settingsAdapter.setPresenter(this.presenter)
    }

    fun openAppNotificationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // On API 26 and up, the app's notification page is opened by package extra; older versions
        // open the app details page addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = "package:${context.packageName}".toUri()
        }
        context.startActivity(intent)
    }

    override fun askForNotificationPermission() {
        openAppNotificationSettings(requireContext())
    }

    override fun setNotificationSettings(
        isNotificationsEnabled: Boolean,
        models: List<TopicCellModel>
    ) {
        // Row order is fixed: the header at index 0 (subtitle text enabled or disabled), the
        // category subtitle at 1, and the topics from 2 on.
        val extendedList = mutableListOf<BaseCellModel>()
        extendedList.add(
            SettingsItemCellModel(
                R.drawable.ic_notification,
                R.string.notifications,
                if (isNotificationsEnabled) R.string.enabled else R.string.disabled,
                R.drawable.ic_chevron_down
            )
        )
        // The subtitle text is hard-coded here rather than taken from resources.
        extendedList.add(SettingsSubtitleCellModel("Уведомления по категориям"))
        extendedList.addAll(models)
        settingsAdapter.addData(extendedList)
    }

    private fun configureBottomSheet() {
        // Local flag captured by the callback; it makes the alpha reset in onStateChanged happen
        // only once until the sheet hides.
        var opened: Boolean = false
        val bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.swipeContainer)
        val display: Display? = activity?.windowManager?.defaultDisplay
        // A peek height equal to the display height keeps even the collapsed state covering the
        // screen.
        bottomSheetBehavior.setPeekHeight(display!!.height)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The first state change away from expanded sets the backdrop to alpha 0xc0, which
                // is 192 of 255.
                if (newState != BottomSheetBehavior.STATE_EXPANDED && !opened) {
                    opened = true
                    binding.root.background.alpha = 0xc0
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Fully hidden sheet closes the screen; otherwise fade the backdrop with the slide
                if (slideOffset == -1f) {
                    opened = false
                    // Exiting destroys this fragment, and onDestroy then does the stack pop and
                    // bus post.
                    router.exit()
                } else {
                    // slideOffset runs from -1 when hidden to 0 when collapsed, so 0 gives alpha
                    // 192 and -0.5 gives 96.
                    binding.root.background.alpha = (0xc0 * (slideOffset + 1)).toInt()
                }
            }
        })
    }

    override fun onBackClick(): Boolean {
        router.exit()
        // Returning true consumes the back event; onDestroy pops the navigation stack.
        return true
    }

}
