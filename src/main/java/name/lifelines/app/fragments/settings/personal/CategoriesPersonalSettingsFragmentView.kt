/*
 * Declares the commands for the personal categories screen; each uses AddToEndSingle, so view
 * state keeps only the latest call of each kind and replays it on reattach.
 */
package name.lifelines.app.fragments.settings.personal

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

import name.lifelines.app.fragments.settings.personal.cell_models.SourcesContainerModel

interface CategoriesPersonalSettingsFragmentView : MvpView {
    @AddToEndSingle
    fun showCategoriesProgressBar()
    @AddToEndSingle
    fun hideCategoriesProgressBar()
    @AddToEndSingle
    fun addCategories(categories: List<SourcesContainerModel>)
    @AddToEndSingle
    fun hideSources()
}
