/*
 * Tests that PersonalSourcesManager stores and removes personal source ids in a Realm. The Realm
 * is named lifelines, with schema version 1, and is deleted if it needs migration. Every test uses
 * fresh random UUIDs and removes them afterwards, so leftover rows do not affect other tests.
 */
package name.lifelines.app.utils

import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PersonalSourcesManagerTest {
    // Joined as RealmModule and PersonalSourcesModule join them.
    private val manager = PersonalSourcesManager(
        Realm.getInstance(RealmConfiguration.Builder().name("lifelines").schemaVersion(1).deleteRealmIfMigrationNeeded().build())
    )
    /**
     * Random ids keep these tests from matching sources already stored in the shared Realm.
     */
    private val first = UUID.randomUUID()
    private val second = UUID.randomUUID()

    /**
     * Runs after every test and removes both ids, including any that the test never added.
     */
    @After
    fun removeWhatWasAdded() = listOf(first, second).forEach { manager.removePersonalSource(it) }

    @Test
    fun addedSourceIsListed() {
        manager.addPersonalSource(first)

        assertTrue(first in manager.getPersonalSources())
        assertTrue(manager.isContainsPersonalSource(first))
    }

    @Test
    fun removingASourceKeepsTheOthers() {
        manager.addPersonalSources(listOf(first, second))

        manager.removePersonalSource(first)

        assertFalse(manager.isContainsPersonalSource(first))
        // The list is filtered down to the two test ids, so other stored sources do not affect the
        // comparison; exactly [second] must remain.
        assertEquals(listOf(second), manager.getPersonalSources().filter { it == first || it == second })
    }
}
