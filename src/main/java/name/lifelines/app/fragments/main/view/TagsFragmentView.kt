package name.lifelines.app.fragments.main.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface TagsFragmentView : MvpView {
    /**
     * Skipped: a closeDialog sent while no view is attached is lost.
     */
    @Skip
    fun closeDialog()
}
