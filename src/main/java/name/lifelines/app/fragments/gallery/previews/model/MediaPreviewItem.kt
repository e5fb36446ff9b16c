/*
 * Wraps one DocumentMedia so that it can be listed as a cell model.
 */
package name.lifelines.app.fragments.gallery.previews.model

import com.dornetia.app.models.DocumentMedia

import name.lifelines.app.fragments.main.cellmodels.BaseCellModel

class MediaPreviewItem(val model: DocumentMedia) : BaseCellModel()
