/*
 * Row of view type 1 whose title and type are read from the DocumentSource at construction.
 */
package name.lifelines.app.fragments.settings.personal.cell_models

import com.dornetia.app.models.DocumentSource

open class SourceModel(val sourceItem: DocumentSource) : BaseSourceModel() {
    override fun viewType() = 1

    var title: String = sourceItem.name
    var type: String = sourceItem.type
}
