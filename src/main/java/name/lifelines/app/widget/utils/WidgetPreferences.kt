/*
 * Stores one home-screen widget's settings in its own SharedPreferences file, named from the
 * package name and widget id, with a separate app-wide file for the personal-feeds flag. Each
 * property reads and writes that file through the companion's helpers, and location is kept as
 * Gson JSON. widgetState bundles the properties into one WidgetState snapshot and writes its parts
 * back through the individual setters, so their rules, such as the feed-size floor, still apply.
 * The underscore fields mirror stored values; update() reloads them, but only opacity's getter
 * reads its mirror, and clear() empties just this widget's file.
 */
package name.lifelines.app.widget.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration

import com.google.gson.Gson
import com.dornetia.app.models.DocumentLocation

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext

import name.lifelines.app.widget.model.WidgetState

class WidgetPreferences @AssistedInject constructor
    (@ApplicationContext private val context: Context, @Assisted private val widgetId: Int) {
    // One file per widget id, so widgets 3 and 7 keep separate settings and clearing one leaves
    // the other intact.
    private var prefs: SharedPreferences = context.getSharedPreferences("${context.packageName}_widget_${widgetId}", Context.MODE_PRIVATE)

    private var _location: DocumentLocation? = null
    // Read fresh from JSON on every access, returning a new DocumentLocation when nothing parses.
    var location: DocumentLocation
        get() = getClassObject(prefs, "location", DocumentLocation::class.java, DocumentLocation())
        set(value) {
            _location = value
            setClassObject(prefs, "location", value)
        }

    private var _isPersonalSelected: Boolean = false
    var isPersonalSelected: Boolean
        get() {
            // On first read the key is written as false, so later reads and update() find it
            // present.
            if (!contains(prefs, "is_personal_selected")) {
                _isPersonalSelected = false
                setBoolean(prefs, "is_personal_selected", false)
            }
            return getBoolean(prefs, "is_personal_selected")
        }
        set(value) {
            _isPersonalSelected = value
            setBoolean(prefs, "is_personal_selected", value)
        }

    private var _opacity: Boolean? = null
    // Once set or update() has run, the cached _opacity wins and the file is no longer consulted;
    // before that the stored value, or false, is returned.
    var opacity: Boolean
        get() = _opacity ?: getBoolean(prefs, "opacity")
        set(value) {
            _opacity = value
            setBoolean(prefs, "opacity", value)
        }

    private var _isDark: Boolean = false
    var isDark: Boolean
        get() {
            // A widget with no stored theme takes the system night mode once and keeps it. The
            // read below already sees it because apply() updates the in-memory map before the disk
            // write.
            if (!contains(prefs, "is_dark_theme")) {
                _isDark = isSystemDark()
                setBoolean(prefs, "is_dark_theme", _isDark)
            }
            return getBoolean(prefs, "is_dark_theme")
        }
        set(value) {
            _isDark = value
            setBoolean(prefs, "is_dark_theme", value)
        }

    private var _isLocationSelected: Boolean = false
    var isLocationSelected: Boolean
        get() = getBoolean(prefs, "is_location_selected")
        set(value) {
            _isLocationSelected = value
            setBoolean(prefs, "is_location_selected", value)
        }

    private var _feedSize: Int = Constants.MINIMUM_FEED_SIZE
    // Reads the minimum until a size is stored; after setting 25 it reads 25.
    var feedSize: Int
        get() = getInt(prefs, "feed_size", Constants.MINIMUM_FEED_SIZE)
        set(value) {
            // Values below the minimum are silently dropped and keep the previous size; the
            // minimum itself is stored.
            if (value >= Constants.MINIMUM_FEED_SIZE) {
                _feedSize = value
                setInt(prefs, "feed_size", value)
            }
        }

    var widgetState: WidgetState
        get() = WidgetState(
            widgetId = widgetId,
            isLocationSelected = isLocationSelected,
            isPersonalConfigured = isPersonalFeedsConfigured,
            isPersonalSelected = isPersonalSelected,
            isDark = isDark,
            opacity = opacity,
            location = location,
            feedSize = feedSize
        )
        set(value) {
            // widgetId and isPersonalConfigured of value are not written here; the latter has its
            // own property.
            feedSize = value.feedSize
            isLocationSelected = value.isLocationSelected
            isPersonalSelected = value.isPersonalSelected
            location = value.location
            opacity = value.opacity
            isDark = value.isDark
        }

    // Kept in a file named after the key itself and shared by every widget, so clear() does not
    // reset it.
    var isPersonalFeedsConfigured: Boolean
        get(){
            val key = "IS_PERSONAL_FEEDS_CONFIGURED"
            return context.getSharedPreferences(key, Context.MODE_PRIVATE).getBoolean(key, false)
        }
        set(value) {
            val key = "IS_PERSONAL_FEEDS_CONFIGURED"
            context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
        }

    /**
     * Manually populating widget variables.
     */
    fun update(){
        // Refreshes the mirrors from the file; afterwards opacity's getter returns this snapshot.
        _location = getClassObject(prefs, "location", DocumentLocation::class.java, DocumentLocation())
        _isLocationSelected = getBoolean(prefs,"is_location_selected")
        _isDark = getBoolean(prefs,"is_dark_theme")
        _opacity = getBoolean(prefs,"opacity")
        _feedSize = getInt(prefs, "feed_size", Constants.MINIMUM_FEED_SIZE)
        _isPersonalSelected = getBoolean(prefs, "is_personal_selected")
    }

    /**
     * Clean Preferences options, stored for this widgetId.
     */
    fun clear() = deletePrefs(prefs)

    /**
     * Determine if the current system is on dark/night mode.
     */
    private fun isSystemDark(): Boolean =
        when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES){
            // Masking with UI_MODE_NIGHT_YES leaves either that bit or zero, so the result is true
            // only when the night bit is set.
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_YES -> true
            else -> false
        }

    /**
     * Declaring reusable functions without any dependencies to object variables.
     */
    companion object {
        private const val IS_PERSONAL_SELECTED = "is_personal_selected"
        private const val IS_DARK_THEME = "is_dark_theme"
        private const val IS_LOCATION_SELECTED = "is_location_selected"
        private const val LOCATION = "location"
        private const val FEED_SIZE = "feed_size"
        private const val OPACITY = "opacity"
        private const val IS_PERSONAL_FEEDS_CONFIGURED = "IS_PERSONAL_FEEDS_CONFIGURED"

        private fun getBoolean(prefs: SharedPreferences, key: String, default: Boolean = false): Boolean =
            prefs.getBoolean(key, default)

        private fun contains(prefs: SharedPreferences, key: String): Boolean =
            prefs.contains(key)

        /**
         * apply() writes to disk in the background and reports no failure to the caller.
         */
        private fun setBoolean(prefs: SharedPreferences, key: String, value: Boolean = false) {
            prefs.edit().run {
                putBoolean(key, value)
                apply()
            }
        }

        private fun getInt(prefs: SharedPreferences, key: String, default: Int = 0): Int =
            prefs.getInt(key, default)

        private fun setInt(prefs: SharedPreferences, key: String, value: Int) {
            prefs.edit().run {
                putInt(key, value)
                apply()
            }
        }

        private fun getString(prefs: SharedPreferences, key: String, default: String = ""): String? =
            prefs.getString(key, default)

        private fun setString(prefs: SharedPreferences, key: String, value: String = "") {
            prefs.edit().run {
                putString(key, value)
                apply()
            }
        }

        /**
         * A missing key yields the empty-string default, which Gson parses to null, so default is
         * returned; malformed JSON makes fromJson throw.
         */
        private fun <T> getClassObject(prefs: SharedPreferences, key: String, clazz: Class<T>, default: T): T =
            Gson().fromJson(getString(prefs, key), clazz) ?: default

        private fun setClassObject(prefs: SharedPreferences, key: String, value: Any?) =
            setString(prefs, key, Gson().toJson(value))

        private fun deletePrefs(prefs: SharedPreferences) =
            prefs.edit().run {
                clear()
                apply()
            }
    }
}
