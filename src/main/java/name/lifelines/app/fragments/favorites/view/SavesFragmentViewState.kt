package name.lifelines.app.fragments.favorites.view

import moxy.viewstate.MvpViewState

/**
 * Empty because SavesFragmentView declares no methods to record or replay.
 */
class `SavesFragmentView$$State` : MvpViewState<SavesFragmentView>(), SavesFragmentView {

}
