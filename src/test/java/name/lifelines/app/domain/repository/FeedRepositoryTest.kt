/*
 * Reads pages 0 and 1 of the global feed through FeedRepositoryImpl, which is built from three
 * Retrofit services. documentIds reduces each page to the document ids it carries, from single
 * document blocks and from the members of groups; other block types add nothing. Both pages must
 * be non-empty and share no id, and every id must belong to the seed.
 */
package name.lifelines.app.domain.repository

import com.dornetia.app.api.DocumentControllerApi
import com.dornetia.app.api.FeedControllerApi
import com.dornetia.app.api.FeedsApi
import java.util.UUID
import name.lifelines.app.domain.data.FeedBlock
import name.lifelines.app.domain.data.FeedDocumentBlock
import name.lifelines.app.domain.data.FeedGroup
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedRepositoryTest : StubServerSession() {

    @Test
    fun globalFeedPagesThroughTheServersDocuments() {
        val feeds = FeedRepositoryImpl(api(FeedControllerApi::class.java), api(DocumentControllerApi::class.java), api(FeedsApi::class.java))

        val first = documentIds(feeds.getGlobalFeeds(0).blockingFirst())
        val second = documentIds(feeds.getGlobalFeeds(1).blockingFirst())

        // Requiring both pages non-empty keeps the disjointness check below from passing on empty
        // pages.
        assertTrue(first.isNotEmpty() && second.isNotEmpty())
        // An empty intersection shows that page 1 does not repeat page 0.
        assertTrue((first intersect second).isEmpty())
        assertTrue(seedDocumentIds.containsAll(first + second))
    }

    /** The documents a page brings as its own: single documents and the members of groups. */
    private fun documentIds(blocks: List<FeedBlock>): Set<UUID> = blocks.flatMap { block ->
        when (block) {
            is FeedDocumentBlock -> listOfNotNull(block.id)
            is FeedGroup -> block.feeds.mapNotNull { it?.id }
            else -> emptyList()
        }
    }.toSet()
}
