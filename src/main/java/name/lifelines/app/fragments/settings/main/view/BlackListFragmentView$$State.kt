/*
 * Empty Moxy view state for BlackListFragmentView, with no commands to record or replay.
 */
package name.lifelines.app.fragments.settings.main.view

import moxy.viewstate.MvpViewState

class `BlackListFragmentView$$State`: MvpViewState<BlackListFragmentView>(), BlackListFragmentView
{
}
