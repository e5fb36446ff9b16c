/*
 * Shows a fixed four-row settings list and sends row taps to a settings presenter. setPresenter
 * must supply that presenter before any tap, because the click handlers read a lateinit field.
 * setMainData fills the rows and triggers a full rebind. Each bind re-reads theme and font size
 * from ThemeManager, restyles the row and writes the current font size or theme name into the
 * value field, finding the row by matching its text against string resources. The theme row opens
 * a popup whose choices change the theme, notify the presenter, post UpdateTheme on the Otto bus
 * and log an event to AppMetrica and Firebase.
 */
package name.lifelines.app.fragments.settings.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.squareup.otto.Bus

import io.appmetrica.analytics.AppMetrica

import javax.inject.Inject

import name.lifelines.app.R
import name.lifelines.app.databinding.LiSettingsBinding
import name.lifelines.app.fragments.settings.main.presenter.SettingsFragmentPresenter
import name.lifelines.app.utils.BaseFontSize
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.DarkTheme
import name.lifelines.app.utils.DefaultFontSize
import name.lifelines.app.utils.LargeFontSize
import name.lifelines.app.utils.LightTheme
import name.lifelines.app.utils.SmallFontSize
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.utils.UpdateTheme

@Deprecated("Don't use this adapter")
class DeprecatedSettingsAdapter @Inject constructor(
private val themeManager: ThemeManager,
private val context: Context,
private val bus: Bus
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Tapping rows 0 to 3, or choosing a theme, before setPresenter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settingsPresenter: SettingsFragmentPresenter
    /**
     * Stays empty until setMainData runs, so getItemCount is 0 and nothing binds.
     */
    private var settingsItems: MutableList<SettingItem> = mutableListOf()
    /**
     * Refreshed on every bind by updateTheme; showDropdownMenu uses the value from the latest bind
     * to decide which popup choice acts.
     */
    private lateinit var theme: BaseTheme
    private lateinit var currentFontSize: BaseFontSize


    /**
     * Reads both values once, so the fields hold a value before the first bind.
     */
    init {
        theme = themeManager.getCurrentTheme()
        currentFontSize = themeManager.getCurrentFontSize()
    }

    fun setPresenter(settingsFragmentPresenter: SettingsFragmentPresenter) {
        settingsPresenter = settingsFragmentPresenter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LiSettingsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Click handlers are chosen by position: 0 opens feed settings, 1 geography, 2 font size and 3
     * the theme popup.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        viewHolder.binding.settingsIcon.setImageResource(settingsItems[position].logo)
        viewHolder.binding.settingsText.setText(settingsItems[position].text)
        val item = settingsItems[position]
        // Only rows with a setting id, the font size and theme rows, write a value text here; rows
        // with null leave settingsSetting as it is.
        item.setting?.let {
            viewHolder.binding.settingsSetting.setText(it)
        }
        viewHolder.binding.chevron.setImageResource(item.chevron)

        // The last row hides its divider; with four rows that is position 3.
        if (position == settingsItems.size - 1) {
            viewHolder.binding.divider.visibility = View.GONE
        } else {
            viewHolder.binding.divider.visibility = View.VISIBLE
        }

        if (position == 0) {
            holder.itemView.setOnClickListener {
                settingsPresenter.openDialogFeedSettings()
            }
        }

        if (position == 1) {
            holder.itemView.setOnClickListener {
                settingsPresenter.openDialogGeography()
            }
        }

        if (position == 2) {
            holder.itemView.setOnClickListener {
                settingsPresenter.openDialogFontSize()
            }
        }

        if (position == 3) {
            holder.itemView.setOnClickListener {
                showDropdownMenu(viewHolder.binding.settingsSetting)
            }
        }

        // Order matters: updateTheme first sets the theme row's value and both text sizes, then
        // the check below replaces the font size row's in_default text with the current size name.
        updateTheme(viewHolder)
        updateFontSize()
        // Rows are recognized by their displayed text. For example, row 2 shows
        // R.string.font_size, so with LargeFontSize current its value becomes R.string.large_text.
        if (viewHolder.binding.settingsText.text == context.resources.getString(R.string.font_size)) {
            when (currentFontSize) {
                is SmallFontSize -> viewHolder.binding.settingsSetting.setText(R.string.small_text)
                is DefaultFontSize -> viewHolder.binding.settingsSetting.setText(R.string.default_text)
                is LargeFontSize -> viewHolder.binding.settingsSetting.setText(R.string.large_text)
            }
        }
    }

    override fun getItemCount(): Int {
        return settingsItems.size
    }

    // The theme row (last of the four main items) gets its own view type.
    override fun getItemViewType(position: Int): Int {
        // Returns 1 only for position 3 when exactly four rows exist; onCreateViewHolder ignores
        // viewType, so both types inflate the same layout.
        return if (position == 3 && settingsItems.size == 4) {
            1
        } else {
            0
        }
    }

    /**
     * Builds a focusable popup from popup_theme and shows it below the row's value text.
     */
    private fun showDropdownMenu(anchorView: View) {
        val layoutInflater = context
            .applicationContext
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = layoutInflater.inflate(R.layout.popup_theme, null)
        val popupText1 = popupView.findViewById<TextView>(R.id.light_theme)
        val popupText2 = popupView.findViewById<TextView>(R.id.dark_theme)
        val popupWindow = PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)

        // The light choice acts only when the cached theme is DarkTheme; tapping the theme already
        // in use does nothing and leaves the popup open.
        popupText1.setOnClickListener {
            if (theme is DarkTheme) {
                themeManager.setTheme(true)
                settingsPresenter.setTheme()
                // UpdateTheme goes to the Otto bus subscribers after the presenter has been told.
                bus.post(UpdateTheme())
                popupWindow.dismiss()

                // The same event name is sent to AppMetrica with an empty attribute map and to
                // Firebase with an empty parameter bundle.
                AppMetrica.reportEvent("activate_light_theme", emptyMap<String, Any>())
                val analytics = FirebaseAnalytics.getInstance(context)
                analytics.logEvent("activate_light_theme", ParametersBuilder().bundle)
            }
        }

        popupText2.setOnClickListener {
            if (theme is LightTheme) {
                themeManager.setTheme(true)
                settingsPresenter.setTheme()
                bus.post(UpdateTheme())
                popupWindow.dismiss()

                AppMetrica.reportEvent("activate_night_theme", emptyMap<String, Any>())
                val analytics = FirebaseAnalytics.getInstance(context)
                analytics.logEvent("activate_night_theme", ParametersBuilder().bundle)
            }
        }

        // The popup background and text colors come from the cached theme, so they follow the
        // theme as of the latest bind.
        val container = popupView.findViewById<LinearLayout>(R.id.container)
        container.setBackgroundResource(theme.alertDialogBackgroundDrawable())

        popupText1.setTextColor(theme.textPrimaryColor())
        popupText2.setTextColor(theme.textPrimaryColor())

        popupWindow.showAsDropDown(anchorView)
    }

    private fun updateFontSize() {
        currentFontSize = themeManager.getCurrentFontSize()
    }

    /**
     * Reloads the theme and font size into the fields and styles one row. On the theme row, the
     * value text becomes light or dark here, which overrides the light default from setMainData.
     */
    private fun updateTheme(holder: ViewHolder) {
        theme = themeManager.getCurrentTheme()
        holder.binding.divider.setBackgroundColor(theme.dividerColor())
        holder.binding.settingsText.setTextColor(theme.textPrimaryColor())
        holder.binding.chevron.setColorFilter(theme.chevronColor())

        if (holder.binding.settingsText.text == context.resources.getString(R.string.theme)) {
            if (theme is LightTheme) {
                holder.binding.settingsSetting.text = context.resources.getString(R.string.light)
            } else {
                holder.binding.settingsSetting.text = context.resources.getString(R.string.dark)
            }
        }
        // The font size is read again here, and the two sizes below are set in sp through the
        // TextView textSize setter.
        currentFontSize = themeManager.getCurrentFontSize()

        (holder.binding.settingsText).textSize = currentFontSize.settingsSize().toFloat()
        (holder.binding.settingsSetting).textSize = currentFontSize.settingsSettingSize().toFloat()
    }

    /**
     * Inserts the four rows at indices 0 to 3; calling it again on a filled list puts a second set
     * in front, giving eight rows.
     */
    fun setMainData() {
        settingsItems.add(
            0,
            SettingItem(
                R.drawable.ic_rss,
                R.string.set_feeds,
                null,
                R.drawable.ic_chevron_right
            )
        )
        settingsItems.add(
            1,
            SettingItem(
                R.drawable.ic_globe,
                R.string.geography,
                null,
                R.drawable.ic_chevron_right
            )
        )
        settingsItems.add(
            2,
            SettingItem(
                R.drawable.ic_text,
                R.string.font_size,
                R.string.in_default,
                R.drawable.ic_chevron_right
            )
        )
        settingsItems.add(
            3,
            SettingItem(
                R.drawable.ic_droplet,
                R.string.theme,
                R.string.light,
                R.drawable.ic_chevron_down
            )
        )

        // A full rebind, so every row picks up the current theme and font size.
        notifyDataSetChanged()
    }

    /**
     * An inner class, so each holder is tied to this adapter instance; it only carries the
     * li_settings binding.
     */
    inner class ViewHolder(val binding: LiSettingsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
