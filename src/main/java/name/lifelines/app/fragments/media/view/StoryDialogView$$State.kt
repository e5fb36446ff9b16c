/*
 * Declares a view state for StoryDialogView that adds no commands.
 */
package name.lifelines.app.fragments.media.view

import moxy.viewstate.MvpViewState

class `StoryDialogView$$State` : MvpViewState<StoryDialogView>(), StoryDialogView
