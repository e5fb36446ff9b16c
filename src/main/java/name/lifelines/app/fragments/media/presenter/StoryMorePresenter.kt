/*
 * When the reactions action is tapped, posts a ShowReactionPanel event with the held story's id on
 * the Otto bus, then closes the dialog.
 */
package name.lifelines.app.fragments.media.presenter

import com.squareup.otto.Bus

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.domain.data.StoryItem
import name.lifelines.app.fragments.media.view.StoryMoreFragmentView
import name.lifelines.app.utils.ShowReactionPanel

@InjectViewState
class StoryMorePresenter @Inject constructor(val bus: Bus): MvpPresenter<StoryMoreFragmentView>() {

    var storyItem: StoryItem? = null

    fun showReactionsPanelTapped() {
        // With no story, or a story with no id, nothing is posted, but the dialog still closes.
        storyItem?.let{
            it.id?.let {
                bus.post(ShowReactionPanel(it))
            }
        }
        viewState?.closeDialog()
    }

    companion object {
        const val TAG = "StoryMorePresenter"
    }
}
