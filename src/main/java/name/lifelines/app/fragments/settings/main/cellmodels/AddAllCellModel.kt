/*
 * Cell model with a mutable name that reports view type 1, the same value the subtitle cell
 * returns.
 */
package name.lifelines.app.fragments.settings.main.cellmodels

import name.lifelines.app.fragments.main.cellmodels.BaseCellModel

@Deprecated(message = "We don't use this anymore.")
data class AddAllCellModel(var name: String) : BaseCellModel() {
    override fun viewType(): Int {
        return 1
    }
}
