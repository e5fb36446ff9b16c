/*
 * Hands Moxy a new FavoritesFragmentView$$State, the object through which
 * FavoritesFragmentPresenter's viewState calls such as showData reach the fragment.
 */
package name.lifelines.app.fragments.favorites.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.favorites.view.`FavoritesFragmentView$$State`

// Moxy resolves this provider by its generated name
class `FavoritesFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `FavoritesFragmentView$$State`()

}
