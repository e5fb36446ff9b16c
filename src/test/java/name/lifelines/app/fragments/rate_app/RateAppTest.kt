/*
 * Stores a rate time long past, opens and leaves a document, then takes the activity through
 * pause, stop, start and resume so the home screen resumes and shows the rating prompt. Each test
 * then presses one of the prompt's two buttons and reads the stored preferences.
 */
package name.lifelines.app.fragments.rate_app

import android.content.Context
import name.lifelines.app.R
import name.lifelines.app.fragments.ScreenJobs
import name.lifelines.app.fragments.details.ui.FeedDetailsFragment
import name.lifelines.app.fragments.main.ui.MainFragment
import name.lifelines.app.fragments.rate_app.ui.RateAppFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Rate-the-app prompt (J31): due once the stored time has passed and the reader is back from a
 * document; "not now" and "rate" both close it. No store app answers the review request here, so
 * "rate" takes the code's failed-request branch (closes, the rated flag stays unset).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RateAppTest : ScreenJobs() {
    /**
     * A getter, so each read opens the preferences through the current context; the tests read the
     * same file that the prompt's logic writes.
     */
    private val prefs get() = context.getSharedPreferences("ResonantFragment", Context.MODE_PRIVATE)

    private fun promptAfterReadingADocument(): RateAppFragment {
        // A returning reader whose rate time has come.
        prefs.edit().putBoolean("ResonantFragment", false).putLong("TimeToRate", 1L).commit()
        openDocument("def5bd76-370f-52fe-a30b-c5f535abd725")
        screen<FeedDetailsFragment>()
        activity.onBackPressed()
        // Home must be back on top before the activity cycle, or the resume would land on the
        // document.
        check(waitUntil { !isOpen<FeedDetailsFragment>() })
        // The prompt comes when the home screen resumes: the reader leaves the app and returns.
        controller.pause().stop().start().resume()
        screen<MainFragment>()
        return screen<RateAppFragment>()
    }

    @Test
    fun notNowClosesThePrompt() {
        val rate = promptAfterReadingADocument()
        rate.requireView().findViewById<android.view.View>(R.id.btn_negative).performClick()
        assertTrue(waitUntil { !isOpen<RateAppFragment>() })
        // "Not now" leaves IsShown unset, so the flag reads as false.
        assertFalse(prefs.getBoolean("IsShown", false))
        // The next chance is two days on.
        assertTrue(prefs.getLong("TimeToRate", 0) > System.currentTimeMillis() + 24 * 3600 * 1000L)
    }

    @Test
    fun rateAsksTheStoreAndCloses() {
        val rate = promptAfterReadingADocument()
        val positive = rate.requireView().findViewById<android.view.View>(R.id.btn_positive)
        positive.performClick()
        // The positive button is disabled right after the click, before the prompt closes.
        assertFalse(positive.isEnabled)
        assertTrue(waitUntil { !isOpen<RateAppFragment>() })
    }
}
