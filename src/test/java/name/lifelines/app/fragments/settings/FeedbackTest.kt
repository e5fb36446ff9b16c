/*
 * Drives the feedback form, reached through the settings sheet, under Robolectric and checks what
 * reaches the test server. Each test opens the form with openFeedback and fills the topic dropdown
 * and the text field through small View extensions. It then taps Send and watches the server's
 * recorded feedback, the button's state, toasts and whether the fragment is still open. The order
 * of steps matters: start must run before the settings sheet is opened, and the form's view exists
 * only once screen has returned the fragment.
 */
package name.lifelines.app.fragments.settings

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import name.lifelines.app.R
import name.lifelines.app.fragments.settings.feedback.ui.FeedbackFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** J9: write to the developers, from the settings sheet: topic and text are sent; Send is off until both are filled. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FeedbackTest : SettingsJobs() {

    /**
     * Returns the form's root view, which is non-null only after the fragment has been created and
     * shown.
     */
    private fun openFeedback(): View {
        start()
        tap(rowWith(openSettings().binding.settingsMainRv, string(R.string.write_devs)))
        return screen<FeedbackFragment>().view!!
    }

    private fun View.topic() = findViewById<AutoCompleteTextView>(R.id.dropdown_edit_text)
    private fun View.text() = findViewById<EditText>(R.id.feedback_edit_text)
    private fun View.send() = findViewById<View>(R.id.btn_send)

    @Test
    fun topicAndTextAreSentAndTheSheetCloses() {
        val form = openFeedback()
        assertFalse(form.send().isEnabled)
        // Passing false as the second argument keeps the dropdown from filtering and popping up
        // its suggestion list, so only the text changes.
        form.topic().setText(string(R.string.suggestions_from_user), false)
        // A topic on its own still leaves Send disabled, because both fields are needed.
        assertFalse(form.send().isEnabled)
        form.text().setText("Добавьте, пожалуйста, виджет с погодой")
        assertTrue(form.send().isEnabled)

        form.send().performClick()
        assertTrue(waitUntil { server.feedback().isNotEmpty() })
        // single fails if more than one request was sent, so a double submit would break this
        // test.
        val sent = server.feedback().single()
        assertEquals(string(R.string.suggestions_from_user), sent["topic"].asString)
        assertEquals("Добавьте, пожалуйста, виджет с погодой", sent["text"].asString)
        assertTrue(waitUntil { !isOpen<FeedbackFragment>() })
    }

    @Test
    fun textWithoutTopicKeepsSendOff() {
        val form = openFeedback()
        form.text().setText("Текст без темы")
        assertFalse(form.send().isEnabled)
        form.send().performClick()
        // A fixed wait on a condition that never holds gives any stray request time to arrive
        // before the server is checked for emptiness.
        waitUntil(300) { false }
        assertTrue(server.feedback().isEmpty())
    }

    @Test
    fun serverDownShowsTheFailureToast() {
        val form = openFeedback()
        form.topic().setText(string(R.string.problems_in_app), false)
        form.text().setText("Не открывается статья")
        // The server is stopped only after the form is filled, so opening the form succeeds and
        // only the send request fails.
        server.stop()
        form.send().performClick()
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "Что-то пошло не так..." })
        // After the failure the button is visible again and the form stays open, so the reader can
        // try again.
        assertTrue(form.send().visibility == View.VISIBLE)
        assertTrue(isOpen<FeedbackFragment>())
    }
}
