/*
 * Describes one header cell built from exactly one of a date, tag, location or category. Each
 * constructor sets type, the display text and the matching source field, and leaves the other
 * source fields null. Tag, location and category use a fixed placeholder text when their name is
 * null.
 */
package name.lifelines.app.fragments.main.cellmodels

import com.dornetia.app.models.DocumentCategory
import com.dornetia.app.models.DocumentLocation
import com.dornetia.app.models.DocumentTag

import java.time.LocalDate

import name.lifelines.app.extensions.feedHeaderFormat
import name.lifelines.app.extensions.stickyHeaderFormat

class HeaderCellModel: BaseCellModel {

    val type: HeaderType
    var text: String

    var category: DocumentCategory? = null
    var location: DocumentLocation? = null
    var tag: DocumentTag? = null

    /**
     * Only the date constructor sets this, so it stays null for the other three header types.
     */
    var stickyDate: String? = null

    var date: LocalDate? = null

    constructor(date: LocalDate) {
        type = HeaderType.Date
        text = date.feedHeaderFormat()
        stickyDate = date.stickyHeaderFormat()
        this.date = date
    }

    constructor(tag: DocumentTag) {
        type = HeaderType.Tag
        text = tag.name ?: "Test Tag"
        this.tag = tag
    }

    constructor(location: DocumentLocation) {
        type = HeaderType.Location
        text = location.name ?: "Test Tag"
        this.location = location
    }

    constructor(category: DocumentCategory) {
        type = HeaderType.Category
        text = category.name ?: "Test Tag"
        this.category = category
    }

    override fun viewType(): Int = 0
}
