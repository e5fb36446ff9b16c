/*
 * Supplies Moxy with a new GalleryFragmentView$$State whenever a view state is requested for
 * GalleryPresenter.
 */
package name.lifelines.app.fragments.gallery.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import name.lifelines.app.fragments.gallery.view.`GalleryFragmentView$$State`

class `GalleryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `GalleryFragmentView$$State`()
}
