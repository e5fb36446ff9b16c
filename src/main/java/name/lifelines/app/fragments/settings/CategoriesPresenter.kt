/*
 * Defines a presenter contract for loading all categories and the user's excluded categories, with
 * a loaded flag for each and both TopicCellModel and id lists for each.
 */
package name.lifelines.app.fragments.settings

import com.dornetia.app.models.DocumentCategory
import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel

interface CategoriesPresenter {

    var isExcludedCategoriesLoaded: Boolean
    var isCategoriesLoaded: Boolean

    val userExcludedCategories: MutableList<TopicCellModel>

    val categoriesList: MutableList<TopicCellModel>

    val userExcludedCategoriesIds: MutableList<Long>

    val categoriesListIds: MutableList<Long>

    /**
     * Keeps the input order and returns a new mutable list; an empty input gives an empty list.
     */
    fun convertToCellModel(defaultList: List<DocumentCategory>): MutableList<TopicCellModel> {
        val result = mutableListOf<TopicCellModel>()
        for (i in defaultList.indices) {
            result.add(
                TopicCellModel(
                    defaultList[i]
                )
            )
        }
        return result
    }

    fun onAttach()

    fun onDetach()

    fun loadCategories()

    fun loadUserExcludedCategories()

    fun setUserExcludedCategories()
}
