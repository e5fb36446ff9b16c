/*
 * A RecyclerView adapter that shows a mixed settings list: topic checkboxes, subtitles and
 * settings rows, each given a layout by the view type its cell model reports. addData replaces the
 * whole list and redraws every row. setPresenter must run before any topic row binds or any click
 * handler runs, because the holders and the popup read the lateinit presenter. Topic rows edit the
 * presenter's excluded-category ids and save at once. The notifications row opens a popup whose
 * choices set the presenter's notification flag and save, or request OS permission. Holders share
 * the cached theme and font size through the adapter's fields.
 */
package name.lifelines.app.fragments.settings.notifications.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView

import com.squareup.otto.Bus
import com.squareup.picasso.Picasso

import javax.inject.Inject

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import name.lifelines.app.R
import name.lifelines.app.databinding.LiCheckboxBinding
import name.lifelines.app.databinding.LiSettingsBinding
import name.lifelines.app.databinding.LiSettingsSubtitleBinding
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.fragments.settings.main.cellmodels.SettingsItemCellModel
import name.lifelines.app.fragments.settings.main.cellmodels.SettingsSubtitleCellModel
import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel
import name.lifelines.app.fragments.settings.notifications.presenter.NotificationsFragmentPresenter
import name.lifelines.app.utils.BaseFontSize
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.utils.ThemeManager

