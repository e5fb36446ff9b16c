/*
 * Passes a settings button tap to the adapter's clickListener, handing it the holder's root view
 * rather than the tapped view.
 */
package name.lifelines.app.fragments.main.adapters

import android.view.View
import name.lifelines.app.utils.OnSingleClickListener

class SettingsButtonClickListener(private val adapter: FeedAdapter, private val holder: FeedAdapter.SettingsButtonViewHolder): OnSingleClickListener() {
    override fun onSingleClick(v: View) {
        adapter.clickListener.invoke(holder.binding.root)
    }
}
