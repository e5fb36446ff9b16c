/*
 * A titled list of sub-feed items, passed to FeedBlock with type CAROUSEL.
 */
package name.lifelines.app.domain.data

import com.dornetia.app.models.SubFeedItem

data class CarouselBlock(
    val title: String,
    val documents: List<SubFeedItem>
) : FeedBlock(FeedBlockType.CAROUSEL)
