/*
 * Cell model that copies the id and name of a DocumentCategory and reports view type 0.
 */
package name.lifelines.app.fragments.settings.main.cellmodels

import com.dornetia.app.models.DocumentCategory

import name.lifelines.app.fragments.main.cellmodels.BaseCellModel

@Deprecated(message = "We don't use this anymore.")
class TopicCellModel(documentCategory: DocumentCategory) : BaseCellModel() {
    /**
     * Both copies use !!, so a category with a null id or name throws NullPointerException while
     * this object is being built.
     */
    var id: Long = documentCategory.id!!
    var name: String = documentCategory.name!!

    override fun viewType(): Int {
        return 0
    }
}
