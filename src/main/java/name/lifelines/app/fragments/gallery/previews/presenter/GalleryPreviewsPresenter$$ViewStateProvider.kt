/*
 * Supplies the presenter's Moxy view state, and each getViewState call builds a new
 * GalleryPreviewsFragmentView$$State that queues commands for the view.
 */
package name.lifelines.app.fragments.gallery.previews.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import name.lifelines.app.fragments.gallery.previews.view.`GalleryPreviewsFragmentView$$State`

open class `GalleryPreviewsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `GalleryPreviewsFragmentView$$State`()
    }
}
