package name.lifelines.app.fragments.main.adapters

import android.util.Log
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.ClosableNativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAd
import name.lifelines.app.fragments.main.cellmodels.AdCellModel

class AdViewHolderAdListener(private val adapter: FeedAdapter, private val nativeAd: NativeAd): ClosableNativeAdEventListener {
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
     * Records the uuid of the cell this ad is pinned to in hiddenAds and rebinds that cell, which
     * collapses it to zero height instead of removing it, so adapter positions do not shift.
     */
    override fun closeNativeAd() {
        adapter.adsMap.entries.firstOrNull { it.value == nativeAd }?.key?.let { closed ->
            adapter.hiddenAds.add(closed)
            (0 until adapter.itemCount).firstOrNull { (adapter.getModel(it) as? AdCellModel)?.uuid == closed }
                ?.let { adapter.notifyItemChanged(it) }
        }
    }

}
