/*
 * Before every test, seeds the signed-in reader's blacklist on the server with two sources and two
 * tags, and marks the blacklist's onboarding as seen. Each test then opens the blacklist from the
 * settings sheet and checks the sources tab or the tags tab against both the list shown and the
 * server's lists, read through UserControllerApi. Two tests take the device offline through the
 * ConnectivityManager shadow: one checks reloading after a connection error, the other a removal
 * that is refused.
 */
package name.lifelines.app.fragments.settings

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dornetia.app.api.UserControllerApi
import com.google.android.material.tabs.TabLayout
import java.util.UUID
import name.lifelines.app.R
import name.lifelines.app.fragments.settings.main.ui.BlackListFragment
import name.lifelines.app.fragments.settings.main.ui.SourceSettingsFragment
import name.lifelines.app.fragments.settings.main.ui.TagsSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J6: the blacklist of sources and tags, opened from the settings sheet: list, search, remove. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BlacklistTest : SettingsJobs() {
    /**
     * The trailing comments give each source's name as the lists show it.
     */
    private val capital = UUID.fromString("85813142-6207-5df1-b9e4-80be0ea38026") // Вестник столицы
    private val neva = UUID.fromString("76201254-3f4f-5325-b804-0ce3a5268207") // Невские ведомости

    @Before
    fun blacklistSomething() {
        // signIn comes first so that the blacklist calls below are made for that reader.
        signIn()
        val user = api<UserControllerApi>()
        user.addSourceToBlacklist(capital).blockingAwait()
        user.addSourceToBlacklist(neva).blockingAwait()
        // Tags are blacklisted by id; the tags tab shows their titles, which the tests expect as
        // «Космос» and «Банки».
        user.addTagToBlacklist("kosmos").blockingAwait()
        user.addTagToBlacklist("banki").blockingAwait()
        // The one-time onboarding of the blacklist was seen.
        context.getSharedPreferences("BlackListFragment", Context.MODE_PRIVATE).edit()
            .putBoolean("BlackListFragment", false).commit()
    }

    private fun openBlacklist(): BlackListFragment {
        start()
        // The blacklist row is found by its localised title in the settings list.
        tap(rowWith(openSettings().binding.settingsMainRv, string(R.string.black_list)))
        // screen() takes BlackListFragment as its type from the return type.
        return screen()
    }

    private fun names(list: RecyclerView) = rows(list).flatMap { texts(it) }

    @Test
    fun sourcesAreListedSearchedAndRemoved() {
        openBlacklist()
        val sources = screen<SourceSettingsFragment>().view!!
        val list = sources.findViewById<RecyclerView>(R.id.rv_sources)
        assertTrue(waitUntil { names(list).size == 2 })
        assertEquals(setOf("Вестник столицы", "Невские ведомости"), names(list).toSet())

        sources.findViewById<EditText>(R.id.search_sources).setText("невск")
        // The filter matches regardless of case, so «невск» finds «Невские ведомости», and the
        // list is checked at once, without waiting.
        assertEquals(listOf("Невские ведомости"), names(list))

        rowWith(list, "Невские ведомости").findViewById<android.view.View>(R.id.btn_trash).performClick()
        // The server's list is polled until it has shrunk to one entry; that entry must then be
        // capital.
        assertTrue(waitUntil { api<UserControllerApi>().sourcesBlacklist.blockingFirst().size == 1 })
        assertEquals(capital, api<UserControllerApi>().sourcesBlacklist.blockingFirst().single().sourceId)
        assertTrue(names(list).none { it == "Невские ведомости" })
    }

    /** The blacklist's tags tab, listing the reader's two tags. */
    private fun openTags(): RecyclerView {
        // Tab 1 is the tags tab.
        openBlacklist().view!!.findViewById<TabLayout>(R.id.tabs_settings_feed).getTabAt(1)!!.select()
        val list = screen<TagsSettingsFragment>().view!!.findViewById<RecyclerView>(R.id.rv_tags)
        assertTrue(waitUntil { names(list).toSet() == setOf("Космос", "Банки") })
        return list
    }

    @Test
    fun tagsTabListsAndRemovesTags() {
        val list = openTags()

        rowWith(list, "Космос").findViewById<android.view.View>(R.id.btn_trash).performClick()
        // Once the server holds only "banki", the screen must list «Банки» alone.
        assertTrue(waitUntil { api<UserControllerApi>().tagsBlacklist.blockingFirst().map { it.tagId } == listOf("banki") })
        assertEquals(listOf("Банки"), names(list))
    }

    @Test
    fun tagsReloadedAfterAConnectionErrorAreRemovedOnce() {
        val list = openTags()
        // Back on the screen while offline, the reader gets the connection error; online again, a refresh reloads.
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The active network is kept so that it can be restored after the offline pause.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // Only this pause and resume see the device offline; the network is restored before the
        // refresh is tapped.
        controller.pause().resume()
        shadowOf(connectivity).setActiveNetworkInfo(network)
        tap(screen<TagsSettingsFragment>().view!!.findViewById(R.id.btn_refresh))
        assertTrue(waitUntil { names(list).toSet() == setOf("Космос", "Банки") })

        rowWith(list, "Космос").findViewById<android.view.View>(R.id.btn_trash).performClick()
        assertTrue(waitUntil { api<UserControllerApi>().tagsBlacklist.blockingFirst().map { it.tagId } == listOf("banki") })
        // The condition never holds, so this waits out the full 500, letting a second removal from
        // the reloaded list show before the list is checked.
        waitUntil(500) { false }
        assertEquals(listOf("Банки"), names(list))
    }

    @Test
    fun offlineRemovalIsRefusedAndTheSourceStays() {
        openBlacklist()
        val list = screen<SourceSettingsFragment>().view!!.findViewById<RecyclerView>(R.id.rv_sources)
        assertTrue(waitUntil { names(list).size == 2 })
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)

        rowWith(list, "Вестник столицы").findViewById<android.view.View>(R.id.btn_trash).performClick()
        // Called for its wait alone; its result is not checked.
        waitUntil { true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(string(R.string.cant_delete_source), shadowOf(dialog).message.toString())
        // Both the server and the list still hold two sources after the refusal.
        assertEquals(2, api<UserControllerApi>().sourcesBlacklist.blockingFirst().size)
        assertEquals(2, names(list).size)
    }
}
