/*
 * Defines the commands the categories screen takes; AddToEndSingle keeps only the latest call of
 * each for replay.
 */
package name.lifelines.app.fragments.settings

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import name.lifelines.app.fragments.settings.main.cellmodels.TopicCellModel

interface CategoriesSettingsFragmentView : MvpView {

    @AddToEndSingle
    fun showCategoriesProgressBar()

    @AddToEndSingle
    fun hideCategoriesProgressBar()

    @AddToEndSingle
    fun addCategories(categories: MutableList<TopicCellModel>)
}
