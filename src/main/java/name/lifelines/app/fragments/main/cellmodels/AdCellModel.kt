/*
 * Ad cell model with view type 2 and a random UUID by default.
 */
package name.lifelines.app.fragments.main.cellmodels

import java.util.UUID

class AdCellModel(val uuid: UUID = UUID.randomUUID()): BaseCellModel() {
    override fun viewType(): Int {
        return 2
    }
}
