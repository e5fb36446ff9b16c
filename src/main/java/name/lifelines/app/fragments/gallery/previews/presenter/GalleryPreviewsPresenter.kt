/*
 * Keeps the media list for the preview view: setMedia replaces the list and pushes it, and
 * openMedia sends it with an item's index.
 */
package name.lifelines.app.fragments.gallery.previews.presenter

import com.dornetia.app.models.DocumentMedia

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import name.lifelines.app.fragments.gallery.previews.view.GalleryPreviewsFragmentView

@InjectViewState
class GalleryPreviewsPresenter @Inject constructor() :
    MvpPresenter<GalleryPreviewsFragmentView>() {

    private val mediaList: MutableList<DocumentMedia> = ArrayList()

    fun setMedia(mediaList: List<DocumentMedia>?) {
        // A null argument keeps the current list, which is still sent again.
        mediaList?.let {
            this.mediaList.clear()
            this.mediaList.addAll(it)
        }
        viewState.setData(this.mediaList)
    }

    fun openMedia(id: String) {
        // This is -1 when no item matches, and it is passed on unchanged.
        val i = this.mediaList.indexOfFirst { it.id == id }
        viewState.openMedia(this.mediaList, i)
    }

}
