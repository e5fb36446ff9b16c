/*
 * Shows a checklist of categories headed by a row that toggles them all, and stores the user's
 * choices in the presenter's userExcludedCategoriesIds. A row is checked exactly when its id is
 * absent from that collection, so the state lives in the presenter, not in the views. setPresenter
 * must run before any row binds. addCategories fills the list, and each click edits the exclusions
 * and calls notifyDataSetChanged, so every row, the all row included, redraws from the updated
 * collection.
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
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager

class CategorySettingsAdapter @Inject constructor(
    private val themeManager: ThemeManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Late-initialised, so binding any row before setPresenter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: CategoriesPresenter
    /**
     * After addCategories, position 0 holds the AddAllCellModel and the categories follow in their
     * given order.
     */
    private val categoryItems = mutableListOf<BaseCellModel>()
    /**
     * Recomputed from the exclusions on every bind, so it mirrors the presenter's collection
     * rather than driving it.
     */
    private val checkedItems = mutableMapOf<TopicCellModel, Boolean>()
    private lateinit var currentTheme: BaseTheme

    inner class CategoryPersonalSettingsViewHolder(val binding: LiCheckboxBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(category: TopicCellModel) {
            updateTheme()

            // Example: with exclusions {4}, the category with id 4 is stored as false and shown
            // unchecked, while id 7 is stored as true and shown checked.
            if (!presenter.userExcludedCategoriesIds.contains(category.id)) {
                checkedItems.put(category, true)
            } else checkedItems.put(category, false)

            binding.settingText.text = category.name
            binding.checkbox.isChecked = checkedItems[category] == true

            // The whole row is the click target, and the new state is the inverse of what the
            // checkbox shows at that moment.
            itemView.setOnClickListener {
                if (binding.checkbox.isChecked) {
                    binding.checkbox.isChecked = false
                    // For id 5 and empty exclusions the result is {5}, and after the rebind the
                    // all row shows unchecked because the exclusions are no longer empty.
                    presenter.userExcludedCategoriesIds.add(category.id)
                    checkedItems.put(category, false)
                } else {
                    binding.checkbox.isChecked = true
                    presenter.userExcludedCategoriesIds.remove(category.id)
                    checkedItems.put(category, true)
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

    inner class AddAllViewHolder(val binding: LiCheckboxBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AddAllCellModel) {
            updateTheme()

            binding.settingText.text = item.name
            // Checked only when nothing is excluded, so excluding any single category clears this
            // box on the next rebind.
            binding.checkbox.isChecked = presenter.userExcludedCategoriesIds.isEmpty()
            itemView.setOnClickListener {
                // Unchecking "all" excludes every category, checking it clears the exclusions
                if (binding.checkbox.isChecked) {
                    binding.checkbox.isChecked = false
                    presenter.userExcludedCategoriesIds.clear()
                    // The exclusions are cleared first, so with categoriesListIds {1,2,3} they end
                    // as exactly {1,2,3} and every category row rebinds unchecked.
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
        // Type 1 gets the all-row holder, while type 0 and any other value get a category holder.
        return when (viewType) {
            0 -> CategoryPersonalSettingsViewHolder(LiCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            1 -> AddAllViewHolder(LiCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> CategoryPersonalSettingsViewHolder(LiCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = categoryItems[position]
        // Each cast holds only when the item's viewType() led onCreateViewHolder to build the
        // matching holder; otherwise a ClassCastException is thrown.
        when (item) {
            is TopicCellModel -> (holder as CategoryPersonalSettingsViewHolder).bind(item)
            is AddAllCellModel -> (holder as AddAllViewHolder).bind(item)
        }
    }

    override fun getItemCount(): Int = categoryItems.size

    override fun getItemViewType(position: Int): Int {
        return categoryItems[position].viewType()
    }

    fun setPresenter(presenter: CategoriesPresenter) {
        this.presenter = presenter
    }

    /**
     * Replaces the whole list: three categories give four items, with the all row at position 0
     * and the categories at positions 1 to 3.
     */
    fun addCategories(categories: List<TopicCellModel>) {
        categoryItems.clear()
        categoryItems.addAll(categories)
        categoryItems.add(0, AddAllCellModel("Все темы"))
        notifyDataSetChanged()
    }
}
