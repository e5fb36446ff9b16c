/*
 * Keeps the app's look and media settings in memory: init loads each one from its own
 * SharedPreferences file, and each setter changes the field and writes it back with apply(). After
 * construction, reads come from the fields, not storage; only isPersonalFeedsConfigured reads
 * storage on every call. The theme either follows the system night mode, which is the default when
 * nothing is stored, or uses a stored dark flag. currentTheme changes only in init,
 * setFollowSystemTheme and setTheme, so it does not track later configuration changes by itself.
 */
package name.lifelines.app.utils

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.res.Configuration
import android.util.Log
import com.dornetia.app.models.User
import javax.inject.Inject

class ThemeManager @Inject constructor(
    private val context: Context,
    private val lightTheme: LightTheme,
    private val darkTheme: DarkTheme,
    private val smallFontSize: SmallFontSize,
    private val defaultFontSize: DefaultFontSize,
    private val largeFontSize: LargeFontSize,
) {
    companion object {
        /**
         * The *_KEY constants name SharedPreferences files, and the other constants used here are
         * keys inside them. TRANSLATE_TITLES, IS_NOTIFICATIONS_ENABLED, IS_STORIES_ENABLED and
         * IS_PERSONAL_FEEDS_CONFIGURED are both a file name and a key. Changing any value leaves
         * earlier stored settings unread.
         */
        const val THEME_KEY = "THEME"

        const val IS_DARK = "IsDarkTheme"
        /**
         * IS_SHOW is the key in both the SHOW_IMAGES_KEY and SHOW_TAGS_KEY files, and only the
         * separate files keep the two flags apart.
         */
        const val IS_SHOW = "IsShow"
        const val IS_GLOBAL = "IsGlobal"
        const val USER = "USER"
        const val IS_FOLLOW_SYSTEM_THEME = "IS_FOLLOW_SYSTEM_THEME"
        const val FONT_KEY = "FONT_SIZE"
        const val FONT = "FONT"
        const val SHOW_IMAGES_KEY = "SHOW_IMAGES"
        const val SHOW_TAGS_KEY = "SHOW_FEEDS"
        const val TRANSLATE_TITLES = "TRANSLATE_TITLES"

        const val IS_NOTIFICATIONS_ENABLED = "IS_NOTIFICATIONS_ENABLED"
        const val IS_STORIES_ENABLED = "IS_STORIES_ENABLED"

        const val MEDIA_KEY = "MEDIA"
        const val VOLUME = "VOLUME"
        const val IS_MUTED = "IS_MUTED"

        const val DEFAULT_FEEDS_KEY = "IS_GLOBAL_FEEDS_DEFAULT"

        const val IS_PERSONAL_FEEDS_CONFIGURED = "IS_PERSONAL_FEEDS_CONFIGURED"
    }

    /**
     * Stays null until a value is stored, so null means no choice was ever saved, which is
     * distinct from false.
     */
    var notificationsEnabled: Boolean? = null
        private set
    var isTranslateTitles: Boolean = false
        private set

    private var user: User? = null

    /**
     * The stored volume; with nothing stored it reads as 1f. Setting it stores it.
     */
    var volume: Float = context.getSharedPreferences(MEDIA_KEY, MODE_PRIVATE).getFloat(VOLUME, 1f)
        set(value) {
            // Any Float is stored as given, with no range check or clamping.
            val mediaManager = context.getSharedPreferences(MEDIA_KEY, MODE_PRIVATE)
            mediaManager.edit().putFloat(VOLUME, value).apply()
            field = value
        }


    var isFollowSystemTheme: Boolean = false
        private set

    /**
     * Has no initializer and is not lateinit, so every branch of init must assign it.
     */
    var currentTheme: BaseTheme
        private set

    lateinit var currentFontSize: BaseFontSize
        private set
    var isShowImages: Boolean = true
        private set

    var isShowTags: Boolean = true
        private set

    var isGlobalFeedsDefault: Boolean = true
        private set


    var isStoriesEnabled: Boolean = true
        private set

    /**
     * Held only in memory and never read from or written to storage, so it starts as false in each
     * new instance.
     */
    var storiesHidden: Boolean = false

    private var isAudioMuted: Boolean = false

    init {
        val theme = context.getSharedPreferences(THEME_KEY, MODE_PRIVATE)
        // With no stored flag this defaults to true, so a first run follows the system night mode.
        if (theme.getBoolean(IS_FOLLOW_SYSTEM_THEME, true)) {
            isFollowSystemTheme = true
            currentTheme = getCurrentSystemTheme()
        } else {
            isFollowSystemTheme = false
            currentTheme =
                if (theme.getBoolean(IS_DARK, false)) darkTheme else lightTheme
        }

        // The font size is stored by the simple class name of the chosen size
        val fontSize = context.getSharedPreferences(FONT_KEY, MODE_PRIVATE)
        val fontText = fontSize.getString(FONT, defaultFontSize::class.java.simpleName)

        // Branches are tried in order, so if two injected sizes shared a simple name, the first
        // would win. A null or unmatched name falls to else, which builds a new DefaultFontSize
        // rather than reusing the injected one.
        currentFontSize = when (fontText) {
            smallFontSize::class.java.simpleName -> smallFontSize
            defaultFontSize::class.java.simpleName -> defaultFontSize
            largeFontSize::class.java.simpleName -> largeFontSize
            else -> DefaultFontSize()
        }

        val showImagesManager = context.getSharedPreferences(SHOW_IMAGES_KEY, MODE_PRIVATE)
        isShowImages = showImagesManager.getBoolean(IS_SHOW, true)

        val showTagManager = context.getSharedPreferences(SHOW_TAGS_KEY, MODE_PRIVATE)
        isShowTags = showTagManager.getBoolean(IS_SHOW, true)

        val isGlobalFeedsDefaultManager =
            context.getSharedPreferences(DEFAULT_FEEDS_KEY, MODE_PRIVATE)
        isGlobalFeedsDefault = isGlobalFeedsDefaultManager.getBoolean(IS_GLOBAL, true)

        val isTranslateTitleManager = context.getSharedPreferences(TRANSLATE_TITLES, MODE_PRIVATE)
        isTranslateTitles = isTranslateTitleManager.getBoolean(TRANSLATE_TITLES, false)

        val isStoriesEnabledManager =
            context.getSharedPreferences(IS_STORIES_ENABLED, MODE_PRIVATE)
        isStoriesEnabled = isStoriesEnabledManager.getBoolean(IS_STORIES_ENABLED, true)

        val isNotificationEnabledManager =
            context.getSharedPreferences(IS_NOTIFICATIONS_ENABLED, MODE_PRIVATE)
        // Only a stored key sets the field; otherwise it stays null, which the getBoolean default
        // of true would hide.
        if (isNotificationEnabledManager.contains(IS_NOTIFICATIONS_ENABLED))
            notificationsEnabled = isNotificationEnabledManager.getBoolean(IS_NOTIFICATIONS_ENABLED, true)

        val mediaManager = context.getSharedPreferences(MEDIA_KEY, MODE_PRIVATE)
        isAudioMuted = mediaManager.getBoolean(IS_MUTED, false)
    }

    private fun getCurrentSystemTheme(): BaseTheme {
        val uiModeFlags =
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Only the night bits of uiMode are compared: UI_MODE_NIGHT_YES gives darkTheme, and
        // NIGHT_NO or NIGHT_UNDEFINED give lightTheme.
        return when (uiModeFlags) {
            Configuration.UI_MODE_NIGHT_YES -> darkTheme
            else -> lightTheme
        }
    }

    /**
     * Reads the value loaded in init. The setter writes IS_MUTED into the same MEDIA_KEY file as
     * volume before updating the in-memory copy.
     */
    var isMuted: Boolean
        get() = isAudioMuted
        set(value) {
            val mediaManager = context.getSharedPreferences(MEDIA_KEY, MODE_PRIVATE)
            mediaManager.edit().putBoolean(IS_MUTED, value).apply()
            isAudioMuted = value
        }

    // Callers use these properties also in getter and setter form.
    @JvmName("currentThemeOf") fun getCurrentTheme(): BaseTheme = currentTheme
    @JvmName("currentFontSizeOf") fun getCurrentFontSize(): BaseFontSize = currentFontSize
    @JvmName("storiesHiddenOf") fun getStoriesHidden(): Boolean = storiesHidden
    @JvmName("storiesHiddenTo") fun setStoriesHidden(value: Boolean) { storiesHidden = value }
    @JvmName("storiesEnabledOf") fun isStoriesEnabled(): Boolean = isStoriesEnabled
    @JvmName("translateTitlesOf") fun isTranslateTitles(): Boolean = isTranslateTitles
    @JvmName("globalFeedsDefaultOf") fun isGlobalFeedsDefault(): Boolean = isGlobalFeedsDefault
    @JvmName("followSystemThemeOf") fun isFollowSystemTheme(): Boolean = isFollowSystemTheme

    /**
     * No in-memory copy is kept, so this reads storage each time; it is false when never set.
     */
    fun isPersonalFeedsConfigured(): Boolean {
        val editor = context.getSharedPreferences(IS_PERSONAL_FEEDS_CONFIGURED, MODE_PRIVATE)
        return editor.getBoolean(IS_PERSONAL_FEEDS_CONFIGURED, false)
    }

    /**
     * Toggles rather than sets: from true it stores false, and a second call stores true again.
     */
    fun setDefaultFeeds() {
        isGlobalFeedsDefault = !isGlobalFeedsDefault
        val theme = context.getSharedPreferences(DEFAULT_FEEDS_KEY, MODE_PRIVATE)
        theme.edit().putBoolean(IS_GLOBAL, isGlobalFeedsDefault).apply()
    }

    /**
     * Writes the flag only when it changes, but always recomputes currentTheme from the current
     * configuration. Calling it while already following therefore refreshes the theme after a
     * night-mode change.
     */
    fun setFollowSystemTheme() {
        if (isFollowSystemTheme.not()) {
            val theme = context.getSharedPreferences(THEME_KEY, MODE_PRIVATE)
            isFollowSystemTheme = true
            theme.edit().putBoolean(IS_FOLLOW_SYSTEM_THEME, true).apply()
        }

        currentTheme = getCurrentSystemTheme()
    }

    /**
     * init ignores IS_DARK while following is on, so switching following off here is what makes
     * the stored choice apply on the next launch.
     */
    fun setTheme(isDark: Boolean) {
        val theme = context.getSharedPreferences(THEME_KEY, MODE_PRIVATE)
        if (isFollowSystemTheme) {
            isFollowSystemTheme = false
            theme.edit().putBoolean(IS_FOLLOW_SYSTEM_THEME, false).apply()
        }
        theme.edit().putBoolean(IS_DARK, isDark).apply()
        currentTheme = if (isDark) darkTheme else lightTheme
    }

    /**
     * init matches this simple class name against the three injected sizes, so a size of any other
     * class is used now but comes back as a new DefaultFontSize.
     */
    fun setFontSize(size: BaseFontSize) {
        currentFontSize = size
        val theme = context.getSharedPreferences(FONT_KEY, MODE_PRIVATE)
        theme.edit().putString(FONT, size::class.java.simpleName).apply()
    }

    fun setShowImages(value: Boolean) {
        isShowImages = value
        val showImagesManager = context.getSharedPreferences(SHOW_IMAGES_KEY, MODE_PRIVATE)
        showImagesManager.edit().putBoolean(IS_SHOW, value).apply()
    }

    fun setShowTags(value: Boolean) {
        isShowTags = value
        val showTagManager = context.getSharedPreferences(SHOW_TAGS_KEY, MODE_PRIVATE)
        showTagManager.edit().putBoolean(IS_SHOW, value).apply()
    }

    fun setTranslateTitles(value: Boolean) {
        isTranslateTitles = value
        val isTranslateTitleManager = context.getSharedPreferences(TRANSLATE_TITLES, MODE_PRIVATE)
        isTranslateTitleManager.edit().putBoolean(TRANSLATE_TITLES, value).apply()
    }

    /**
     * Writes storage only. apply() updates the in-memory SharedPreferences at once, so an
     * immediate isPersonalFeedsConfigured call sees the new value.
     */
    fun setPersonalFeedsConfigured(value: Boolean) {
        val editor = context.getSharedPreferences(IS_PERSONAL_FEEDS_CONFIGURED, MODE_PRIVATE)
        editor.edit().putBoolean(IS_PERSONAL_FEEDS_CONFIGURED, value).apply()
    }

    /**
     * After this call, notificationsEnabled is never null again for this instance.
     */
    fun setNotificationsEnabled(isEnabled: Boolean) {
        val prefs = context.getSharedPreferences(IS_NOTIFICATIONS_ENABLED, MODE_PRIVATE)
        prefs.edit()
            .putBoolean(IS_NOTIFICATIONS_ENABLED, isEnabled)
            .apply()
        Log.d("SETTINGS", "$isEnabled")
        notificationsEnabled = isEnabled
    }

    fun setStoriesEnabled(isEnabled: Boolean) {
        val prefs = context.getSharedPreferences(IS_STORIES_ENABLED, MODE_PRIVATE)
        prefs.edit()
            .putBoolean(IS_STORIES_ENABLED, isEnabled)
            .apply()
        isStoriesEnabled = isEnabled
    }
}
