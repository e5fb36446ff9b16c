/*
 * Lets the user configure one home-screen widget: a searchable city list, a light/dark theme
 * choice and an opacity switch, all stored in that widget's preferences. onCreate reads the widget
 * id from the launching intent, loads that widget's preferences, starts an asynchronous city fetch
 * and wires the listeners. The isDark flag and currentTheme are shared working state: the theme
 * popup changes them, updateTheme recolours every view and the adapter from them, and only the
 * Save button writes them back. Saving sends a broadcast to the widget provider so the widget can
 * refresh; Cancel just closes without writing.
 */
package name.lifelines.app.widget.settings.ui

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornetia.app.models.DocumentLocation
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import name.lifelines.app.R
import name.lifelines.app.databinding.WidgetDialogActivityBinding
import name.lifelines.app.domain.repository.SystemRepository
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.DarkTheme
import name.lifelines.app.utils.LightTheme
import name.lifelines.app.widget.LifeLinesWidgetProvider
import name.lifelines.app.widget.settings.adapters.SingleCityAdapter
import name.lifelines.app.widget.utils.IntentUtils
import name.lifelines.app.widget.utils.WidgetPreferencesFactory

/**
 * Hilt sets the injected fields during super.onCreate, so nothing may use widgetPreferencesFactory
 * or systemRepository before that call.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class AppWidgetDialogActivity : Hilt_AppWidgetDialogActivity() {

    @Inject
    lateinit var widgetPreferencesFactory: WidgetPreferencesFactory

    @Inject
    lateinit var systemRepository: SystemRepository

    /**
     * Lazy inflation: the first access (inside loadCities) builds the view tree, but it is
     * attached to the window only by setContentView at the end of onCreate.
     */
    private val binding by lazy { WidgetDialogActivityBinding.inflate(LayoutInflater.from(this)) }
    /**
     * Holds the city-loading subscription so onDestroy can cancel it before its callbacks touch
     * views of a finished activity.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Index 0 is the light label and index 1 the dark label; the isDark checks in onCreate and in
     * the popup handlers depend on this order.
     */
    lateinit var themes: Array<String>
    /**
     * Working theme choice; it reaches the preferences only when Save is pressed, so Cancel
     * discards it.
     */
    private var isDark: Boolean = false
    /**
     * Replaced by updateTheme every time isDark changes, and read again when the popup opens.
     */
    lateinit var currentTheme: BaseTheme
    lateinit var cityAdapter: SingleCityAdapter
    lateinit var layoutManager: LinearLayoutManager

    override fun onDestroy() {
        // Cleared before super.onDestroy so no pending result is delivered during teardown.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.themes = arrayOf(
            this.resources.getText(R.string.light).toString(),
            this.resources.getText(R.string.dark).toString()
        )

        // Returns at once; the cities arrive later on the main thread and are appended to
        // cityAdapter.
        loadCities()
        // Falls back to INVALID_APPWIDGET_ID when the extra is absent; preferences are still
        // created for that id.
        val appWidgetId = this.intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
        val prefs = widgetPreferencesFactory.create(appWidgetId)
        isDark = prefs.isDark
        currentTheme = if (isDark) DarkTheme(this) else LightTheme(this)
        cityAdapter = SingleCityAdapter(currentTheme)
        // A cleared location is stored as an empty DocumentLocation, so only a named location is
        // preselected in the list.
        if (!prefs.location.name.isNullOrEmpty()) {
            cityAdapter.selectedLocation = prefs.location
        }
        isDark = prefs.isDark
        binding.opacitySwitch.isChecked = prefs.opacity
        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        binding.rvCities.layoutManager = manager
        binding.rvCities.adapter = cityAdapter

        binding.searchCities.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Each keystroke filters the adapter with the whole current text, not only the changed
            // part.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                cityAdapter.search(s.toString())
            }
        })
        binding.btnCancel.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener {
            val locationChanged: Boolean
            // A named selection counts as a change only when its id differs from the stored one;
            // choosing the same city again leaves the flags and stored location untouched.
            if (!cityAdapter.selectedLocation.name.isNullOrEmpty()) {
                locationChanged =
                    prefs.location.id != cityAdapter.selectedLocation.id
                if (locationChanged) {
                    prefs.isLocationSelected = true
                    prefs.isPersonalSelected = false
                    prefs.location = cityAdapter.selectedLocation
                    Log.d(
                        "WidgetSettings",
                        "Location changed to: ${cityAdapter.selectedLocation.name} (ID: ${cityAdapter.selectedLocation.id})"
                    )
                }
            } else {
                // With no selection, locationChanged reports whether a location was active before,
                // e.g. stored isLocationSelected true gives true and the log line, and the stored
                // location is reset either way.
                locationChanged = prefs.isLocationSelected
                prefs.isLocationSelected = false
                prefs.location = DocumentLocation()
                if (locationChanged) {
                    Log.d("WidgetSettings", "Location cleared - switching to global feed")
                }
            }
            val widgetId = appWidgetId
            // Theme and opacity are written on every save, whether or not the location changed.
            prefs.isDark = isDark
            prefs.opacity = binding.opacitySwitch.isChecked
            Log.d(
                "WidgetSettings",
                "Sending UPDATE_WIDGET broadcast for widget $widgetId (locationChanged: $locationChanged)"
            )
            // Using widgetId as the request code keeps a separate PendingIntent per widget, and
            // FLAG_UPDATE_CURRENT replaces the extras of an existing one; send() delivers the
            // broadcast straight away.
            PendingIntent.getBroadcast(
                this, widgetId,
                Intent(
                    this,
                    LifeLinesWidgetProvider::class.java
                ).apply {
                    // The provider receives this action string, so it has to match the constant
                    // the provider compares against.
                    this.action =
                        "com.dornetia.app.widget.utils.constants.UpdateWidget"
                    putExtra(
                        AppWidgetManager.EXTRA_APPWIDGET_ID,
                        widgetId
                    )
                }, PendingIntent.FLAG_UPDATE_CURRENT or IntentUtils.PENDING_INTENT_FLAGS
            ).send()

            finish()
        }
        binding.dropdownEditText.setTextColor(currentTheme.textPrimaryColor())

        binding.dropdownEditText.setOnClickListener { _ -> showThemeDropdownMenu(binding.dropdownEditText) }
        binding.chevron.setOnClickListener { _ -> showThemeDropdownMenu(binding.dropdownEditText) }
        // Shows the label of the stored theme, using the index order of themes.
        binding.dropdownEditText.text = if (isDark) themes[1] else themes[0]
        // Colours every view before setContentView so the first frame already uses the stored
        // theme.
        updateTheme()
        setContentView(binding.root)
        
        // Runs after setContentView so the listener sits on the root that is attached to the
        // window.
        setupWindowInsets()
    }

    private fun setupWindowInsets() {
        try {
            // Called on each inset dispatch; it returns the insets unconsumed so child views still
            // receive them.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
                val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                
                // Padding is adjusted only when a system bar takes space, e.g. edge-to-edge with a
                // visible status or navigation bar.
                if (systemBars.top > 0 || systemBars.bottom > 0) {
                    // Combine system bar and display cutout insets
                    var statusBarHeight = 0
                    var navigationBarHeight = 0
                    
                    try {
                        // From Android P the larger of bar and cutout inset is used; a 63px status
                        // bar under an 80px cutout gives a top of 80px.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            val displayCutout = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout())
                            statusBarHeight = maxOf(systemBars.top, displayCutout.top)
                            navigationBarHeight = maxOf(systemBars.bottom, displayCutout.bottom)
                        } else {
                            statusBarHeight = systemBars.top
                            navigationBarHeight = systemBars.bottom
                        }
                    } catch (e: Exception) {
                        // Fallback for devices that don't support all inset types
                        statusBarHeight = systemBars.top
                        navigationBarHeight = systemBars.bottom
                    }
                    
                    // Add some padding to ensure content doesn't get cut off
                    if (statusBarHeight > 0) {
                        // Add extra padding above the title
                        val extraPadding = (8 * resources.displayMetrics.density).toInt()
                        // The top padding is set to an absolute value rather than added to the
                        // current one, so repeated inset dispatches do not pile up.
                        binding.title.setPadding(
                            binding.title.paddingLeft,
                            statusBarHeight + extraPadding,
                            binding.title.paddingRight,
                            binding.title.paddingBottom
                        )
                    }
                    if (navigationBarHeight > 0) {
                        // Add extra padding for button group
                        val extraPadding = (8 * resources.displayMetrics.density).toInt()
                        // The extra 8dp becomes pixels by density, e.g. density 2.75 gives 22px,
                        // so with a 48px navigation bar the bottom padding is 70px.
                        binding.dialogButtons.setPadding(
                            binding.dialogButtons.paddingLeft,
                            binding.dialogButtons.paddingTop,
                            binding.dialogButtons.paddingRight,
                            navigationBarHeight + extraPadding
                        )
                    }
                    
                    Log.d("WidgetSettings", "Applied insets - top: $statusBarHeight, bottom: $navigationBarHeight")
                }
                windowInsets
            }
        } catch (e: Exception) {
            // Reached only if installing the listener throws; the padding then comes from the
            // platform dimension resources instead.
            Log.w("WidgetSettings", "Could not set up window insets, using fallback: ${e.message}")
            // Fallback: read the bar heights from system dimension resources
            val statusBarHeight = getStatusBarHeight()
            val navigationBarHeight = getNavigationBarHeight()
            
            if (statusBarHeight > 0) {
                val extraPadding = (8 * resources.displayMetrics.density).toInt()
                binding.title.setPadding(
                    binding.title.paddingLeft,
                    statusBarHeight + extraPadding,
                    binding.title.paddingRight,
                    binding.title.paddingBottom
                )
            }
            if (navigationBarHeight > 0) {
                val extraPadding = (8 * resources.displayMetrics.density).toInt()
                binding.dialogButtons.setPadding(
                    binding.dialogButtons.paddingLeft,
                    binding.dialogButtons.paddingTop,
                    binding.dialogButtons.paddingRight,
                    navigationBarHeight + extraPadding
                )
            }
        }
    }
    
    private fun getStatusBarHeight(): Int {
        // getIdentifier returns 0 when the resource does not exist; the 0 result makes the caller
        // skip the padding.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }
    
    private fun getNavigationBarHeight(): Int {
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    private fun loadCities() {
        binding.loadingView.visibility = View.VISIBLE
        // The loading view covers the list until the fetch ends; on error it is hidden and the
        // list stays as it was.
        compositeDisposable.add(systemRepository.getLocations()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { list ->
                list.filter { it.name != null }
            }
            .subscribe({ cities ->
                cityAdapter.addCities(cities)
                // Cities without a name were filtered out above, so the adapter never gets a null
                // name.
                binding.loadingView.visibility = View.GONE
            }, { binding.loadingView.visibility = View.GONE })
        )
    }

    /**
     * A new popup is inflated on every open, so it always picks up the colours of the current
     * theme.
     */
    private fun showThemeDropdownMenu(anchorView: View?) {
        val activityContext = this
        val inflater =
            activityContext.applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.popup_widget_theme, null)
        val lightTheme = popupView.findViewById<TextView>(R.id.light_theme)
        val darkTheme = popupView.findViewById<TextView>(R.id.dark_theme)

        // Measure the popup view to set its height
        popupView.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // The window height is fixed to the measured content height.
        val popupWindow = PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        // Set the height of the popup window to match the content height
        popupWindow.height = popupView.measuredHeight

        // Picking a theme changes only the preview and isDark; nothing is stored until Save.
        lightTheme.setOnClickListener {
            isDark = false
            binding.dropdownEditText.text = themes[0]
            updateTheme()
            popupWindow.dismiss()
        }
        darkTheme.setOnClickListener {
            isDark = true
            binding.dropdownEditText.text = themes[1]
            updateTheme()
            popupWindow.dismiss()
        }
        val rowsLayout = popupView.findViewById<LinearLayout>(R.id.container)
        // The popup background and text colours come from currentTheme at the moment it opens.
        rowsLayout.setBackgroundResource(currentTheme.alertDialogBackgroundDrawable())
        lightTheme.setTextColor(currentTheme.textPrimaryColor())
        darkTheme.setTextColor(currentTheme.textPrimaryColor())
        popupWindow.showAsDropDown(anchorView)
    }

    /**
     * Builds a fresh theme from isDark, hands it to the adapter and recolours every themed view;
     * notifyDataSetChanged makes the visible rows rebind with the new colours.
     */
    private fun updateTheme() {
        currentTheme = if (isDark) DarkTheme(this) else LightTheme(this)
        cityAdapter.currentTheme = currentTheme
        binding.title.setTextColor(currentTheme.textPrimaryColor())
        binding.themeTitle.setTextColor(currentTheme.textPrimaryColor())
        binding.opacityTitle.setTextColor(currentTheme.textPrimaryColor())
        binding.opacitySwitch.setTextColor(currentTheme.textPrimaryColor())
        binding.opacitySwitch.setHintTextColor(currentTheme.textPrimaryColor())
        binding.searchCities.setBackgroundResource(currentTheme.editTextBackgroundDrawable())
        binding.searchCities.setTextColor(currentTheme.textPrimaryColor())
        binding.btnCancel.setTextColor(currentTheme.textDateColor())
        // SRC_IN keeps the button background's shape and fills it with the theme's cancel colour.
        binding.btnCancel.background.setColorFilter(
            currentTheme.btnCancelHideDialogBackground(),
            PorterDuff.Mode.SRC_IN
        )
        binding.chevron.setColorFilter(currentTheme.chevronColor())
        binding.dropdownEditText.setTextColor(currentTheme.textPrimaryColor())
        binding.loadingView.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.root.setBackgroundColor(currentTheme.dialogBackgroundColor())
        cityAdapter.notifyDataSetChanged()
    }
}
