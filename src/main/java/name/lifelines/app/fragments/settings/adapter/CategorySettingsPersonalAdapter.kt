/*
 * Lists checkbox rows whose checked state is read from and written to the presenter's
 * userExcludedCategoriesIds, where a row is checked exactly when its id is not in that collection.
 * setPresenter has to be called before the first bind. addCategories swaps in a new list of
 * SourcesContainerModel items and redraws. onBindViewHolder dispatches by model class, sending
 * TopicCellModel to a category holder and AddAllCellModel to a holder that includes or excludes
 * everything. Every click edits the shared exclusions and then rebinds all rows, so dependent rows
 * stay in step.
 */
package name.lifelines.app.fragments.settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import name.lifelines.app.databinding.LiCheckboxBinding
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel
import name.lifelines.app.fragments.settings.CategoriesPresenter
import name.lifelines.app.fragments.settings.main.cellmodels.AddAllCellModel
import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel
import name.lifelines.app.fragments.settings.personal.cell_models.SourcesContainerModel
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager

class CategorySettingsPersonalAdapter @Inject constructor(
    private val themeManager: ThemeManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned through setPresenter before the first bind, because reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: CategoriesPresenter
    private val categoryItems = mutableListOf<BaseCellModel>()
    /**
     * Refilled from the exclusions on each category bind, so it follows the presenter's collection
     * rather than leading it.
     */
    private val checkedItems = mutableMapOf<TopicCellModel, Boolean>()
    /**
     * Shared by all holders and overwritten on every bind with the theme the manager returns at
     * that moment.
     */
    private lateinit var currentTheme: BaseTheme

    inner class CategoryPersonalSettingsViewHolder(val binding: LiCheckboxBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(category: TopicCellModel) {
            updateTheme()

            // Example: with exclusions {2}, id 2 maps to false and is shown unchecked, while id 9
            // maps to true and is shown checked.
            if (!presenter.userExcludedCategoriesIds.contains(category.id)) {
                checkedItems.put(category, true)
            } else checkedItems.put(category, false)

            binding.settingText.text = category.name
            binding.checkbox.isChecked = checkedItems[category] == true

            itemView.setOnClickListener {
                if (binding.checkbox.isChecked) {
                    binding.checkbox.isChecked = false
                    // For id 5 and empty exclusions the result is {5}, and the next click on the
                    // same row removes it again, restoring the empty set.
                    presenter.userExcludedCategoriesIds.add(category.id)
                    checkedItems.put(category, false)
                } else {
                    binding.checkbox.isChecked = true
                    presenter.userExcludedCategoriesIds.remove(category.id)
                    checkedItems.put(category, true)
                }
                // A full rebind makes any row whose state depends on the exclusions, such as an
                // all row, redraw.
                notifyDataSetChanged()
            }
        }

        private fun updateTheme() {
            currentTheme = themeManager.getCurrentTheme()
            binding.root.setBackgroundColor(currentTheme.dialogBackgroundColor())
            binding.settingText.setTextColor(currentTheme.textPrimaryColor())
        }
    }

    inner class AddAllViewHolder(val binding: LiCheckboxBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AddAllCellModel) {
            updateTheme()

            binding.settingText.text = item.name
            // The all box is ticked only while the exclusions are empty.
            binding.checkbox.isChecked = presenter.userExcludedCategoriesIds.isEmpty()
            itemView.setOnClickListener {
                // Unchecking "all" excludes every category, checking it clears the exclusions
                if (binding.checkbox.isChecked) {
                    binding.checkbox.isChecked = false
                    presenter.userExcludedCategoriesIds.clear()
                    // Because the exclusions are cleared first, categoriesListIds {1,2,3} leaves
                    // them as exactly {1,2,3}.
                    presenter.userExcludedCategoriesIds.addAll(presenter.categoriesListIds)
                } else {
                    binding.checkbox.isChecked = true
                    presenter.userExcludedCategoriesIds.clear()
                }
                notifyDataSetChanged()
            }
        }

        private fun updateTheme() {
            currentTheme = themeManager.getCurrentTheme()
            binding.root.setBackgroundColor(currentTheme.dialogBackgroundColor())
            binding.settingText.setTextColor(currentTheme.textPrimaryColor())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 builds the all holder, while type 0 and every unknown value fall back to a
        // category holder.
        return when (viewType) {
            0 -> CategoryPersonalSettingsViewHolder(LiCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            1 -> AddAllViewHolder(LiCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> CategoryPersonalSettingsViewHolder(LiCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = categoryItems[position]
        // Each cast assumes the holder was created for this item's viewType(); an AddAllCellModel
        // reaching a category holder would throw ClassCastException.
        when (item) {
            is TopicCellModel -> (holder as CategoryPersonalSettingsViewHolder).bind(item)
            is AddAllCellModel -> (holder as AddAllViewHolder).bind(item)
        }
    }

    override fun getItemCount(): Int = categoryItems.size

    override fun getItemViewType(position: Int): Int {
        // The model reports its own row kind, and onCreateViewHolder maps that value to a holder
        // class.
        return categoryItems[position].viewType()
    }

    fun setPresenter(presenter: CategoriesPresenter) {
        this.presenter = presenter
    }

    /**
     * Replaces the items with the given models and inserts no all row, so position 0 is the first
     * model passed in.
     */
    fun addCategories(categories: MutableList<SourcesContainerModel>) {
        categoryItems.clear()
        categoryItems.addAll(categories)
        notifyDataSetChanged()
    }
}
