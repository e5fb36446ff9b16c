/*
 * Moxy presenter for StoryDialogView that adds nothing beyond the view-state handling MvpPresenter
 * supplies.
 */
package name.lifelines.app.fragments.media.presenter

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.fragments.media.view.StoryDialogView

@InjectViewState
class StoryDialogPresenter @Inject constructor() : MvpPresenter<StoryDialogView>() {

}
