/*
 * The Moxy view state for the empty contract, so it has no commands to queue.
 */
package name.lifelines.app.fragments.favorites.view

import moxy.viewstate.MvpViewState

class `FavoritesAndSavesFragmentView$$State` :
    MvpViewState<FavoritesAndSavesFragmentView>(),
    FavoritesAndSavesFragmentView {

}
