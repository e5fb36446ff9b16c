/*
 * Moxy view state for the rate-app view, adding no commands of its own.
 */
package name.lifelines.app.fragments.rate_app.view

import moxy.viewstate.MvpViewState

class `RateAppFragmentView$$State` : MvpViewState<RateAppFragmentView>(), RateAppFragmentView {
}
