/*
 * Cell model with no data; its only behaviour is reporting view type 1.
 */
package name.lifelines.app.fragments.gallery.previews.model

import name.lifelines.app.fragments.main.cellmodels.BaseCellModel

class MediaPreviewMoreItem : BaseCellModel() {
    override fun viewType(): Int {
        return 1
    }
}
