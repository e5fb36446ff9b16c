/*
 * Declares the contract for a personal-settings presenter that holds category and source lists,
 * selected ID sets and loaded flags, and offers operations to load, add, remove, show and hide
 * them.
 */
package name.lifelines.app.fragments.settings.personal

import com.dornetia.app.models.Source
import com.dornetia.app.models.SourcesContainer

import java.util.UUID

import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel
import name.lifelines.app.fragments.settings.personal.cell_models.SourcesContainerModel

interface CategoriesPersonalPresenter {
    fun onAttach()
    val categoriesList: List<SourcesContainerModel>
    /**
     * Typed as MutableSet, so each UUID appears at most once, and callers can both reassign the
     * set and edit it.
     */
    var userSourceIds: MutableSet<UUID>
    val categoriesListIds: List<Long>
    var sourcesIds: MutableSet<UUID>
    val userExcludedCategories: List<TopicCellModel>
    val userExcludedCategoriesIds: List<Long>
    var sourcesList: MutableList<Source>
    fun convertToCellModel(defaultList: List<SourcesContainer>): List<SourcesContainerModel>
    var isCategoriesLoaded: Boolean
    fun removeAllSources()
    fun addAllSources()
    fun loadUserExcludedCategories()
    var isExcludedCategoriesLoaded: Boolean
    fun loadCategories()
    fun addSources(ids: List<UUID>)
    fun showSources(sourcesContainerModel: SourcesContainerModel)
    fun hideSources()
    fun removeSource(id: UUID)
    fun setUserExcludedCategories()
    fun onDetach()
}
