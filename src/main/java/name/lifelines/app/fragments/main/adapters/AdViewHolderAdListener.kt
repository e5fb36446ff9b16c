package name.lifelines.app.fragments.main.adapters

import android.util.Log
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.ClosableNativeAdEventListener

class AdViewHolderAdListener(private val adapter: FeedAdapter, private val holder: FeedAdapter.AdViewHolder): ClosableNativeAdEventListener {
    override fun onAdClicked() {
        Log.d("AD DEBUG", "CLICKED")
    }

    override fun onLeftApplication() {

    }

    override fun onReturnedToApplication() {

    }

    override fun onImpression(p0: ImpressionData?) {
        Log.d("AD DEBUG", "IMPRESSION")
    }

    /**
     * Records the uuid in hiddenAds and collapses the row to zero height instead of removing it,
     * so adapter positions do not shift.
     */
    override fun closeNativeAd() {
        adapter.hiddenAds.add(holder.uuid)
        holder.binding.root.layoutParams.height = 0
        holder.binding.root.requestLayout()
    }

}
