/*
 * Declares the gallery screen contract; most calls replay as kept state, while opening fullscreen
 * runs once.
 */
package name.lifelines.app.fragments.gallery.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import name.lifelines.app.fragments.gallery.model.GalleryMediaItem

interface GalleryFragmentView: MvpView {

    @AddToEndSingle
    fun setData(mediaList: List<GalleryMediaItem>, selectedPosition: Int)

    @AddToEndSingle
    fun updateData(mediaList: List<GalleryMediaItem>)

    @AddToEndSingle
    fun hideLoading()

    @AddToEndSingle
    fun showLoading()

    /**
     * Callers that omit currentTime pass 0, the start of the media.
     */
    @OneExecution
    fun openFullscreenMedia(url: String, currentTime: Long = 0)
}
