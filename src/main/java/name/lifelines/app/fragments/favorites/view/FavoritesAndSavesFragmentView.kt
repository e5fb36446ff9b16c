/*
 * An empty Moxy view contract that adds no commands to MvpView.
 */
package name.lifelines.app.fragments.favorites.view

import moxy.MvpView

interface FavoritesAndSavesFragmentView : MvpView {

}
