/*
 * Turns document media into gallery items and pushes them to the view through Moxy's viewState.
 * setMedia must run first, because it fills mediaList, which fullscreenTapped later reads by
 * index. Only video items react to a fullscreen tap.
 */
package name.lifelines.app.fragments.gallery.presenter

import com.github.terrakok.cicerone.Router
import com.dornetia.app.models.DocumentImageMedia
import com.dornetia.app.models.DocumentMedia
import com.dornetia.app.models.DocumentVideoMedia
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import name.lifelines.app.fragments.gallery.model.GalleryImageItem
import name.lifelines.app.fragments.gallery.model.GalleryMediaItem
import name.lifelines.app.fragments.gallery.model.GalleryVideoItem
import name.lifelines.app.fragments.gallery.model.UnknownGalleryType
import name.lifelines.app.fragments.gallery.view.GalleryFragmentView

@InjectViewState
class GalleryPresenter @Inject constructor() : MvpPresenter<GalleryFragmentView>() {

    @Inject
    lateinit var router: Router

    var mediaList = listOf<GalleryMediaItem>()

    fun setMedia(mediaList: List<DocumentMedia>, index: Int) {
        // Each media maps to exactly one item in the same order, so view positions match input
        // positions; types other than video or image become UnknownGalleryType rather than being
        // dropped.
        this.mediaList = mediaList.map { media ->
            when (media) {
                is DocumentVideoMedia -> {
                    GalleryVideoItem(url = media.url, previewUrl = media.previewUrl)
                }
                is DocumentImageMedia -> {
                    GalleryImageItem(url = media.url)
                }
                else -> UnknownGalleryType()
            }
        }
        viewState.setData(this.mediaList, index)
    }

    /**
     * The index must lie within mediaList; images and unknown items are silently ignored, and for
     * videos currentTime is forwarded unchanged with the URL.
     */
    fun fullscreenTapped(index: Int, currentTime: Long) {
        (mediaList[index] as? GalleryVideoItem)?.let {
            viewState.openFullscreenMedia(it.url, currentTime)
        }
    }
}
