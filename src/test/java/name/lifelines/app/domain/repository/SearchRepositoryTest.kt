/*
 * Searches the seeded server through SearchRepositoryImpl by a phrase and by a tag, and checks the
 * returned items by id and tags. Page 0 is asked for with a size equal to the number of seeded
 * documents, so every match fits on the first page.
 */
package name.lifelines.app.domain.repository

import com.dornetia.app.api.SearchControllerApi
import java.util.UUID
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchRepositoryTest : StubServerSession() {

    private fun search() = SearchRepositoryImpl(api(SearchControllerApi::class.java))

    /**
     * Looks up a seeded document's id by its key field; first throws if seed.json has no such key.
     */
    private fun seedId(key: String): UUID = UUID.fromString(
        seed.getAsJsonArray("documents").map { it.asJsonObject }.first { it["key"].asString == key }["id"].asString
    )

    @Test
    fun searchByTextFindsTheDocumentsWithTheWords() {
        // The phrase is the only non-null argument after page and size.
        val found = search().search(0, seedDocumentIds.size, "ключевую ставку", null, null, null).blockingFirst().items.map { it.id }

        assertTrue(seedId("stavka-cb") in found)
        // A document without the words must be absent, which shows the search does not simply
        // return everything.
        assertFalse(seedId("sputnik-zapusk") in found)
    }

    @Test
    fun searchByTagFindsOnlyTaggedDocuments() {
        val found = search().search(0, seedDocumentIds.size, null, null, null, listOf("kosmos")).blockingFirst().items

        assertTrue(found.isNotEmpty())
        // all is true for an empty list, hence the non-empty check before it.
        assertTrue(found.all { item -> item.tags.any { it.id == "kosmos" } })
    }
}
