/*
 * Handles a tap on a document tag in a feed item. It opens a NewsTag screen for the tag, first
 * recording the screen in NavigationStack and then routing to it. Afterwards it reports filter_tag
 * with the tag id, name and the adapter's sourceName to AppMetrica and Firebase.
 */
package name.lifelines.app.fragments.main.adapters

import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.dornetia.app.models.DocumentTag
import io.appmetrica.analytics.AppMetrica
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.extensions.navigateTo

class TagClickListener(private val documentTag: DocumentTag, private val adapter: FeedAdapter, private val holder: FeedAdapter.FeedViewHolder): OnSingleClickListener() {
    override fun onSingleClick(v: View) {
        // This has the same flow as the location and category listeners. Only the model type
        // passed to NewsTag and the event name differ.
        val screen = Screens.NewsTag(documentTag)
        NavigationStack.addDestination(screen)

        adapter.router.navigateTo(screen, false)

        // logic for analytics
        AppMetrica.reportEvent("filter_tag", mapOf(
            "id" to documentTag.id.toString(),
            "name" to documentTag.name.toString(),
            "source" to adapter.sourceName
        ))
        // The context comes from the holder's item view. Both services receive the id and name
        // converted to strings under identical keys.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(holder.itemView.context)
        firebaseAnalytics.logEvent("filter_tag", ParametersBuilder().apply {
            param("id", documentTag.id.toString())
            param("name", documentTag.name.toString())
            param("source", adapter.sourceName)
        }.bundle)
    }
}
