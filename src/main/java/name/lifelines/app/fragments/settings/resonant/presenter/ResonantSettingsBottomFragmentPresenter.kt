/*
 * A presenter for the resonant settings bottom view, with no dependencies, state or methods beyond
 * what MvpPresenter provides.
 */
package name.lifelines.app.fragments.settings.resonant.presenter

import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import name.lifelines.app.fragments.settings.resonant.view.ResonantSettingsBottomFragmentView

@InjectViewState
class ResonantSettingsBottomFragmentPresenter @Inject constructor(
) : MvpPresenter<ResonantSettingsBottomFragmentView>() {
}
