/*
 * Opens the details screen for the document in the tapped feed cell. The screen is pushed to
 * NavigationStack and routed to first. Then an open_details event with block type DOCUMENT is sent
 * to AppMetrica and Firebase.
 */
package name.lifelines.app.fragments.main.adapters

import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import io.appmetrica.analytics.AppMetrica
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.extensions.navigateTo

class FeedDetailsClickListener(private val holder: FeedAdapter.FeedViewHolder, private val adapter: FeedAdapter): OnSingleClickListener() {
    override fun onSingleClick(v: View) {
        // feedItem must be set on the holder's model when the tap arrives. If it is null, the !!
        // throws before any navigation or analytics run.
        val screen = Screens.FeedDetails(holder.model.feedItem!!)
        NavigationStack.addDestination(screen)

        adapter.router.navigateTo(screen, false)

        // logic for analytics
        AppMetrica.reportEvent("open_details", mapOf(
            "document" to holder.model.feedItem!!.id,
            "source" to adapter.sourceName,
            "feed_block_type" to "DOCUMENT"
        ))
        // The context comes from the adapter, not the holder's view. AppMetrica gets the raw
        // document id, while the Firebase bundle gets it converted to a string.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(adapter.context)
        firebaseAnalytics.logEvent("open_details", ParametersBuilder().apply {
            param("document", holder.model.feedItem!!.id.toString())
            param("source", adapter.sourceName)
            param("feed_block_type", "DOCUMENT")
        }.bundle)
    }
}
