/*
 * Checks the hidden-documents list in settings against the test server, using document ids read
 * from the seed.json resource. openHidden signs in and hides 25 seed documents through the API
 * before the app starts. It then waits for the first page of 20. One test scrolls on to get the
 * second page and taps a row. The other stops the server at the end of the first page, restarts it
 * on the same port and expects the failed page to load on the next pass.
 */
package name.lifelines.app.fragments.settings

import androidx.recyclerview.widget.RecyclerView
import com.dornetia.app.api.UserControllerApi
import com.google.gson.JsonParser
import java.util.UUID
import name.lifelines.app.R
import name.lifelines.app.fragments.main_feed_details.ui.FragmentMainFeedDetails
import name.lifelines.app.fragments.settings.hidden.ui.HiddenFeedFragment
import name.lifelines.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J8: hidden documents, opened from the settings sheet: a paged list, and a tap opens the document. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HiddenTest : SettingsJobs() {

    /** Documents of the server replacement's seed. */
    private fun seedDocumentIds(): List<UUID> =
        javaClass.classLoader!!.getResourceAsStream("seed.json")!!.reader().use { JsonParser.parseReader(it) }
            .asJsonObject.getAsJsonArray("documents").map { UUID.fromString(it.asJsonObject["id"].asString) }

    /**
     * The list is lazy, so the seed is read at most once per test instance. Taking 25 ids gives
     * one full page of 20 plus a second page of 5.
     */
    private val docs by lazy { seedDocumentIds().take(25) }

    /**
     * blockingAwait makes each hide call finish before the next one, so all 25 are stored before
     * the list loads.
     */
    private fun hide() = docs.forEach { api<UserControllerApi>().addHiddenDocument(it).blockingAwait() }

    /** The signed-in reader's 25 hidden documents, opened from settings: the first page of 20 is shown. */
    private fun openHidden(): RecyclerView {
        signIn()
        hide()
        start()
        tap(rowWith(openSettings().binding.settingsMainRv, string(R.string.hidden_feed)))
        val list = screen<HiddenFeedFragment>().view!!.findViewById<RecyclerView>(R.id.hidden_rv)
        assertTrue(waitUntil { list.adapter!!.itemCount == 20 })
        return list
    }

    @Test
    fun hiddenDocumentsArePagedAndOpen() {
        val list = openHidden()
        rows(list)
        // A one-pixel scroll at the end of the first page makes the list ask for the next page. A
        // count of 25 means the 5 remaining rows arrived.
        list.scrollBy(0, 1)
        assertTrue(waitUntil { list.adapter!!.itemCount == 25 })

        tap(rows(list).first())
        val details = screen<FragmentMainFeedDetails>()
        // The details screen gets the tapped document's id in its arguments, and that id must be
        // one of the hidden ones.
        assertTrue(UUID.fromString(details.requireArguments().getString(FragmentMainFeedDetails.RELATED_ITEM)) in docs)
    }

    @Test
    fun aPageThatFailedLoadsOnTheNextScroll() {
        val list = openHidden()
        // The server is out of reach as the reader reaches the end: the next page fails.
        val port = server.port()
        server.stop()
        rows(list)
        waitUntil(1_000) { false }

        // Back on line (a fresh server: the reader signs in and the same documents are hidden). A short layout, then the
        // full one, stand for the reader scrolling up and down to the end again.
        server = StubServer.start(port)
        // A new server starts from the seed, so the sign-in and the hidden documents must be set
        // up again.
        signIn()
        hide()
        list.layout(0, 0, 1080, 1_000)
        rows(list)
        // A count of 25 shows that the failed page was requested again and loaded, not skipped.
        assertTrue(waitUntil { list.adapter!!.itemCount == 25 })
    }
}
