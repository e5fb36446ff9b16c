/*
 * Cell model holding a titled list of feed group items, with view type 5.
 */
package name.lifelines.app.fragments.main.cellmodels

import name.lifelines.app.domain.data.FeedGroupItem

open class FeedGroupCellModel(
    val title: String = "",
    val feedGroupItems: List<FeedGroupItem>
): BaseCellModel() {
    override fun viewType(): Int = 5
}
