/*
 * Opens the More screen for the tapped feed item, choosing a variant from the adapter's parent. It
 * records and routes to that screen, then logs a parameterless expand_tags event to both analytics
 * services.
 */
package name.lifelines.app.fragments.main.adapters

import android.view.View
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import io.appmetrica.analytics.AppMetrica
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.extensions.navigateTo

class FeedExpandClickListener(private val adapter: FeedAdapter, private val holder: FeedAdapter.FeedViewHolder): OnSingleClickListener() {
    override fun onSingleClick(v: View) {
        val screen: FragmentScreen
        // An exact match on the parent string ResonantFragment passes the extra RESONANT argument.
        // Any other parent, including null, uses the one-argument form.
        if(adapter.parent == "ResonantFragment"){
            screen = Screens.More(holder.model.feedItem!!, "RESONANT")
        } else {
            screen = Screens.More(holder.model.feedItem!!)
        }
        NavigationStack.addDestination(screen)

        adapter.router.navigateTo(screen, false)

        // Logic for Analytics
        AppMetrica.reportEvent("expand_tags", mapOf())
        val firebaseAnalytics = FirebaseAnalytics.getInstance(adapter.context)
        firebaseAnalytics.logEvent("expand_tags", ParametersBuilder().bundle)
    }
}
