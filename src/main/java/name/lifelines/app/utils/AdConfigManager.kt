package name.lifelines.app.utils

import android.content.SharedPreferences
import javax.inject.Inject
import name.lifelines.app.domain.data.AdsConfig

class AdConfigManager @Inject constructor(private val sharedPrefs: SharedPreferences) {
    companion object {
        private const val KEY_QZ_FEED = "qz_feed_config"
        private const val KEY_QZ_DOCUMENT = "qz_document_config"

        const val NATIVE_AD_ID = "YOUR_NATIVE_AD_UNIT_ID"
        const val BANNER_AD_ID = "YOUR_BANNER_AD_UNIT_ID"
    }

    /**
     * Saves new advertising config to SharedPreferences.
     *
     * @param config New advertising config to save.
     */
    fun saveAdConfig(config: AdsConfig) {
        // apply() writes to disk in the background, but getCurrentAdConfig sees the new values at
        // once.
        sharedPrefs.edit().apply {
            putString(KEY_QZ_FEED, config.qzFeed)
            putString(KEY_QZ_DOCUMENT, config.qzDocument)
            apply()
        }
    }

    /**
     * Returns current advertising config.
     *
     * @return Current advertising config.
     */
    @JvmName("currentAdConfigOf")
    fun getCurrentAdConfig(): AdsConfig {
        // A missing key falls back to the placeholder unit IDs, which is how restoreDefaults takes
        // effect.
        val qzFeed = sharedPrefs.getString(KEY_QZ_FEED, null) ?: NATIVE_AD_ID
        val qzDocument = sharedPrefs.getString(KEY_QZ_DOCUMENT, null) ?: BANNER_AD_ID
        return AdsConfig(qzFeed, qzDocument)
    }

    /** The current config, for callers that read it as a property. */
    val currentAdConfig: AdsConfig get() = getCurrentAdConfig()

    /**
     * Resets advertising ID config to default values.
     */
    fun restoreDefaults() {
        sharedPrefs.edit().apply {
            remove(KEY_QZ_DOCUMENT)
            remove(KEY_QZ_FEED)
            apply()
        }
    }
}
