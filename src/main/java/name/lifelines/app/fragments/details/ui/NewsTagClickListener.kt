/*
 * On a single click, this opens the news-tag screen for one document tag from the details fragment
 * and reports the tag to AppMetrica and Firebase. The screen is pushed onto NavigationStack before
 * the fragment's router navigates to it. Both events carry the tag's name and id with the source
 * "details".
 */
package name.lifelines.app.fragments.details.ui

import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.dornetia.app.models.DocumentTag
import io.appmetrica.analytics.AppMetrica
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.extensions.navigateTo

class NewsTagClickListener(
    private val documentTag: DocumentTag,
    private val fragment: FeedDetailsFragment
) : OnSingleClickListener() {
    override fun onSingleClick(v: View) {
        val screen = Screens.NewsTag(documentTag)
        // The destination is recorded in NavigationStack first, so the stack already holds the tag
        // screen when navigation starts.
        NavigationStack.addDestination(screen)
        fragment.router.navigateTo(screen, false)
        AppMetrica.reportEvent(
            "filter_tag",
            mapOf("name" to documentTag.name.toString(), "id" to documentTag.id.toString(), "source" to "details")
        )
        FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("filter_tag") {
            // Firebase receives the tag name under the key location, while AppMetrica gets it
            // under name.
            param("location", documentTag.name.toString())
            param("id", documentTag.id.toString())
            param("source", "details")
        }
    }
}
