/*
 * Shows the settings screen as a mixed RecyclerView list and applies the user's choices back to
 * the shared ThemeManager. Subtitle, item, button and profile-preview rows are built from the cell
 * models passed to addData. Each item row reads its current value from ThemeManager when bound.
 * Tapping a row opens a small dropdown popup, or asks the presenter to navigate. Choosing a popup
 * option writes to ThemeManager, tells the presenter, posts an Otto bus event and logs the same
 * event name to AppMetrica and Firebase Analytics. The adapter keeps its own copies of
 * ThemeManager values, which holders refresh during bind, and setPresenter must run before any
 * click handler fires.
 */
package name.lifelines.app.fragments.settings.main.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.squareup.otto.Bus
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import io.appmetrica.analytics.AppMetrica
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import name.lifelines.app.R
import name.lifelines.app.databinding.LiButtonSettingsBinding
import name.lifelines.app.databinding.LiSettingsBinding
import name.lifelines.app.databinding.LiSettingsProfileBinding
import name.lifelines.app.databinding.LiSettingsSubtitleBinding
import name.lifelines.app.extensions.getIcon
import name.lifelines.app.fragments.settings.main.cellmodels.BaseSettingItemsCellModel
import name.lifelines.app.fragments.settings.main.cellmodels.SettingsButtonCellModel
import name.lifelines.app.fragments.settings.main.cellmodels.SettingsItemCellModel
import name.lifelines.app.fragments.settings.main.cellmodels.SettingsProfilePreviewCellModel
import name.lifelines.app.fragments.settings.main.cellmodels.SettingsSubtitleCellModel
import name.lifelines.app.fragments.settings.main.presenter.SettingsFragmentPresenter
import name.lifelines.app.utils.BaseFontSize
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.DefaultFontSize
import name.lifelines.app.utils.LargeFontSize
import name.lifelines.app.utils.LightTheme
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.utils.RoundedCornersTransform
import name.lifelines.app.utils.SmallFontSize
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.UpdateStoriesSettings
import name.lifelines.app.utils.UpdateTheme

/**
 * Injected adapter that owns the settings rows. It holds a cached copy of ThemeManager state that
 * every popup and holder reads, and a presenter that is set after construction.
 */
