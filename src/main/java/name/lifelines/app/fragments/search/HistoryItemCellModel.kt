/*
 * Search-history list cell of view type 0, holding the item plus its value and date as copied at
 * construction, so later changes to item do not reach them.
 */
package name.lifelines.app.fragments.search

import name.lifelines.app.domain.data.SearchHistoryItem
import name.lifelines.app.fragments.main.cellmodels.BaseCellModel

class HistoryItemCellModel(item: SearchHistoryItem): BaseCellModel() {
    override fun viewType() = 0
    var item = item
    var value = item.value
    var date = item.date
}
