/*
 * Copies a global-feed document block's fields onto an existing FeedItem in place and returns that
 * same item, so the call can be chained after construction.
 */
package name.lifelines.app.extensions

import com.dornetia.app.models.FeedItem
import com.dornetia.app.models.GetGlobalFeedResponseV5DocumentBlock
import name.lifelines.app.domain.data.Reaction

fun FeedItem.fromDocumentBlock(block: GetGlobalFeedResponseV5DocumentBlock): FeedItem {
    id = block.id
    bookmark = block.isBookmark
    date = block.date
    category = block.category
    hasVideo = block.isHasVideo
    commentCount = block.commentCount
    imageUrl = block.imageUrl
    localDate = block.localDate
    location = block.location
    date = block.date
    // The reaction count is not copied directly but goes through Reaction's server-to-local
    // conversion and back before it is stored.
    reactionCount = Reaction.localToServerReaction(Reaction.serverToLocalReaction(block.reactionCount))
    source = block.source
    tags = block.tags
    viewCount = block.viewCount
    title = block.title
    translatedTitle = block.translatedTitle
    url = block.url
    return this
}
