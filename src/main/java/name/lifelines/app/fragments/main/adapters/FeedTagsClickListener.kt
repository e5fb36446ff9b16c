/*
 * Opens the Tags screen for the feed item held by a FeedCellModel captured at construction. It
 * records the screen in NavigationStack, routes to it, and logs expand_tags with no parameters.
 */
package name.lifelines.app.fragments.main.adapters

import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import io.appmetrica.analytics.AppMetrica
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.fragments.main.cellmodels.FeedCellModel
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.extensions.navigateTo

class FeedTagsClickListener(private val feed: FeedCellModel, private val adapter: FeedAdapter): OnSingleClickListener() {
    override fun onSingleClick(v: View) {
        // The model is fixed when the listener is created, not read from a holder at tap time. A
        // null feedItem throws here.
        val screen = Screens.Tags(feed.feedItem!!)
        NavigationStack.addDestination(screen)

        adapter.router.navigateTo(screen, false)

        // Logic for Analytics
        AppMetrica.reportEvent("expand_tags", mapOf())
        val firebaseAnalytics = FirebaseAnalytics.getInstance(adapter.context)
        firebaseAnalytics.logEvent("expand_tags", ParametersBuilder().bundle)
    }
}
