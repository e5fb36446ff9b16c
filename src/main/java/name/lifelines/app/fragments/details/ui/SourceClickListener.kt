/*
 * On a single click, this opens the document's source URL through BrowserView. It then reports the
 * source's id and name to AppMetrica and Firebase under the same event name.
 */
package name.lifelines.app.fragments.details.ui

import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import io.appmetrica.analytics.AppMetrica
import name.lifelines.app.domain.data.FeedDetailsDTO
import name.lifelines.app.utils.BrowserView
import name.lifelines.app.utils.OnSingleClickListener

class SourceClickListener(
    private val feedDetailsDTO: FeedDetailsDTO,
    private val fragment: FeedDetailsFragment
) : OnSingleClickListener() {

    override fun onSingleClick(v: View) {
        // The browser opens only while the fragment has a context. The analytics calls below run
        // either way.
        fragment.context?.let {
            BrowserView.launchUrl(it, feedDetailsDTO.sourceUrl)
        }
        // If source is null, id and name are both sent as the string "null", because toString is
        // called on the nullable value.
        AppMetrica.reportEvent(
            "open_external_site",
            mapOf("id" to feedDetailsDTO.source?.id.toString(), "name" to feedDetailsDTO.source?.name.toString())
        )
        FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("open_external_site") {
            param("id", feedDetailsDTO.source?.id.toString())
            param("name", feedDetailsDTO.source?.name.toString())
        }
    }
}
