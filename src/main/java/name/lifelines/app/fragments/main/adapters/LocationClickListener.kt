/*
 * Handles a tap on a location of a feed item. It opens a NewsTag screen for that location after
 * recording it in NavigationStack. It then sends filter_location with the location id, name and
 * the adapter's sourceName to AppMetrica and Firebase.
 */
package name.lifelines.app.fragments.main.adapters

import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.dornetia.app.models.DocumentLocation
import io.appmetrica.analytics.AppMetrica
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.extensions.navigateTo

class LocationClickListener(private val location: DocumentLocation, private val adapter: FeedAdapter, private val holder: FeedAdapter.FeedViewHolder): OnSingleClickListener() {
    override fun onSingleClick(v: View) {
        // NewsTag is built here from a DocumentLocation. The category and tag listeners pass their
        // own model types to it.
        val screen = Screens.NewsTag(location)
        NavigationStack.addDestination(screen)

        adapter.router.navigateTo(screen, false)

        // logic for analytics
        AppMetrica.reportEvent("filter_location", mapOf(
            "id" to location.id.toString(),
            "name" to location.name.toString(),
            "source" to adapter.sourceName
        ))
        // The Firebase instance is taken from the holder's item view context. The key names match
        // the AppMetrica map exactly.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(holder.itemView.context)
        firebaseAnalytics.logEvent("filter_location", ParametersBuilder().apply {
            param("id", location.id.toString())
            param("name", location.name.toString())
            param("source", adapter.sourceName)
        }.bundle)
    }
}
