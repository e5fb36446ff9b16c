/*
 * Converts blocks from the generated global and personal feed response models into domain
 * FeedBlock objects. Each companion function reads the block's type string and picks the branch
 * whose FeedBlockType value equals it. It then casts the block to the generated subclass for that
 * kind and copies its fields into a CarouselBlock, FeedDocumentBlock or FeedGroup. The two
 * functions mirror each other field for field, so a change to one mapping usually needs the same
 * change in the other.
 */
package name.lifelines.app.domain.data

import com.dornetia.app.models.GetGlobalFeedResponseV5Block
import com.dornetia.app.models.GetGlobalFeedResponseV5CarouselBlock
import com.dornetia.app.models.GetGlobalFeedResponseV5DocumentBlock
import com.dornetia.app.models.GetGlobalFeedResponseV5GroupBlock
import com.dornetia.app.models.GetGlobalFeedResponseV5GroupBlockItem
import com.dornetia.app.models.GetPersonalFeedResponseV5Block
import com.dornetia.app.models.GetPersonalFeedResponseV5CarouselBlock
import com.dornetia.app.models.GetPersonalFeedResponseV5DocumentBlock
import com.dornetia.app.models.GetPersonalFeedResponseV5GroupBlock
import com.dornetia.app.models.GetPersonalFeedResponseV5GroupBlockItem

/**
 * Open base for the domain feed blocks returned by the companion functions; type holds the block
 * kind as a FeedBlockType.
 */
open class FeedBlock(val type: FeedBlockType) {

    companion object {
        /**
         * Maps one global feed block. It returns null when the type string is not exactly one of
         * the three FeedBlockType values, such as a lowercase "carousel" or a kind the enum lacks,
         * so callers must drop null results.
         */
        fun fromGlobalFeedResponseBlock(block: GetGlobalFeedResponseV5Block): FeedBlock? {
            // let only names the type string as blockType for the when below.
            block.type.let { blockType ->
                return when (blockType) {
                    // The cast assumes the runtime subclass agrees with the type string: a block
                    // labelled CAROUSEL that is any other subclass throws ClassCastException
                    // rather than returning null.
                    FeedBlockType.CAROUSEL.value -> {
                        val carouselBlock =
                            (block as GetGlobalFeedResponseV5CarouselBlock)
                        CarouselBlock(
                            title = carouselBlock.title,
                            documents = carouselBlock.documents
                        )

                    }

                    FeedBlockType.DOCUMENT.value -> {
                        val documentBlock = (block as GetGlobalFeedResponseV5DocumentBlock)
                        // reactionCount goes through serverToLocalReaction and then back through
                        // localToServerReaction before being stored as reaction, while the
                        // generated isBookmark and isHasVideo getters supply bookmark and
                        // hasVideo.
                        FeedDocumentBlock(
                            id = documentBlock.id,
                            title = documentBlock.title,
                            translatedTitle = documentBlock.translatedTitle,
                            localDate = documentBlock.localDate,
                            date = documentBlock.date,
                            imageUrl = documentBlock.imageUrl,
                            url = documentBlock.url,
                            source = documentBlock.source,
                            location = documentBlock.location,
                            category = documentBlock.category,
                            tags = documentBlock.tags,
                            bookmark = documentBlock.isBookmark ,
                            reaction = Reaction.localToServerReaction(Reaction.serverToLocalReaction(documentBlock.reactionCount)),
                            commentCount = documentBlock.commentCount,
                            viewCount = documentBlock.viewCount,
                            hasVideo = documentBlock.isHasVideo
                        )

                    }

                    FeedBlockType.GROUP.value -> {
                        val documentBlock = (block as GetGlobalFeedResponseV5GroupBlock)
                        // Each group item is mapped, in order, to a FeedGroupItem that keeps only
                        // id, date, source, title and hasVideo; an empty documents list gives a
                        // FeedGroup with no feeds.
                        FeedGroup(
                            title = documentBlock.title,
                            feeds = documentBlock.documents.map { groupBlockItem: GetGlobalFeedResponseV5GroupBlockItem ->
                                FeedGroupItem(
                                    id = groupBlockItem.id,
                                    date = groupBlockItem.date,
                                    source = groupBlockItem.source,
                                    title = groupBlockItem.title,
                                    hasVideo = groupBlockItem.isHasVideo
                                )
                            }
                        )

                    }

                    else -> null
                }
            }
        }

        /**
         * Same dispatch as fromGlobalFeedResponseBlock but over the personal feed models: an
         * unknown type gives null, and a subclass that does not match its type string throws on
         * the cast.
         */
        fun fromPersonalFeedResponseBlock(block: GetPersonalFeedResponseV5Block): FeedBlock? {
            block.type.let { blockType ->
                return when (blockType) {
                    FeedBlockType.CAROUSEL.value -> {
                        val carouselBlock = (block as GetPersonalFeedResponseV5CarouselBlock)
                        CarouselBlock(
                            title = carouselBlock.title,
                            documents = carouselBlock.documents
                        )

                    }

                    FeedBlockType.DOCUMENT.value -> {
                        val documentBlock =
                            (block as GetPersonalFeedResponseV5DocumentBlock)
                        // The field mapping, including the reaction round trip, matches the global
                        // DOCUMENT branch one for one.
                        FeedDocumentBlock(
                            id = documentBlock.id,
                            title = documentBlock.title,
                            translatedTitle = documentBlock.translatedTitle,
                            localDate = documentBlock.localDate,
                            date = documentBlock.date,
                            imageUrl = documentBlock.imageUrl,
                            url = documentBlock.url,
                            source = documentBlock.source,
                            location = documentBlock.location,
                            category = documentBlock.category,
                            tags = documentBlock.tags,
                            bookmark = documentBlock.isBookmark,
                            reaction = Reaction.localToServerReaction(Reaction.serverToLocalReaction(documentBlock.reactionCount)),
                            commentCount = documentBlock.commentCount,
                            viewCount = documentBlock.viewCount,
                            hasVideo = documentBlock.isHasVideo
                        )

                    }

                    FeedBlockType.GROUP.value -> {
                        val documentBlock = (block as GetPersonalFeedResponseV5GroupBlock)
                        // Group items carry the same five fields as in the global GROUP branch.
                        FeedGroup(
                            title = documentBlock.title,
                            feeds = documentBlock.documents.map { groupBlockItem: GetPersonalFeedResponseV5GroupBlockItem ->
                                FeedGroupItem(
                                    id = groupBlockItem.id,
                                    date = groupBlockItem.date,
                                    source = groupBlockItem.source,
                                    title = groupBlockItem.title,
                                    hasVideo = groupBlockItem.isHasVideo
                                )
                            }
                        )

                    }

                    else -> null
                }
            }
        }
    }
}
