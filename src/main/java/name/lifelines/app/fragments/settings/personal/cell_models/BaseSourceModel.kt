/*
 * Common base for source rows: default view type 0, initially unchecked flag.
 */
package name.lifelines.app.fragments.settings.personal.cell_models

import name.lifelines.app.fragments.main.cellmodels.BaseCellModel

open class BaseSourceModel : BaseCellModel() {
    override fun viewType() = 0

    var isChecked: Boolean = false
}
