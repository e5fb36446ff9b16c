/*
 * Empty Moxy view contract: it declares no commands, so a presenter can only attach and detach
 * views.
 */
package name.lifelines.app.fragments.settings.resonant.view

import moxy.MvpView

interface ResonantSettingsBottomFragmentView : MvpView
