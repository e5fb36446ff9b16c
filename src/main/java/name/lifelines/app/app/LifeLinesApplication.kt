/*
 * Application entry point that initialises Realm and then activates AppMetrica analytics with
 * automatic activity tracking.
 */
package name.lifelines.app.app

import android.app.Application

import dagger.hilt.android.HiltAndroidApp

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.realm.Realm

@HiltAndroidApp(Application::class)
class LifeLinesApplication : Hilt_LifeLinesApplication() {
    override fun onCreate() {
        super.onCreate()
        // Realm.init must run before any Realm instance is opened.
        Realm.init(this)
        val config =
            AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        AppMetrica.activate(applicationContext, config)
        AppMetrica.enableActivityAutoTracking(this)
    }
}
