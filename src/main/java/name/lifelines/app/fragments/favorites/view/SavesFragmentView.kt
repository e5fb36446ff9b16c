package name.lifelines.app.fragments.favorites.view

import moxy.MvpView

/**
 * No commands: SavesFragment refreshes its list itself from Realm changes.
 */
interface SavesFragmentView : MvpView {

}
