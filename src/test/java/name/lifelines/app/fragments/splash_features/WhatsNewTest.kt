/*
 * Robolectric test for the "what's new" slides shown on a first run. It stores an app version
 * before launch, lets frames follow the test clock, and finds the slides fragment once it has a
 * view. It then pages through the two slides with Next, checks that the stored version now reads
 * 160, and relaunches to confirm that home opens with no slides.
 */
package name.lifelines.app.fragments.splash_features

import android.content.Context
import android.widget.TextView
import name.lifelines.app.MainActivity
import name.lifelines.app.R
import name.lifelines.app.fragments.ScreenJobs
import name.lifelines.app.fragments.main.ui.MainFragment
import name.lifelines.app.fragments.splash_features.ui.SplashFeaturesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** "What's new" slides (J40) on the first run, paged with Next, and not again after. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class WhatsNewTest : ScreenJobs() {

    private fun shown(f: SplashFeaturesFragment) = texts(f.requireView())

    @Test
    fun slidesShowOnFirstRunOnlyAndPageWithNext() {
        // The stored app version lives in the MainActivity preferences file; commit writes it
        // synchronously, so the value is in place before the launch.
        val prefs = context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
        // The starting state is a stored version of 159, and after the slides the same key must
        // read 160.
        prefs.edit().putInt(MainActivity.APP_VERSION, 159).commit()
        framesFollowTheClock()
        activity = launch().get()
        lateinit var slides: SplashFeaturesFragment
        // The slides are kept through lateinit, assigned inside the predicate once a
        // SplashFeaturesFragment with a view exists; the check fails the test if none ever does.
        check(passTime { allFragments().filterIsInstance<SplashFeaturesFragment>().firstOrNull { it.view != null }?.also { slides = it } != null })
        assertTrue(shown(slides).toString(), passTime { shown(slides).contains("Резонансное видео") })
        // The page index counts from one, so the first of the two slides reads 1 / 2.
        assertEquals("1 / 2", slides.requireView().findViewById<TextView>(R.id.page_index).text.toString())

        tap(slides.requireView().findViewById(R.id.btnNext))
        assertTrue(passTime { slides.requireView().findViewById<TextView>(R.id.page_index).text.toString() == "2 / 2" })
        assertTrue(shown(slides).toString(), passTime { shown(slides).contains("Иностранные медиа по странам") })

        tap(slides.requireView().findViewById(R.id.btnNext))
        // Next on the last slide closes the slides instead of paging further.
        assertTrue(passTime { !isOpen<SplashFeaturesFragment>() })
        assertEquals(160, prefs.getInt(MainActivity.APP_VERSION, 0))

        // The next start goes straight to the home screen.
        activity = launch().get()
        screen<MainFragment>()
        // This predicate never holds, so the wait simply lets time run to its 500 limit, giving
        // any late slides a chance to open before the final check.
        waitUntil(500) { false }
        assertFalse(isOpen<SplashFeaturesFragment>())
    }
}
