package name.lifelines.app.fragments.settings.personal

import com.dornetia.app.models.Source
import com.dornetia.app.models.SourcesContainer

import java.util.UUID

import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel
import name.lifelines.app.fragments.settings.personal.cell_models.SourcesContainerModel

/**
 * Sources are keyed by UUID and categories by Long. Categories and excluded categories each have
 * their own loaded flag. The id getters return MutableSet, so a caller that changes the returned
 * set may change presenter state.
 */
interface CategoriesPersonalPresenter {
    fun onAttach()
    fun getCategoriesList(): List<SourcesContainerModel>
    fun getUserSourceIds(): MutableSet<UUID>
    fun getCategoriesListIds(): List<Long>
    fun getSourcesIds(): MutableSet<UUID>
    fun getUserExcludedCategories(): List<TopicCellModel>
    fun getUserExcludedCategoriesIds(): List<Long>
    fun setSourcesIds(ids: MutableSet<UUID>)
    fun setSourcesList(sources: List<Source>)
    fun convertToCellModel(defaultList: List<SourcesContainer>): List<SourcesContainerModel>
    fun setUserSourceIds(ids: MutableSet<UUID>)
    fun setCategoriesLoaded(loaded: Boolean)
    fun removeAllSources()
    fun addAllSources()
    fun getSourcesList(): List<Source>
    fun loadUserExcludedCategories()
    fun setExcludedCategoriesLoaded(loaded: Boolean)
    fun isExcludedCategoriesLoaded(): Boolean
    fun isCategoriesLoaded(): Boolean
    fun loadCategories()
    fun addSources(ids: List<UUID>)
    fun showSources(sourcesContainerModel: SourcesContainerModel)
    fun hideSources()
    fun removeSource(id: UUID)
    fun setUserExcludedCategories()
    fun onDetach()
}
