/*
 * Shows a checkbox list of topics that starts with one add-all row, and keeps each box in step
 * with the presenter's set of excluded category ids. addCategories fills the rows and puts the
 * add-all row first. Each bind reads the presenter's exclusions to decide what is checked. A click
 * on a row calls the presenter to add or remove exclusions, reports the change to analytics, then
 * redraws the whole list. setPresenter must be called before any row is bound.
 */
package name.lifelines.app.fragments.settings.main.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent

import io.appmetrica.analytics.AppMetrica

import javax.inject.Inject

import name.lifelines.app.databinding.LiCheckboxBinding
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.fragments.settings.main.cellmodels.AddAllCellModel
import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel
import name.lifelines.app.fragments.settings.main.presenter.TopicSettingsFragmentPresenter
import name.lifelines.app.utils.ThemeManager

@Deprecated("We don't use this anymore.")
class TopicAdapter @Inject constructor(private val themeManager: ThemeManager): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the rows actually shown. addCategories rebuilds it with the add-all model at index 0,
     * so the topic at list index i appears at adapter position i + 1.
     */
    private val adapterList: MutableList<BaseCellModel> = mutableListOf()
    private val userCategoriesList: MutableList<BaseCellModel> = mutableListOf()
    /**
     * Maps topic id to checked state, where true means the topic is not excluded. Every bind
     * rewrites each entry from the presenter, and the click handler reads it to decide which way
     * to toggle.
     */
    private val checkedItems: MutableMap<Long, Boolean> = mutableMapOf()
    /**
     * lateinit, so binding any row or calling isAllThemesChosen before setPresenter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var topicPresenter: TopicSettingsFragmentPresenter

    /**
     * The theme is read once when the adapter is built, and every text colour set below uses this
     * snapshot.
     */
    private var currentTheme = themeManager.getCurrentTheme()

    fun setPresenter(topicPresenter: TopicSettingsFragmentPresenter) {
        this.topicPresenter = topicPresenter
    }

    inner class AddAllViewHolder(val binding: LiCheckboxBinding) : RecyclerView.ViewHolder(binding.root) {
        private val categoryName = binding.settingText
        private val checkBox = binding.checkbox

        fun bind(addAll: AddAllCellModel) {
            categoryName.text = addAll.name
            // The box is checked only when the presenter has no excluded ids; for example,
            // excluded ids [5] leave it unchecked.
            checkBox.isChecked = isAllThemesChosen()
            // When the listener runs, the CheckBox has already toggled itself, so isChecked is the
            // new state: checking it clears all exclusions, and unchecking it excludes every
            // category.
            checkBox.setOnClickListener {
                if (checkBox.isChecked){
                    topicPresenter.clearExcludedCategories()
                } else {
                    topicPresenter.addAllExcludedCategories()
                }
                // A full redraw makes every topic row rebind and pick up the new exclusion set.
                notifyDataSetChanged()
            }

            binding.settingText.setTextColor(currentTheme.textPrimaryColor())
        }
    }

    private fun isAllThemesChosen(): Boolean {
        return topicPresenter.excludedCategoriesListIds().isEmpty()
    }

    /**
     * Replaces the contents rather than appending, so three topics always give four rows.
     */
    fun addCategories(topics: List<TopicCellModel>) {
        adapterList.clear()
        adapterList.addAll(topics)
        adapterList.add(0, AddAllCellModel("Все темы"))

        notifyDataSetChanged()
    }

    fun addExcludedCategories(userCategories: List<TopicCellModel>) {
        userCategoriesList.clear()
        userCategoriesList.addAll(userCategories)

        notifyDataSetChanged()
    }

    inner class TopicViewHolder(val binding: LiCheckboxBinding) : RecyclerView.ViewHolder(binding.root) {
        private val categoryName = binding.settingText
        private val checkbox: CheckBox = binding.checkbox

        fun bind(category: TopicCellModel) {
            // An id found in the excluded list becomes false, and any other id becomes true, so
            // the presenter overrides any earlier cached value.
            if (topicPresenter.excludedCategoriesListIds().contains(category.id)) checkedItems[category.id] = false
            else checkedItems[category.id] = true

            categoryName.text = category.name
            checkbox.isChecked = checkedItems[category.id] == true

            checkbox.setOnClickListener{
                // The direction comes from the cached state, not from the box, and the box is then
                // forced to match. For example, a cached false sets the box checked, removes the
                // exclusion and stores true.
                if (checkedItems[category.id] == false) {
                    checkbox.isChecked = true
                    topicPresenter.removeExcludedCategory(category.id)
                    checkedItems[category.id] = true

                    AppMetrica.reportEvent("enable_category", mapOf("id" to category.id, "name" to category.name ))
                    FirebaseAnalytics.getInstance(itemView.context).logEvent("enable_category") {
                        param("id", category.id)
                        param("name", category.name)
                    }
                } else {
                    checkbox.isChecked = false
                    topicPresenter.addExcludedCategory(category.id)
                    checkedItems[category.id] = false

                    AppMetrica.reportEvent("disable_category", mapOf("id" to category.id, "name" to category.name ))
                    FirebaseAnalytics.getInstance(itemView.context).logEvent("disable_category") {
                        param("id", category.id)
                        param("name", category.name)
                    }
                }

                val eventName = if (checkbox.isChecked) "enable_category" else "disable_category"
                AppMetrica.reportEvent(eventName, mapOf("id" to category.id, "name" to category.name ))
                FirebaseAnalytics.getInstance(itemView.context).logEvent(eventName) {
                    param("id", category.id)
                    param("name", category.name)
                }

                // The redraw lets the add-all row recompute its checked state from the updated
                // exclusions.
                notifyDataSetChanged()
            }

            binding.settingText.setTextColor(currentTheme.textPrimaryColor())
        }
    }

    // View type 1 is the "all topics" row, everything else is a single topic
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType){
        // View type 0 and every value other than 1 give a TopicViewHolder, and all rows inflate
        // the same checkbox layout.
        0 -> {
            val inflater = LayoutInflater.from(parent.context)
            val binding = LiCheckboxBinding.inflate(inflater, parent, false)
            TopicViewHolder(binding)
        }
        1 -> {
            val inflater = LayoutInflater.from(parent.context)
            val binding = LiCheckboxBinding.inflate(inflater, parent, false)
            AddAllViewHolder(binding)
        }
        else -> {
            val inflater = LayoutInflater.from(parent.context)
            val binding = LiCheckboxBinding.inflate(inflater, parent, false)
            TopicViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = adapterList[position]

        // The casts depend on getItemViewType pairing each model type with the matching holder. A
        // model of any other subtype is left unbound.
        when (model) {
            is TopicCellModel -> (holder as TopicViewHolder).bind(model)
            is AddAllCellModel-> (holder as AddAllViewHolder).bind(model)
        }
    }

    override fun getItemCount(): Int = adapterList.size

    override fun getItemViewType(position: Int): Int {
        // AddAllCellModel.viewType() must return 1 for the AddAllViewHolder cast in
        // onBindViewHolder to hold.
        return adapterList[position].viewType()
    }

}
