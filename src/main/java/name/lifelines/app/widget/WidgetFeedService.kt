/*
 * Backs the widget's collection view. Every time Android binds with an intent, a new factory is
 * built from the application context and that intent, so factories share no state here.
 */
package name.lifelines.app.widget

import android.content.Intent
import android.widget.RemoteViewsService
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hands the widget's list view its rows: one WidgetFeedRemoteViewsFactory per bound intent.
 */
@AndroidEntryPoint(RemoteViewsService::class)
class WidgetFeedService : Hilt_WidgetFeedService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        WidgetFeedRemoteViewsFactory(applicationContext, intent)
}
