/*
 * Empty Moxy view state for FontSizeFragmentView, with no commands to queue or replay.
 */
package name.lifelines.app.fragments.settings.main.view

import moxy.viewstate.MvpViewState

class `FontSizeFragmentView$$State`: MvpViewState<FontSizeFragmentView>(), FontSizeFragmentView
{
}
