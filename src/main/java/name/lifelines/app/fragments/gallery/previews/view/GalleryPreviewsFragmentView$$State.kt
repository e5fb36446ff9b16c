/*
 * Records each call to the gallery previews view as a command in Moxy's view-state queue and
 * forwards it to every attached view, so a view that attaches later gets the queued commands
 * replayed. Each method builds its command, hands it to beforeApply so the strategy can reshape
 * the queue, calls each view, then calls afterApply.
 */
package name.lifelines.app.fragments.gallery.previews.view

import com.dornetia.app.models.DocumentMedia
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `GalleryPreviewsFragmentView$$State`:
    MvpViewState<GalleryPreviewsFragmentView>(), GalleryPreviewsFragmentView {

    override fun setData(mediaList: MutableList<DocumentMedia>) {
        val command = SetDataCommand(mediaList)
        viewCommands.beforeApply(command)
        // With no view attached, the command stays queued for the next view and afterApply is
        // skipped.
        if (hasNotView()) return
        for (galleryPreviewsFragmentView in views) {
            galleryPreviewsFragmentView.setData(mediaList)
        }
        viewCommands.afterApply(command)
    }

    override fun openMedia(data: List<DocumentMedia>, position: Int) {
        val command = OpenMediaCommand(data, position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (galleryPreviewsFragmentView in views) {
            galleryPreviewsFragmentView.openMedia(data, position)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps only the newest setData in the queue, so a reattaching view receives
     * the last list once rather than every list sent.
     */
    inner class SetDataCommand(val mediaList: MutableList<DocumentMedia>)
        : ViewCommand<GalleryPreviewsFragmentView>(
            "setData",
            AddToEndSingleStrategy::class.java){

        override fun apply(view: GalleryPreviewsFragmentView) {
            view.setData(mediaList)
        }
    }

    /**
     * Unlike setData, openMedia runs once, on the attached view or on the next one to attach.
     */
    inner class OpenMediaCommand(val data: List<DocumentMedia>, val position: Int)
        : ViewCommand<GalleryPreviewsFragmentView>(
            "openMedia",
            OneExecutionStateStrategy::class.java){

        override fun apply(view: GalleryPreviewsFragmentView) {
            view.openMedia(data, position)
        }
    }
}
