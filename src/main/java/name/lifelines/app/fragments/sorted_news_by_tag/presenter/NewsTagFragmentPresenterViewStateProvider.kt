/*
 * Supplies Moxy with a new NewsTagFragmentView$$State each time it asks for the view state of
 * NewsTagFragmentPresenter.
 */
package name.lifelines.app.fragments.sorted_news_by_tag.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import name.lifelines.app.fragments.sorted_news_by_tag.view.`NewsTagFragmentView$$State`

class `NewsTagFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `NewsTagFragmentView$$State`()
    }
}
