/*
 * Declares the commands a presenter sends to the personal first-settings screen: adding
 * categories, sources and search results, toggling three progress bars, and setting the cities
 * text. Every method is marked @Skip, so a call reaches only the views attached at that moment and
 * is never kept for replay.
 */
package name.lifelines.app.fragments.settings.personal.view

import com.dornetia.app.models.DocumentSource
import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel
import name.lifelines.app.fragments.settings.personal.cell_models.BaseSourceModel

interface PersonalFirstSettingsFragmentView: MvpView {
    @Skip
    fun addCategories(categories: List<TopicCellModel>)

    @Skip
    fun addSources(sources: List<BaseSourceModel>)

    @Skip
    fun addSearchedSources(sources: List<DocumentSource>)

    @Skip
    fun showBottomProgressBar()

    @Skip
    fun hideBottomProgressBar()

    @Skip
    fun showCategoriesProgressBar()

    @Skip
    fun hideCategoriesProgressBar()

    @Skip
    fun showSourceProgressBar()

    @Skip
    fun hideSourceProgressBar()

    @Skip
    fun setCurrentCitiesText(text: String)
}
