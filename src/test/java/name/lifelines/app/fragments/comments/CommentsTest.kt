/*
 * Drives the comments sheet of one document from end to end under Robolectric. Most tests open the
 * document screen and tap its comments block through openComments, then click on the sheet's
 * RecyclerView rows and check what the rows show. serverComments then reads the stored comments
 * back through the app's own repository, so assertions compare the UI with a fresh server read
 * rather than with the sheet's state. Tests that post, rate, delete or report call signIn before
 * openComments, so the sheet opens for a signed-in reader. The push tests skip the document screen
 * and build MainActivity from an intent that carries documentId and commentId.
 */
package name.lifelines.app.fragments.comments

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornetia.app.ApiClient
import com.dornetia.app.api.CommentsApi
import java.util.UUID
import name.lifelines.app.MainActivity
import name.lifelines.app.R
import name.lifelines.app.domain.repository.CommentRepositoryImpl
import name.lifelines.app.fragments.ScreenJobs
import name.lifelines.app.fragments.comment_report.ui.CommentReportFragment
import name.lifelines.app.fragments.comments.ui.CommentsFragment
import name.lifelines.app.fragments.comments.ui.DeleteFragment
import name.lifelines.app.fragments.details.ui.FeedDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Comments of a document (J1-J7): opened from the document screen the way a reader taps its comments block. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommentsTest : ScreenJobs() {
    /**
     * Passed as text to openDocument and the push intent, and parsed with UUID.fromString for the
     * repository calls.
     */
    private val document = "def5bd76-370f-52fe-a30b-c5f535abd725"

    /**
     * Waits in two stages. It first waits for the details screen to have its documentContent,
     * since the comments overlay is tapped on that screen. It then waits until the sheet's loading
     * view is gone and at least one row is bound, so callers can look rows up at once. check
     * throws IllegalStateException if either wait gives false, which fails the test before any
     * assertion.
     */
    private fun openComments(): CommentsFragment {
        openDocument(document)
        val details = screen<FeedDetailsFragment>()
        check(waitUntil { details.documentContent != null })
        details.requireView().findViewById<View>(R.id.comments_tap_overlay).performClick()
        val comments = screen<CommentsFragment>()
        check(waitUntil { comments.binding.loadingView.visibility == View.GONE && rows(list(comments)).isNotEmpty() })
        return comments
    }

    /**
     * Read through the binding on every call instead of being kept, so each lookup sees the
     * current list.
     */
    private fun list(f: CommentsFragment): RecyclerView = f.binding.commentsRv

    /**
     * Builds a new API client and repository on each call and blocks on the first emission, so
     * every call is a new server read that includes all writes made so far; it never goes through
     * the sheet.
     */
    private fun serverComments() =
        CommentRepositoryImpl(ApiClient.createBuilder(context).build().create(CommentsApi::class.java))
            .getComments(UUID.fromString(document)).blockingFirst()

    @Test
    fun commentsShowAsThreadsThatCollapseAndExpand() {
        val comments = openComments()
        // Each row becomes its list of texts, so shown[i] holds the texts of the i-th bound row,
        // and neighbouring indices stand for neighbouring rows.
        val shown = rows(list(comments)).map { texts(it) }
        // Newest first; the reply sits under its parent, whose footer counts 1 reply.
        assertTrue(shown[0].contains("Самое время открыть вклад, пока ставки высокие."))
        val parent = shown.indexOfFirst { "Значит, ипотека в ближайшее время дешевле не станет." in it }
        assertTrue(shown[parent + 1].contains("Станет, но не раньше осени."))
        // Only asks that "1" appears somewhere among the parent row's texts, which is where the
        // footer shows its reply count.
        assertTrue(shown[parent].contains("1"))

        // A tap on the parent's footer collapses the thread, so the reply row leaves the list.
        rowWith(list(comments), "Значит, ипотека").findViewById<View>(R.id.comment_footer).performClick()
        // The Boolean from this 1_000 wait is dropped; the assertFalse below makes the actual
        // check, so a collapse that never happens fails there.
        waitUntil(1_000) { rows(list(comments)).none { "Станет, но не раньше осени." in texts(it) } }
        assertFalse(rows(list(comments)).any { "Станет, но не раньше осени." in texts(it) })

        // A second tap on the same footer expands the thread again.
        rowWith(list(comments), "Значит, ипотека").findViewById<View>(R.id.comment_footer).performClick()
        assertTrue(waitUntil { rows(list(comments)).any { "Станет, но не раньше осени." in texts(it) } })
    }

    @Test
    fun signedInReaderPostsACommentAndAReply() {
        signIn()
        val comments = openComments()
        // No reply target is chosen yet, so this send posts a top-level comment.
        comments.binding.inputTextField.setText("Ставку снизят осенью")
        comments.binding.send.performClick()
        assertTrue(waitUntil { rows(list(comments)).any { "Ставку снизят осенью" in texts(it) } })

        // Reply opens the reply bar above the input; the next send goes out as a response to that
        // comment, and the bar is hidden again once the reply is shown.
        rowWith(list(comments), "Главное, чтобы цены").findViewById<View>(R.id.reply).performClick()
        assertEquals(View.VISIBLE, comments.binding.replyToContainer.visibility)
        comments.binding.inputTextField.setText("Уже перестают")
        comments.binding.send.performClick()
        assertTrue(waitUntil { rows(list(comments)).any { "Уже перестают" in texts(it) } })
        assertEquals(View.GONE, comments.binding.replyToContainer.visibility)

        val shown = rows(list(comments)).map { texts(it) }
        val parent = shown.indexOfFirst { "Главное, чтобы цены в магазинах перестали расти." in it }
        assertTrue(shown[parent + 1].contains("Уже перестают"))
        // The server keeps the reply in the parent's responses list, and exactly one response is
        // expected there.
        val stored = serverComments().first { it.text == "Главное, чтобы цены в магазинах перестали расти." }
        assertEquals(listOf("Уже перестают"), stored.responses.map { it.text })
        assertTrue(serverComments().any { it.text == "Ставку снизят осенью" && it.author?.name == "ivan_reader" })

        // Closing the sheet tells the document screen, whose comment count follows.
        val count = { activity.findViewById<TextView>(R.id.comments_count).text.toString() }
        // While the sheet is still open, the document screen shows the count it first loaded, 4;
        // after the two posts and back it reads 6, that is 4 + 2.
        assertEquals("4", count())
        activity.onBackPressed()
        assertTrue(waitUntil { !isOpen<CommentsFragment>() })
        assertTrue(waitUntil { count() == "6" })
    }

    @Test
    fun cancelledReplyIsPostedAsAComment() {
        signIn()
        val comments = openComments()
        rowWith(list(comments), "Главное, чтобы цены").findViewById<View>(R.id.reply).performClick()
        // iconClose in the reply bar drops the reply target, so the send below goes out as a
        // comment of its own rather than a response.
        comments.binding.iconClose.performClick()
        comments.binding.inputTextField.setText("Без ответа")
        comments.binding.send.performClick()
        assertTrue(waitUntil { rows(list(comments)).any { "Без ответа" in texts(it) } })
        assertTrue(serverComments().any { it.text == "Без ответа" && it.responses.isEmpty() })
    }

    @Test
    fun likeThenDislikeMovesTheCountAndIsStored() {
        signIn()
        val comments = openComments()
        // A lambda, so that each use looks the row up again; the adapter may rebind or replace the
        // row's view after every click.
        val row = { rowWith(list(comments), "Самое время открыть вклад") }
        row().findViewById<View>(R.id.likes_container).performClick()
        // The like count changes before the server answers, here up to 7; a dislike then takes it
        // back to 6 and lifts dislikes to 3, since a reader holds one vote at a time.
        assertEquals("7", row().findViewById<TextView>(R.id.likes_count).text.toString())
        // userRate is read from the server's copy of comment 4, the one row() finds: 1 after the
        // like, -1 after the dislike.
        assertTrue(waitUntil { serverComments().first { it.id == 4L }.userRate == 1 })
        row().findViewById<View>(R.id.dislikes_container).performClick()
        assertEquals("6", row().findViewById<TextView>(R.id.likes_count).text.toString())
        assertEquals("3", row().findViewById<TextView>(R.id.dislikes_count).text.toString())
        assertTrue(waitUntil { serverComments().first { it.id == 4L }.userRate == -1 })
        assertEquals(3, serverComments().first { it.id == 4L }.negativeRate)
    }

    @Test
    fun ownCommentIsDeletedAfterConfirmation() {
        signIn()
        val comments = openComments()
        comments.binding.inputTextField.setText("Удалю через минуту")
        comments.binding.send.performClick()
        check(waitUntil { rows(list(comments)).any { "Удалю через минуту" in texts(it) } })
        // The reader's own comment offers a delete (another reader's a report).
        rowWith(list(comments), "Удалю через минуту").findViewById<View>(R.id.icon_close).performClick()
        val confirm = screen<DeleteFragment>()
        assertTrue(texts(confirm.requireView()).any { "Удалю через минуту" in it })
        // After confirmation the row shows the comment_deleted string in place of the text, and
        // the server list no longer contains the text.
        tap(confirm.requireView().findViewById<View>(R.id.btn_hide))

        assertTrue(waitUntil { rows(list(comments)).any { context.getString(R.string.comment_deleted) in texts(it) } })
        assertFalse(isOpen<DeleteFragment>())
        assertTrue(serverComments().none { it.text == "Удалю через минуту" })
    }

    @Test
    fun anotherReadersCommentIsReportedWithAReason() {
        signIn()
        val comments = openComments()
        rowWith(list(comments), "Самое время открыть вклад").findViewById<View>(R.id.icon_close).performClick()
        val report = screen<CommentReportFragment>()
        // The row is picked by its shown label, but the server records the category as "Spam".
        rowWith(report.binding.reportReasonRv, "Спам").performClick()
        report.binding.inputTextField.setText("Реклама вкладов")
        report.binding.btnReport.performClick()

        assertTrue(waitUntil { !isOpen<CommentReportFragment>() })
        // commentReports(4) holds the reports filed on comment 4; single() fails if there are none
        // or several.
        val filed = server.commentReports(4).single()
        assertEquals("Spam", filed["category"].asString)
        assertEquals("Реклама вкладов", filed["details"].asString)
    }

    @Test
    fun commentOfAPushOpensScrolledToIt() {
        // Enough newer comments that the oldest thread lies below the sheet's first screen.
        signIn()
        val repository = CommentRepositoryImpl(ApiClient.createBuilder(context).build().create(CommentsApi::class.java))
        (1..15).forEach { repository.addComment(UUID.fromString(document), null, "Комментарий номер $it").blockingFirst() }
        openFromPush("2")

        // The reply «Станет, но не раньше осени.» (id 2) is the last row, under the oldest comment.
        val comments = screen<CommentsFragment>()
        val list = list(comments)
        // childCount counts only the views the RecyclerView has laid out, so this lists what is on
        // screen.
        val onScreen = { (0 until list.childCount).map { texts(list.getChildAt(it)) } }
        assertTrue(waitUntil { list.adapter!!.itemCount == 19 })
        assertTrue(waitUntil { onScreen().any { "Станет, но не раньше осени." in it } })
        // The newest comment heads the list, so its absence shows that the list was scrolled down
        // to the pushed reply.
        assertFalse(onScreen().any { "Комментарий номер 15" in it })
    }

    /** The app opened by a returning reader from a push about the document's comment commentId. */
    private fun openFromPush(commentId: String) {
        // returningUser runs before the activity is built so that the launch sees it; setup takes
        // the activity through create, start and resume with the push extras, and the fields set
        // here are the ones later steps of the test act on.
        returningUser()
        controller = Robolectric.buildActivity(
            MainActivity::class.java,
            Intent(context, MainActivity::class.java).putExtra("documentId", document).putExtra("commentId", commentId)
        ).setup()
        activity = controller.get()
    }

    @Test
    fun commentOfAPushThatIsGoneStillOpensTheComments() {
        // The pushed comment (id 999) has since been deleted, so it is not among the loaded ones.
        openFromPush("999")

        val list = list(screen<CommentsFragment>())
        assertTrue(waitUntil { list.adapter!!.itemCount == 4 })
    }

    @Test
    fun emptyCommentAndEmptyReportSendNothing() {
        signIn()
        val comments = openComments()
        val before = serverComments().size
        // Text made only of whitespace counts as empty, so no comment is posted and send stays
        // enabled.
        comments.binding.inputTextField.setText("   ")
        comments.binding.send.performClick()
        // The condition is never true, so the full 500 wait runs out and a request sent by mistake
        // has time to reach the server before the sizes are compared.
        waitUntil(500) { false }
        assertEquals(before, serverComments().size)
        assertTrue(comments.binding.send.isEnabled)

        rowWith(list(comments), "Самое время открыть вклад").findViewById<View>(R.id.icon_close).performClick()
        val report = screen<CommentReportFragment>()
        // A report with no reason picked and no details typed.
        report.binding.btnReport.performClick()
        waitUntil(500) { false }
        // Blank details: nothing is sent and the button is enabled again.
        assertTrue(report.binding.btnReport.isEnabled)
        assertTrue(server.commentReports(4).isEmpty())
    }
}
