/*
 * Saves a document together with its PhenomenaResponse into the local Realm database through
 * UserRepositoryImpl. It then reads the saved list back, checks the nested copy, and deletes the
 * row by id. The Realm file is opened by name and schema version; deleteRealmIfMigrationNeeded
 * drops a file whose schema no longer matches instead of failing. The Retrofit client only fills
 * the repository's constructor. The After method removes the test's row, so tests stay
 * independent, and one test also calls it directly as its delete step.
 */
package name.lifelines.app.domain.repository

import com.dornetia.app.ApiClient
import com.dornetia.app.api.UserApi
import com.dornetia.app.api.UserControllerApi
import com.dornetia.app.models.DocumentSource
import com.dornetia.app.models.DocumentTag
import com.dornetia.app.models.PhenomenaItem
import com.dornetia.app.models.PhenomenaResponse
import io.realm.Realm
import io.realm.RealmConfiguration
import java.time.LocalDate
import java.util.UUID
import name.lifelines.app.domain.data.DocumentContent
import name.lifelines.app.domain.data.FeedDetailsDTO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SavedFeedsTest {
    // Joined as RealmModule, NetworkModule, ApiModule and RepositoriesModule join them; no request is made.
    private val realm = Realm.getInstance(
        RealmConfiguration.Builder().name("lifelines").schemaVersion(1).deleteRealmIfMigrationNeeded().build()
    )
    /**
     * Built without any request, only because the repository constructor takes API services.
     */
    private val retrofit = ApiClient.createBuilder(RuntimeEnvironment.getApplication()).build()
    private val users = UserRepositoryImpl(retrofit.create(UserControllerApi::class.java), retrofit.create(UserApi::class.java), realm)

    /**
     * Random ids keep this class's rows apart from others in the same database file.
     */
    private val id = UUID.randomUUID()
    private val related = UUID.randomUUID()
    private val document = DocumentContent(
        id = id,
        title = "Метро откроет две станции",
        content = "Новые станции примут пассажиров в субботу.",
        sourceUrl = "https://news.example/metro",
        localDate = LocalDate.of(2026, 3, 14),
        channel = DocumentSource().id(UUID.randomUUID()).name("Городские новости"),
        tags = listOf(DocumentTag().id("transport").name("Транспорт"))
    )
    private val phenomena = PhenomenaResponse()
        .items(listOf(PhenomenaItem().documentId(related).date(LocalDate.of(2026, 3, 1)).imageAvailable(true)))
        .tags(listOf())

    /**
     * Narrows the whole saved list to this test's document; ids are stored as strings, hence
     * toString.
     */
    private fun saved() = users.getSavedFeeds().filter { it.id == id.toString() }

    @Test
    fun savedDocumentIsListedForOfflineReading() {
        var completed = false

        // The assertion on completed below expects the callback to have run by the time the read
        // is done.
        users.saveFeed(document, phenomena) { completed = true }

        // single fails if the save wrote no row or more than one with this id.
        val copy = saved().single()
        assertTrue(completed)
        assertEquals(document.content, copy.content)
        assertEquals("Городские новости", copy.source!!.name)
        assertEquals("transport", copy.tags!!.single()!!.id)
        assertEquals(related.toString(), copy.phenomenaResponse!!.items!!.single()!!.documentId)
    }

    @Test
    fun deletedDocumentLeavesTheSavedList() {
        users.saveFeed(document, phenomena) {}
        // Confirms the row exists first, so the empty result after delete shows the delete itself
        // worked.
        assertEquals(1, saved().size)

        delete()

        assertTrue(saved().isEmpty())
    }

    /** The delete of the saved-articles list (SavesAdapter); it also clears what a test saved. */
    @After
    fun delete() {
        // Realm changes need a write transaction; findFirst gives null when no row has the id, so
        // the After run that follows an explicit delete does nothing.
        realm.beginTransaction()
        realm.where(FeedDetailsDTO::class.java).equalTo("id", id.toString()).findFirst()?.deleteFromRealm()
        realm.commitTransaction()
    }
}
