/*
 * Supplies Moxy with the personal fragment view state, returning a new
 * `PersonalFragmentView$$State` instance on every call.
 */
package name.lifelines.app.fragments.main.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import name.lifelines.app.fragments.main.view.`PersonalFragmentView$$State`

open class `PersonalFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PersonalFragmentView$$State`()
    }
}