class SettingsAdapter @Inject constructor(
    private val themeManager: ThemeManager,
    private val context: Context,
    private val bus: Bus,
    private val picasso: Picasso
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Cached snapshot of ThemeManager values, taken once at construction. Holders overwrite these
     * fields when they bind, and some popup listeners overwrite them after a change. The popups
     * decide whether a tap is a real change by comparing against these copies.
     */
    private var currentTheme: BaseTheme = themeManager.currentTheme
    private var currentFontSize: BaseFontSize = themeManager.currentFontSize
    private var isTranslateTitles: Boolean = themeManager.isTranslateTitles
    private var isShowImages: Boolean = themeManager.isShowImages
    private var isShowTags: Boolean = themeManager.isShowTags
    private var isGlobalFeedsDefault: Boolean = themeManager.isGlobalFeedsDefault
    private var isStoriesEnabled: Boolean = themeManager.isStoriesEnabled
    /**
     * Backing list for every row; its order is the display order, and it is replaced as a whole by
     * addData.
     */
    private val settingItems = ArrayList<BaseSettingItemsCellModel>()
    /**
     * lateinit, so any click path that reaches settingsPresenter before setPresenter has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var settingsPresenter: SettingsFragmentPresenter

    /**
     * Maps the viewType from getItemViewType to a holder: 1 gives a subtitle, 3 a button and 4 a
     * profile preview. Any other value, including an unknown one, falls back to a plain settings
     * item row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = LiSettingsSubtitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingsSubtitleViewHolder(binding)
            }
            3 -> {
                val binding = LiButtonSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingsButtonViewHolder(binding)
            }
            4 -> {
                val binding = LiSettingsProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingsProfilePreviewViewHolder(binding)
            }
            else -> {
                val binding = LiSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingsItemViewHolder(binding)
            }
        }
    }

    /**
     * Binds by the runtime type of the cell model and casts the holder to match. This only works
     * while each model's viewType() leads onCreateViewHolder to the holder class this cast
     * expects; a mismatch throws ClassCastException. A model of any other type leaves the holder
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Marks the holder as not recyclable, so RecyclerView will not put it back into its pool
        // for reuse at another position.
        holder.setIsRecyclable(false)
        when (val item = settingItems[position]) {
            is SettingsButtonCellModel -> (holder as SettingsButtonViewHolder).bind(item)
            is SettingsItemCellModel -> (holder as SettingsItemViewHolder).bind(item)
            is SettingsSubtitleCellModel -> (holder as SettingsSubtitleViewHolder).bind(item)
            is SettingsProfilePreviewCellModel -> (holder as SettingsProfilePreviewViewHolder).binding(item)
        }
    }

    /**
     * An empty list gives zero rows, so nothing is bound and no popup can be opened.
     */
    override fun getItemCount(): Int = settingItems.size

    /**
     * The view type comes from the cell model itself, so the model decides which layout is
     * inflated for its position.
     */
    override fun getItemViewType(position: Int): Int = settingItems[position].viewType()


    /**
     * Opens the three-way theme popup below parentView: follow system, light or dark. Every option
     * always applies and reports, even when it matches the current theme, unlike the other popups,
     * which skip unchanged choices.
     */
    fun showThemeDropdownMenu(parentView: View) {
        // Takes the inflater from the application context, so the popup layout is not inflated
        // with an Activity theme.
        val inflater = context.applicationContext.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        // Inflated with no parent, so no parent supplies layout params for the root; the lint
        // warning about this is suppressed.
        @SuppressLint("InflateParams")
        val layout: View = inflater.inflate(R.layout.popup_theme, null)
        val system = layout.findViewById<TextView>(R.id.system_theme)
        val light = layout.findViewById<TextView>(R.id.light_theme)
        val dark = layout.findViewById<TextView>(R.id.dark_theme)

        // The layout is measured by hand before it is shown, so that measuredHeight is filled in
        // when it is copied to the popup height just below.
        layout.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // The last argument makes the popup focusable, so it takes focus from the window
        // underneath while it is open.
        val popup = PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        popup.height = layout.measuredHeight

        // Each option writes ThemeManager first, then calls the presenter, then posts UpdateTheme.
        // Anything they read back from ThemeManager therefore sees the new choice. Each option
        // then logs one event name to both analytics services and dismisses the popup.
        system.setOnClickListener {
            themeManager.setFollowSystemTheme()
            settingsPresenter.setTheme()
            bus.post(UpdateTheme())
            AppMetrica.reportEvent("activate_system_theme", mapOf())
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            firebaseAnalytics.logEvent("activate_system_theme", ParametersBuilder().bundle)
            popup.dismiss()
        }

        light.setOnClickListener {
            // false is passed from the light row and true from the dark row.
            themeManager.setTheme(false)
            settingsPresenter.setTheme()
            bus.post(UpdateTheme())
            AppMetrica.reportEvent("activate_light_theme", mapOf())
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            firebaseAnalytics.logEvent("activate_light_theme", ParametersBuilder().bundle)
            popup.dismiss()
        }
        dark.setOnClickListener {
            themeManager.setTheme(true)
            settingsPresenter.setTheme()
            bus.post(UpdateTheme())
            AppMetrica.reportEvent("activate_night_theme", mapOf())
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            firebaseAnalytics.logEvent("activate_night_theme", ParametersBuilder().bundle)
            popup.dismiss()
        }

        // Colours come from the adapter's cached currentTheme, which holders refresh when they
        // bind. The popup therefore matches the theme the list was last drawn with.
        layout.findViewById<LinearLayout>(R.id.container).setBackgroundResource(
            currentTheme.alertDialogBackgroundDrawable()
        )
        light.setTextColor(currentTheme.textPrimaryColor())
        system.setTextColor(currentTheme.textPrimaryColor())
        dark.setTextColor(currentTheme.textPrimaryColor())
        // Anchored to the view passed in, which item rows set to their value text, so the menu
        // drops just below the current value.
        popup.showAsDropDown(parentView)
    }
/**
 * Show/hide popup for tags. Each option acts only when it differs from the cached isShowTags. For
 * example, with isShowTags true, tapping show just dismisses, while tapping hide stores false,
 * notifies the presenter and the bus, and logs the hide event.
 */
fun showTagsVisibilityDropdownMenu(parentView: View) {
        val inflater = context.applicationContext.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        @SuppressLint("InflateParams")
        val layout: View = inflater.inflate(R.layout.popup_tags_visibility, null)
        val show = layout.findViewById<TextView>(R.id.show_tags)
        val hide = layout.findViewById<TextView>(R.id.hide_tags)

        layout.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val popup = PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        popup.height = layout.measuredHeight

        show.setOnClickListener {
            isShowImages = themeManager.isShowImages
            if (!isShowTags) {
                themeManager.setShowTags(true)
                // The cached flag is updated at once, so reopening this popup before the list
                // rebinds compares against the new value.
                isShowTags = true
                settingsPresenter.updateTagsSettings()
                bus.post(UpdateTheme())
                AppMetrica.reportEvent("ui_show_feed_tags", mapOf())
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.logEvent("ui_show_feed_tags", ParametersBuilder().bundle)
            }
            popup.dismiss()
        }
        hide.setOnClickListener {
            isShowImages = themeManager.isShowImages
            if (isShowTags) {
                themeManager.setShowTags(false)
                isShowTags = false
                settingsPresenter.updateTagsSettings()
                bus.post(UpdateTheme())
                AppMetrica.reportEvent("ui_hide_feed_tags", mapOf())
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.logEvent("ui_hide_feed_tags", ParametersBuilder().bundle)

            }
            popup.dismiss()
        }
        layout.findViewById<LinearLayout>(R.id.container).setBackgroundResource(
            currentTheme.alertDialogBackgroundDrawable()
        )
        show.setTextColor(currentTheme.textPrimaryColor())
        hide.setTextColor(currentTheme.textPrimaryColor())
        popup.showAsDropDown(parentView)
    }

    /**
     * On/off popup for title translation. Unlike the tags popup, each option rereads ThemeManager
     * before comparing, so a change made elsewhere since the last bind is taken into account.
     */
    fun showTranslateVisibilityDropdownMenu(parentView: View) {
        val inflater = context.applicationContext.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        @SuppressLint("InflateParams")
        val layout: View = inflater.inflate(R.layout.popup_titles_translate, null)
        val show = layout.findViewById<TextView>(R.id.translate_on)
        val hide = layout.findViewById<TextView>(R.id.translate_off)

        layout.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val popup = PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        popup.height = layout.measuredHeight

        // Only acts when translation is currently off; tapping "on" while it is already on just
        // dismisses the popup.
        show.setOnClickListener {
            isTranslateTitles = themeManager.isTranslateTitles
            if (!isTranslateTitles) {
                themeManager.setTranslateTitles(true)
                settingsPresenter.updateTagsSettings()
                bus.post(UpdateTheme())
                AppMetrica.reportEvent("ui_translate_titles_on", mapOf())
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.logEvent("ui_translate_titles_on", ParametersBuilder().bundle)
            }
            popup.dismiss()
        }
        // Rereads the flag, and when translation is on, stores false both in ThemeManager and in
        // the cached copy before notifying.
        hide.setOnClickListener {
            isTranslateTitles = themeManager.isTranslateTitles
            if (isTranslateTitles) {
                themeManager.setTranslateTitles(false)
                isTranslateTitles = false
                settingsPresenter.updateTagsSettings()
                bus.post(UpdateTheme())
                AppMetrica.reportEvent("ui_translate_titles_off", mapOf())
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.logEvent("ui_translate_titles_off", ParametersBuilder().bundle)

            }
            popup.dismiss()
        }
        layout.findViewById<LinearLayout>(R.id.container).setBackgroundResource(
            currentTheme.alertDialogBackgroundDrawable()
        )
        show.setTextColor(currentTheme.textPrimaryColor())
        hide.setTextColor(currentTheme.textPrimaryColor())
        popup.showAsDropDown(parentView)
    }

     /**
      * Stories visibility popup. It follows the same compare-then-apply pattern against a freshly
      * reread flag. It notifies through updateStoriesSettings and posts UpdateStoriesSettings
      * rather than UpdateTheme, so only subscribers to that event react.
      */
     fun showStoriesVisibilityDropdownMenu(parentView: View) {
        val inflater = context.applicationContext.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        @SuppressLint("InflateParams")
        val layout: View = inflater.inflate(R.layout.popup_stories_visibility, null)
        val show = layout.findViewById<TextView>(R.id.show_stories)
        val hide = layout.findViewById<TextView>(R.id.hide_stories)

        layout.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val popup = PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        popup.height = layout.measuredHeight

        show.setOnClickListener {
            isStoriesEnabled = themeManager.isStoriesEnabled
            if (!isStoriesEnabled) {
                themeManager.setStoriesEnabled(true)
                isStoriesEnabled = true
                settingsPresenter.updateStoriesSettings()
                bus.post(UpdateStoriesSettings())
                AppMetrica.reportEvent("ui_show_stories", mapOf())
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.logEvent("ui_show_stories", ParametersBuilder().bundle)
            }
            popup.dismiss()
        }
        hide.setOnClickListener {
            isStoriesEnabled = themeManager.isStoriesEnabled
            if (isStoriesEnabled) {
                themeManager.setStoriesEnabled(false)
                isStoriesEnabled = false
                settingsPresenter.updateStoriesSettings()
                bus.post(UpdateStoriesSettings())
                AppMetrica.reportEvent("ui_hide_stories", mapOf())
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.logEvent("ui_hide_stories", ParametersBuilder().bundle)

            }
            popup.dismiss()
        }
        layout.findViewById<LinearLayout>(R.id.container).setBackgroundResource(
            currentTheme.alertDialogBackgroundDrawable()
        )
        show.setTextColor(currentTheme.textPrimaryColor())
        hide.setTextColor(currentTheme.textPrimaryColor())
        popup.showAsDropDown(parentView)
    }


    /**
     * Popup for the default feed source. Both options call the same argumentless
     * setDefaultFeeds(), and the cached isGlobalFeedsDefault decides whether a tap acts. For
     * example, with the flag true, tapping global only dismisses, while tapping personal calls
     * setDefaultFeeds() and reports "default_feeds_personal".
     */
    fun showDefaultFeedsDropdownMenu(parentView: View) {
        val inflater = context.applicationContext.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        @SuppressLint("InflateParams")
        val layout: View = inflater.inflate(R.layout.popup_default_feeds, null)
        val global = layout.findViewById<TextView>(R.id.global_feeds)
        val personal = layout.findViewById<TextView>(R.id.personal_feeds)

        layout.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val popup = PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        popup.height = layout.measuredHeight

        global.setOnClickListener {
            // isGlobalFeedsDefault is not reread here; its value comes from the last bind of a
            // default-feeds or subtitle row, or from construction.
            if (!isGlobalFeedsDefault) {
                themeManager.setDefaultFeeds()
                settingsPresenter.updateDefaultFeedsSettings()
                bus.post(UpdateTheme())
                AppMetrica.reportEvent("default_feeds_global", mapOf())
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.logEvent("default_feeds_global", ParametersBuilder().bundle)
            }
            popup.dismiss()
        }
        personal.setOnClickListener {
            if (isGlobalFeedsDefault) {
                themeManager.setDefaultFeeds()
                settingsPresenter.updateDefaultFeedsSettings()
                bus.post(UpdateTheme())
                AppMetrica.reportEvent("default_feeds_personal", mapOf())
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.logEvent("default_feeds_personal", ParametersBuilder().bundle)

            }
            popup.dismiss()
        }
        layout.findViewById<LinearLayout>(R.id.container).setBackgroundResource(
            currentTheme.alertDialogBackgroundDrawable()
        )
        personal.setTextColor(currentTheme.textPrimaryColor())
        global.setTextColor(currentTheme.textPrimaryColor())
        popup.showAsDropDown(parentView)
    }

     /**
      * Show/hide popup for feed images. The choice is compared against the cached isShowImages,
      * which the images row refreshes in updateShowImages when bound, so a tap equal to that value
      * only dismisses.
      */
     fun showImagesVisibilityDropdownMenu(parentView: View) {
        val inflater = context.applicationContext.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        @SuppressLint("InflateParams")
        val layout: View = inflater.inflate(R.layout.popup_images_visibility, null)
        val show = layout.findViewById<TextView>(R.id.show_images)
        val hide = layout.findViewById<TextView>(R.id.hide_images)

        layout.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val popup = PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        popup.height = layout.measuredHeight

        show.setOnClickListener {
            if (!isShowImages) {
                themeManager.setShowImages(true)
                settingsPresenter.updateImagesSettings()
                bus.post(UpdateTheme())
                AppMetrica.reportEvent("ui_show_feed_images", mapOf())
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.logEvent("ui_show_feed_images", ParametersBuilder().bundle)
            }
            popup.dismiss()
        }
        hide.setOnClickListener {
            if (isShowImages) {
                themeManager.setShowImages(false)
                settingsPresenter.updateImagesSettings()
                bus.post(UpdateTheme())
                AppMetrica.reportEvent("ui_hide_feed_images", mapOf())
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.logEvent("ui_hide_feed_images", ParametersBuilder().bundle)

            }
            popup.dismiss()
        }
        layout.findViewById<LinearLayout>(R.id.container).setBackgroundResource(
            currentTheme.alertDialogBackgroundDrawable()
        )
        show.setTextColor(currentTheme.textPrimaryColor())
        hide.setTextColor(currentTheme.textPrimaryColor())
        popup.showAsDropDown(parentView)
    }

    /**
     * Must be called before the list is shown, because the popups and row click handlers call the
     * presenter directly.
     */
    fun setPresenter(settingsFragmentPresenter: SettingsFragmentPresenter) {
        this.settingsPresenter = settingsFragmentPresenter
    }

    /**
     * Replaces all rows with items and redraws the whole list. Since every bind rereads
     * ThemeManager, calling this again after a change also refreshes the displayed values. An
     * empty list clears the screen.
     */
    fun addData(items: List<BaseSettingItemsCellModel>) {
        if (settingItems.isNotEmpty()) {
            settingItems.clear()
        }
        settingItems.addAll(items)
        // A full data-set change is signalled, not per-item changes, because the whole list
        // content may have been replaced.
        notifyDataSetChanged()
    }

    /**
     * Holder for section headers; it shows a title string resource and applies the current font
     * size.
     */
    inner class SettingsSubtitleViewHolder(val binding: LiSettingsSubtitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SettingsSubtitleCellModel) {
            binding.apply {
                title.setText(item.title)
            }
            // Called after the text is set, so the size from the latest ThemeManager state applies
            // to the new title.
            updateTheme()
        }

        /**
         * Besides sizing the title, this refreshes the adapter-wide currentTheme, currentFontSize
         * and isGlobalFeedsDefault. A subtitle bound before other rows therefore updates the
         * values those rows and the popups use.
         */
        private fun updateTheme() {
            currentTheme = themeManager.currentTheme
            currentFontSize = themeManager.currentFontSize
            isGlobalFeedsDefault = themeManager.isGlobalFeedsDefault
            binding.apply {
                title.textSize = currentFontSize.settingsSubtitleSize()
            }
        }
    }

    /**
     * Holder for ordinary settings rows. The row's behaviour is chosen by the label's string
     * resource id in item.text.
     */
    inner class SettingsItemViewHolder(val binding: LiSettingsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the label, icon and optional value and chevron. It then attaches the click action
         * for the label, and finally applies theme colours and font sizes.
         */
        fun bind(item: SettingsItemCellModel) {
            binding.apply {
                settingsText.setText(item.text)
                settingsIcon.setImageResource(item.logo)
                // Zero is treated as "no resource", so the value text and chevron keep whatever
                // the layout or a later update puts there.
                if (item.settingText != 0) {
                    settingsSetting.setText(item.settingText)
                }
                if (item.chevron != 0) {
                    chevron.setImageResource(item.chevron)
                }
                // Rows whose label id is not listed here get no click listener. Rows that show a
                // live value first pull it from ThemeManager through their update helper.
                when (item.text) {
                    R.string.default_feeds -> {
                        updateDefaultFeeds()
                        itemView.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                // The value text view is passed as the anchor, so the popup
                                // appears under the value it changes.
                                showDefaultFeedsDropdownMenu(settingsSetting)
                            }
                        })
                    }
                    R.string.translate_title -> {
                        updateTranslateTitles()
                        itemView.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                showTranslateVisibilityDropdownMenu(settingsSetting)
                            }
                        })
                    }
                    R.string.show_images -> {
                        updateShowImages()
                        itemView.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                showImagesVisibilityDropdownMenu(settingsSetting)
                            }
                        })
                    }
                    R.string.show_tags -> {
                        updateShowTags()
                        itemView.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                showTagsVisibilityDropdownMenu(settingsSetting)
                            }
                        })
                    }
                    // The theme row's value is not set here; updateTheme fills it in after this
                    // when block finishes.
                    R.string.theme -> {
                        itemView.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                showThemeDropdownMenu(settingsSetting)
                            }
                        })
                    }
                    R.string.notification -> {
                        itemView.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                settingsPresenter.openNotificationsFragment()
                            }
                        })
                    }
                    R.string.resonant_stories -> {
                        updateStoriesSettings()
                        itemView.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                showStoriesVisibilityDropdownMenu(settingsSetting)
                            }
                        })
                    }
                    // The font-size dialog is opened 100 ms after the click, on a
                    // computation-scheduler timer. The result is then observed on the Android main
                    // thread, so openDialogFontSize runs on the UI thread.
                    R.string.font_size -> {
                        itemView.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                Completable.timer(100, TimeUnit.MILLISECONDS, Schedulers.computation())
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        settingsPresenter.openDialogFontSize()
                                    }
                            }
                        })
                    }
                    // Same delayed, main-thread opening as the font-size row, for the
                    // feed-settings dialog.
                    R.string.black_list -> {
                        itemView.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                Completable.timer(100, TimeUnit.MILLISECONDS, Schedulers.computation())
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        settingsPresenter.openDialogFeedSettings()
                                    }
                            }
                        })
                    }
                    R.string.hidden_feed -> {
                        itemView.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                settingsPresenter.openHiddenFeedsFragment()
                            }
                        })
                    }
                    R.string.contacts -> {
                        itemView.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                settingsPresenter.openContactsActivity()
                            }
                        })
                    }
                    R.string.write_devs -> {
                        itemView.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                settingsPresenter.openFeedbackFragment()
                            }
                        })
                    }
                    R.string.profile -> {
                        itemView.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                settingsPresenter.openProfileRegistrationFragment()
                            }
                        })
                    }
                    R.string.share_app -> {
                        itemView.setOnClickListener(object : OnSingleClickListener() {
                            override fun onSingleClick(view: View) {
                                settingsPresenter.openShareActivity()
                            }
                        })
                    }
                }
            }
            // Runs for every item row, whatever its label, so colours and text sizes follow the
            // current ThemeManager state on each bind.
            updateTheme()
            updateFontSize()
            when {
                // The font-size row is found by comparing the shown label with the resource
                // string, not by id. Its value is then set from the type of currentFontSize:
                // SmallFontSize shows small_text, DefaultFontSize shows default_text and
                // LargeFontSize shows large_text.
                binding.settingsText.text == context.resources.getString(R.string.font_size) -> when (currentFontSize) {
                    is SmallFontSize -> binding.settingsSetting.setText(R.string.small_text)
                    is DefaultFontSize -> binding.settingsSetting.setText(R.string.default_text)
                    is LargeFontSize -> binding.settingsSetting.setText(R.string.large_text)
                }
            }
        }

        /**
         * Refreshes only the adapter's cached size; nothing on screen changes here.
         */
        private fun updateFontSize() {
            currentFontSize = themeManager.currentFontSize
        }

        /**
         * Refreshes the cached image flag used by the images popup. It also writes "show" or
         * "hide" into the value text, but only when the row's label text equals the show_images
         * string.
         */
        private fun updateShowImages() {
            isShowImages = themeManager.isShowImages
            when {
                binding.settingsText.text == context.resources.getText(R.string.show_images) -> {
                    binding.settingsSetting.text = if (isShowImages) context.resources.getText(R.string.show) else context.resources.getText(R.string.hide)
                }
            }
        }

        /**
         * Refreshes the cached default-feeds flag that the default-feeds popup compares against.
         * The value text shows the resonant string when global is the default, and the personal
         * string otherwise.
         */
        private fun updateDefaultFeeds() {
            isGlobalFeedsDefault = themeManager.isGlobalFeedsDefault
            when {
                binding.settingsText.text == context.resources.getText(R.string.default_feeds) -> {
                    binding.settingsSetting.text = if (isGlobalFeedsDefault) context.resources.getText(R.string.resonant) else context.resources.getText(R.string.personal)
                }
            }
        }

        /**
         * Refreshes the cached translation flag and shows translate_on or translate_off on the
         * matching row.
         */
        private fun updateTranslateTitles() {
            isTranslateTitles = themeManager.isTranslateTitles
            when {
                binding.settingsText.text == context.resources.getText(R.string.translate_title) -> {
                    binding.settingsSetting.text = if (isTranslateTitles) context.resources.getText(R.string.translate_on) else context.resources.getText(R.string.translate_off)
                }
            }
        }

        /**
         * Refreshes the cached tags flag that the tags popup compares against, and shows "show" or
         * "hide" on the matching row.
         */
        private fun updateShowTags() {
            isShowTags = themeManager.isShowTags
            when {
                binding.settingsText.text == context.resources.getText(R.string.show_tags) -> {
                    binding.settingsSetting.text = if (isShowTags) context.resources.getText(R.string.show) else context.resources.getText(R.string.hide)
                }
            }
        }

        /**
         * Refreshes the cached stories flag and shows "show" or "hide" on the row labelled
         * resonant_stories.
         */
        private fun updateStoriesSettings() {
            isStoriesEnabled = themeManager.isStoriesEnabled
            when {
                binding.settingsText.text == context.resources.getText(R.string.resonant_stories) -> {
                    binding.settingsSetting.text = if (isStoriesEnabled) context.resources.getText(R.string.show) else context.resources.getText(R.string.hide)
                }
            }
        }

        /**
         * Applies theme colours to the divider, label and chevron, then sets the theme row's
         * value. Follow-system takes priority. For example, with follow-system on and a light
         * current theme, the row reads system_theme, not light. It reads light only for a
         * LightTheme when follow-system is off, and dark otherwise.
         */
        private fun updateTheme() {
            currentTheme = themeManager.currentTheme
            val isTheme = themeManager.isFollowSystemTheme
            binding.apply {
                divider.setBackgroundColor(currentTheme.dividerColor())
                settingsText.setTextColor(currentTheme.textPrimaryColor())
                chevron.setColorFilter(currentTheme.chevronColor())
            }
            when {
                binding.settingsText.text == context.resources.getString(R.string.theme) -> {
                    when {
                        isTheme -> binding.settingsSetting.setText(context.resources.getString(R.string.system_theme))
                        currentTheme is LightTheme -> binding.settingsSetting.setText(context.resources.getString(R.string.light))
                        else -> binding.settingsSetting.setText(context.resources.getString(R.string.dark))
                    }
                }
            }
            // The font size is reread here too, so label and value sizes match ThemeManager even
            // when the cached size was stale.
            currentFontSize = themeManager.currentFontSize
            binding.settingsText.textSize = currentFontSize.settingsSize()
            binding.settingsSetting.textSize = currentFontSize.settingsSettingSize()
        }
    }

    /**
     * Holder for full-width buttons. Only the login and delete_account titles get styling and a
     * click action; any other title only shows its text.
     */
    inner class SettingsButtonViewHolder(val binding: LiButtonSettingsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SettingsButtonCellModel) {
            binding.btnSave.setText(item.title)
            when (item.title) {
                R.string.login -> {
                    // Login uses the theme's comment-writing colours and opens the same
                    // registration screen as the profile item row.
                    binding.btnSave.setTextColor(currentTheme.writeCommentsTextColor())
                    binding.btnSave.setBackgroundResource(currentTheme.writeCommentsBackground())
                    binding.btnSave.setOnClickListener {
                        settingsPresenter.openProfileRegistrationFragment()
                    }
                }
                R.string.delete_account -> {
                    // Delete-account uses white text on the theme's delete background, with
                    // elevation removed. The tap only asks the presenter for a confirmation step.
                    binding.btnSave.setTextColor(Color.WHITE)
                    binding.btnSave.elevation = 0f
                    binding.btnSave.setBackgroundResource(currentTheme.deleteAccountButtonBackground())
                    binding.btnSave.setOnClickListener {
                        settingsPresenter.openDeleteAccountConfirmation()
                    }
                }
            }
        }

    }

    /**
     * Holder for the signed-in user's preview. It shows the name and a sign-in method icon, and
     * loads the avatar while a loading view covers the profile container.
     */
    inner class SettingsProfilePreviewViewHolder(val binding: LiSettingsProfileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Tapping anywhere on the row opens the profile details. The icon next to the name comes
         * from getIcon for the user's authType.
         */
        fun binding(item: SettingsProfilePreviewCellModel) {
            this.binding.apply {
                root.setOnClickListener {
                    settingsPresenter.openProfileDetailsFragment()
                }
                userName.text = item.user.username
                loginFromIcon.setImageDrawable(ContextCompat.getDrawable(context, getIcon(item.user.authType)))
                // With no photo name, null or empty, there is nothing to load. The loading view is
                // hidden at once and the theme's default user icon is used as the background.
                if (item.user.photo.isNullOrEmpty()) {
                    hideLoadingView()
                    userAvatar.setBackgroundResource(currentTheme.iconNavUserDrawable())
                } else {
                    // Clears any background set by an earlier bind, so the default icon does not
                    // show behind the loaded picture.
                    userAvatar.setBackgroundResource(0)
                    // Picasso fits and centre-crops the image to the avatar view, rounds its
                    // corners with a radius argument of 16, and uses the default user icon as both
                    // placeholder and error image. Both callback paths hide the loading view, so
                    // the profile becomes visible whether the load succeeds or fails.
                    picasso.load("https://media.example/files/${item.user.photo}")
                        .fit()
                        .centerCrop()
                        .placeholder(currentTheme.iconNavUserDrawable())
                        .error(currentTheme.iconNavUserDrawable())
                        .transform(RoundedCornersTransform(16))
                        .into(binding.userAvatar, object : Callback {
                            override fun onSuccess() {
                                hideLoadingView()
                            }
                            override fun onError(e: Exception) {
                                hideLoadingView()
                            }
                        })
                }
                updateTheme()
            }
        }

        /**
         * Swaps the loading indicator for the real profile content; it is called once per bind,
         * either directly or from the image callback.
         */
        fun hideLoadingView() {
            binding.apply {
                loadingView.visibility = View.GONE
                profileContainer.visibility = View.VISIBLE
            }
        }

        /**
         * Uses the adapter's cached currentTheme as it stands. This holder does not reread
         * ThemeManager, so its colours follow the value last stored by another row's bind or at
         * construction.
         */
        private fun updateTheme() {
            binding.apply {
                divider.setBackgroundColor(currentTheme.dividerColor())
                chevron.setColorFilter(currentTheme.chevronColor())
                loginFromIcon.setColorFilter(currentTheme.textSecondaryColor())
            }
        }
    }
}
