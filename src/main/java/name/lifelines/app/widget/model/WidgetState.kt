/*
 * Immutable snapshot of one widget's settings, selected tab, location and feed, which
 * BaseWidgetRenderer reads to build its views. The widget id defaults to -1, and the feed defaults
 * to an empty list. isPersonalSelected is honoured only while isPersonalConfigured is also true.
 */
package name.lifelines.app.widget.model

import com.dornetia.app.models.DocumentLocation
import com.dornetia.app.models.FeedItem
import name.lifelines.app.widget.utils.Constants

data class WidgetState(
    val widgetId: Int = -1,
    val isLocationSelected: Boolean = false,
    val isPersonalConfigured: Boolean = false,
    val isPersonalSelected: Boolean = false,
    val isDark: Boolean = false,
    val opacity: Boolean = false,
    val location: DocumentLocation = DocumentLocation(),
    val feedSize: Int = Constants.MINIMUM_FEED_SIZE,
    val feedList: List<FeedItem> = listOf(),
    val scrollToTheTop: Boolean = false,
    val isLoading: Boolean = false
)
