package name.lifelines.app.fragments.main.cellmodels

import com.dornetia.app.models.SubFeedItem

/**
 * Model to represent a carousel cell.
 *
 * @property title carousels header.
 * @property list list of subfeed
 */
open class CarouselCellModel(
    val title: String = "",
    private val subFeedList: List<SubFeedItem>
) : BaseCellModel() {
    var list: List<SubFeedItem> = mutableListOf()

    init {
        // This is a copy, so later changes to the list that was passed in do not show up in this
        // cell.
        list = subFeedList.toMutableList()
    }

    override fun viewType(): Int {
        return 3
    }
}
