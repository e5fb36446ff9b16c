/*
 * Declares the previews view contract; the annotations make the latest data list replay on
 * reattach, while opening media happens once.
 */
package name.lifelines.app.fragments.gallery.previews.view

import com.dornetia.app.models.DocumentMedia
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface GalleryPreviewsFragmentView: MvpView {

    @AddToEndSingle
    fun setData(mediaList: MutableList<DocumentMedia>)

    @OneExecution
    fun openMedia(data: List<DocumentMedia>, position: Int)
}
