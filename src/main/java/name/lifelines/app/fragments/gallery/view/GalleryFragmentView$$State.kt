/*
 * Queues the gallery screen's view calls as Moxy commands and forwards them to all attached views,
 * replaying the stored queue to views that attach later. The data, update and loading calls each
 * keep only their latest command, while opening fullscreen media is delivered once. Every method
 * follows the same order: build the command, let beforeApply reshape the queue, stop if no view is
 * attached, call each view, then call afterApply.
 */
package name.lifelines.app.fragments.gallery.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import name.lifelines.app.fragments.gallery.model.GalleryMediaItem

class `GalleryFragmentView$$State`: MvpViewState<GalleryFragmentView>(), GalleryFragmentView {

    override fun setData(mediaList: List<GalleryMediaItem>, selectedPosition: Int) {
        val command = SetDataCommand(mediaList, selectedPosition)
        viewCommands.beforeApply(command)
        // Returning early leaves the command queued so the next attached view receives it;
        // afterApply only runs once views have actually received the call.
        if (hasNotView()) return
        for (galleryFragmentView in views) {
            galleryFragmentView.setData(mediaList, selectedPosition)
        }
        viewCommands.afterApply(command)
    }

    override fun updateData(mediaList: List<GalleryMediaItem>) {
        val command = UpdateDataCommand(mediaList)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (galleryFragmentView in views) {
            galleryFragmentView.updateData(mediaList)
        }
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (galleryFragmentView in views) {
            galleryFragmentView.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate command types, so neither removes the other;
     * calling show, hide, then show again leaves the queue as hide then show, so replay ends in
     * the last state issued.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (galleryFragmentView in views) {
            galleryFragmentView.showLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun openFullscreenMedia(url: String, currentTime: Long) {
        val command = OpenFullscreenMediaCommand(url, currentTime)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (galleryFragmentView in views) {
            galleryFragmentView.openFullscreenMedia(url, currentTime)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps selectedPosition with the list so a view attaching later restores the same selection
     * along with the data.
     */
    inner class SetDataCommand(val mediaList: List<GalleryMediaItem>, val selectedPosition: Int)
        : ViewCommand<GalleryFragmentView>(
            "setData",
            AddToEndSingleStrategy::class.java){

        override fun apply(view: GalleryFragmentView) {
            view.setData(mediaList, selectedPosition)
        }
    }

    /**
     * A separate command type from setData, so a queued setData survives an update and both replay
     * in the order they were last issued.
     */
    inner class UpdateDataCommand(val mediaList: List<GalleryMediaItem>)
        : ViewCommand<GalleryFragmentView>(
            "updateData",
            AddToEndSingleStrategy::class.java){

        override fun apply(view: GalleryFragmentView) {
            view.updateData(mediaList)
        }
    }

    inner class HideLoadingCommand
        : ViewCommand<GalleryFragmentView>(
            "hideLoading",
            AddToEndSingleStrategy::class.java){

        override fun apply(view: GalleryFragmentView) {
            view.hideLoading()
        }
    }

    inner class ShowLoadingCommand
        : ViewCommand<GalleryFragmentView>(
            "showLoading",
            AddToEndSingleStrategy::class.java){

        override fun apply(view: GalleryFragmentView) {
            view.showLoading()
        }
    }

    /**
     * Runs once; currentTime goes with the url so fullscreen resumes from the same point.
     */
    inner class OpenFullscreenMediaCommand(val url: String, val currentTime: Long)
        : ViewCommand<GalleryFragmentView>(
            "openFullscreenMedia",
            OneExecutionStateStrategy::class.java){

        override fun apply(view: GalleryFragmentView) {
            view.openFullscreenMedia(url, currentTime)
        }
    }
}