class NotificationSettingsAdapter @Inject constructor(
        private val themeManager: ThemeManager,
        private val context: Context,
        private val bus: Bus,
        private val picasso: Picasso
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reading this before setPresenter throws UninitializedPropertyAccessException.
     */
    private lateinit var settingsPresenter: NotificationsFragmentPresenter
    /**
     * This is shared by all holders. Topic and subtitle holders refresh it from themeManager when
     * they bind; settings rows and the popup only read the cached value.
     */
    private var currentTheme: BaseTheme = themeManager.currentTheme
    private val settingItems = arrayListOf<BaseCellModel>()
    /**
     * This is rebuilt on every topic bind from the presenter's excluded ids, so the presenter's
     * set decides what is checked, not this map.
     */
    private val checkedItems = mutableMapOf<TopicCellModel, Boolean>()
    private var currentFontSize: BaseFontSize = themeManager.currentFontSize


    /**
     * View type 0 gives a checkbox row and 1 gives a subtitle. Type 2, and any other value, gives
     * the settings-item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> DocumentCategoryViewHolder(
                    LiCheckboxBinding.inflate(LayoutInflater.from(parent.context),
                            parent,
                            false))
            1 -> SettingsSubtitleViewHolder(
                    LiSettingsSubtitleBinding.inflate(LayoutInflater.from(parent.context), parent,
                            false))
            2 -> SettingsItemViewHolder(
                    LiSettingsBinding.inflate(LayoutInflater.from(parent.context), parent,
                            false))

            else -> SettingsItemViewHolder(
                    LiSettingsBinding.inflate(LayoutInflater.from(parent.context), parent,
                            false))
        }
    }

    /**
     * The holder is chosen by the model's class, while onCreateViewHolder chose it by viewType().
     * The casts work only while each model's viewType() matches its class. A model of any other
     * class leaves the row unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val settingsItem = settingItems[position]
        if (settingsItem is SettingsItemCellModel) {
            (holder as SettingsItemViewHolder).bind(settingsItem)
        } else if (settingsItem is TopicCellModel) {
            (holder as DocumentCategoryViewHolder).bind(settingsItem)
        } else if (settingsItem is SettingsSubtitleCellModel) {
            (holder as SettingsSubtitleViewHolder).bind(settingsItem)

        }
    }

    override fun getItemCount(): Int {
        return settingItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return settingItems[position].viewType()
    }

    fun setPresenter(settingsFragmentPresenter: NotificationsFragmentPresenter) {
        this.settingsPresenter = settingsFragmentPresenter
    }

    /**
     * The list is replaced, not appended. An empty list leaves the adapter empty, and
     * notifyDataSetChanged rebinds every row.
     */
    fun addData(items: List<BaseCellModel>) {
        when (settingItems.isNotEmpty()) {
            true -> settingItems.clear()
            false -> {}
        }
        settingItems.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * This is the system-level switch for the app's notifications, not the presenter's flag.
     */
    private fun checkOSNotificationsEnabled(): Boolean =
            NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * The popup is focusable (last constructor argument true), so it takes focus and a tap outside
     * dismisses it. It opens just below parentView.
     */
    fun showNotificationsVisibilityDropdownMenu(parentView: View) {
        val layoutInflater =
                context.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = layoutInflater.inflate(R.layout.popup_notifications_settings, null)
        val enabledTextView = view.findViewById<TextView>(R.id.notifications_enabled)
        val disabledTextView = view.findViewById<TextView>(R.id.notifications_disabled)
        view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val popupWindow =
                PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        true)

        // The height is fixed to the inflated view's measured height instead of staying at
        // WRAP_CONTENT.
        popupWindow.height = view.measuredHeight
        enabledTextView.setOnClickListener {

            // Without OS permission, ask for it instead of enabling
            val notificationsEnabled = checkOSNotificationsEnabled()
            // When the OS has notifications off, the flag is left unchanged and nothing is saved.
            // Only the permission request runs.
            when (notificationsEnabled) {
                false -> settingsPresenter.askForNotificationPermission()
                else -> {
                    settingsPresenter.isNotificationsEnabled = true
                    settingsPresenter.save()
                }
            }
            // Both branches close the popup, so a second tap cannot reach a stale window.
            popupWindow.dismiss()

        }

        // Turning notifications off needs no OS check, so the flag is set and saved straight away.
        disabledTextView.setOnClickListener {
            settingsPresenter.isNotificationsEnabled = false
            settingsPresenter.save()
            popupWindow.dismiss()
        }
        // Styling is applied before showAsDropDown, so the popup first appears already themed.
        view.findViewById<LinearLayout>(R.id.container)
                .setBackgroundResource(currentTheme.alertDialogBackgroundDrawable())
        enabledTextView.setTextColor(currentTheme.textPrimaryColor())
        disabledTextView.setTextColor(currentTheme.textPrimaryColor())

        popupWindow.showAsDropDown(parentView)
    }

    inner class DocumentCategoryViewHolder(val binding: LiCheckboxBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A row is checked unless its id is in the excluded set. For example, with excluded ids
         * {5}, category 5 shows unchecked and category 7 shows checked.
         */
        fun bind(category: TopicCellModel) {
            updateTheme()
            // Excluded categories are shown unchecked
            when (settingsPresenter.userExcludedCategoriesIds.contains(category.id)) {
                false -> checkedItems[category] = true
                true -> checkedItems[category] = false
            }
            binding.settingText.text = category.name
            binding.checkbox.isChecked = checkedItems[category] == true
            // A tap on a checked row adds the id to the excluded set. A tap on an unchecked row
            // removes it. notifyDataSetChanged then rebinds every row from that set, and save
            // persists it.
            itemView.setOnClickListener {
                val isChecked = binding.checkbox.isChecked
                when (isChecked) {
                    true -> {
                        binding.checkbox.isChecked = false
                        settingsPresenter.userExcludedCategoriesIds.add(category.id)
                        checkedItems[category] = false
                    }
                    else -> {
                        binding.checkbox.isChecked = true
                        settingsPresenter.userExcludedCategoriesIds.remove(category.id)
                        checkedItems[category] = true
                    }
                }
                notifyDataSetChanged()
                settingsPresenter.save()
            }
        }

        /**
         * This writes the adapter-wide currentTheme, which later settings rows and popups then
         * read.
         */
        private fun updateTheme() {
            currentTheme = themeManager.getCurrentTheme()
            binding.root.setBackgroundColor(currentTheme.dialogBackgroundColor())
            binding.settingText.setTextColor(currentTheme.textPrimaryColor())
        }
    }

    inner class SettingsItemViewHolder(val binding: LiSettingsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SettingsItemCellModel) {
            binding.settingsText.setText(item.text)
            binding.settingsIcon.setImageResource(item.logo)
            // A value of 0 means no resource, so the view keeps whatever it held before.
            if (item.settingText != 0) {
                binding.settingsSetting.setText(item.settingText)
            }
            if (item.chevron != 0) {
                binding.chevron.setImageResource(item.chevron)
            }
            // Only the row whose title resource is R.string.notifications gets a click listener
            // here.
            if (item.text == R.string.notifications) {
                itemView.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        // Open the menu after a short delay, on the main thread
                        val completable =
                                Completable.timer(100, TimeUnit.MILLISECONDS, Schedulers.computation()).subscribeOn(
                                        Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())

                        completable.subscribe {
                            // The popup is anchored under this row's setting text.
                            showNotificationsVisibilityDropdownMenu(binding.settingsSetting)
                        }
                    }
                })
            }
            updateTheme()
        }

        /**
         * This uses the cached currentTheme without refreshing it, but it does refresh the shared
         * font size.
         */
        private fun updateTheme() {
            binding.settingsText.setTextColor(currentTheme.textPrimaryColor())
            currentFontSize = themeManager.getCurrentFontSize()
            binding.settingsText.setTextSize(currentFontSize.settingsSize())
            binding.divider.background.setTint(currentTheme.dialogBackgroundColor())
        }
    }

    inner class SettingsSubtitleViewHolder(val binding: LiSettingsSubtitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SettingsSubtitleCellModel) {
            binding.title.text = item.title
            updateTheme()
        }

        /**
         * Both shared fields are refreshed, but only the subtitle font size is applied to this
         * row.
         */
        private fun updateTheme() {
            currentTheme = themeManager.getCurrentTheme()
            currentFontSize = themeManager.getCurrentFontSize()
            binding.title.setTextSize(currentFontSize.settingsSubtitleSize())
        }
    }
}
