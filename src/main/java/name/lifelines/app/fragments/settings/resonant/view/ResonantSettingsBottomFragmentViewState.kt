/*
 * View state for the empty contract above; with no commands, it only tracks attached views.
 */
package name.lifelines.app.fragments.settings.resonant.view

import moxy.viewstate.MvpViewState

open class `ResonantSettingsBottomFragmentView$$State` :
    MvpViewState<ResonantSettingsBottomFragmentView>(), ResonantSettingsBottomFragmentView {
}
