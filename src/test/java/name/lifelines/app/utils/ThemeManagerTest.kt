/*
 * Tests that ThemeManager persists the theme and font size. Each choice is made through one
 * ThemeManager and checked through a new one built from the same context.
 */
package name.lifelines.app.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThemeManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    // Built as ThemeModule builds it.
    private fun themeManager() =
        ThemeManager(context, LightTheme(context), DarkTheme(context), SmallFontSize(), DefaultFontSize(), LargeFontSize())

    @Test
    fun darkThemeChoiceIsKeptByANewThemeManager() {
        // Passing true chooses the dark theme explicitly, which must also switch off following the
        // system theme.
        themeManager().setTheme(true)

        val next = themeManager()

        assertTrue(next.currentTheme is DarkTheme)
        assertFalse(next.isFollowSystemTheme)
    }

    @Test
    fun fontSizeChoiceIsKeptByANewThemeManager() {
        themeManager().setFontSize(LargeFontSize())

        assertTrue(themeManager().currentFontSize is LargeFontSize)
    }
}
