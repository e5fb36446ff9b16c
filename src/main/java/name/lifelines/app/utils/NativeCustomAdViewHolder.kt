package name.lifelines.app.utils

import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

import name.lifelines.app.R
import name.lifelines.app.databinding.IncludeNativeAdsBinding

/**
 * Global [RecyclerView.ViewHolder] for Yandex native ads. Binds included ads layout and updates design
 * according to current own app theme.
 *
 * @param binding Ui bindings
 * @param adLoader Current [NativeAdLoader] which is responsible for loading [NativeAd]'s
 * @param themeManager Used for getting current own app theme for changing ads design
 */
abstract class NativeCustomAdViewHolder constructor(
    val binding: IncludeNativeAdsBinding,
    val adLoader: NativeAdLoader?,
    val themeManager: ThemeManager
) :
    RecyclerView.ViewHolder(binding.getRoot()), NativeAdLoadListener {

    /**
     * Binds [NativeAd] to current native view using [NativeAdViewBinder] and shows the ad content.
     *
     * @param nativeAd loaded ad object
     * @param imgMaxHeight media container height limit, applied when the ad image is at least this tall
     */
    open fun bindNativeAd(nativeAd: NativeAd, imgMaxHeight: Int = 300) {

        val adView = binding.nativeItem

        // Maps each layout view to its ad asset; the same binder is handed to
        // nativeAd.bindNativeAd below.
        val viewBinder = NativeAdViewBinder.Builder(adView)
            .setBodyView(binding.description)
            .setCallToActionView(binding.bCta)
            .setDomainView(binding.domain)
            .setFeedbackView(binding.feedback)
            .setIconView(binding.itemLogo)
            .setMediaView(binding.media)
            .setSponsoredView(binding.sponsored)
            .setTitleView(binding.title)
            .setWarningView(binding.warning)
            .build()

        binding.media.setLayerType(View.LAYER_TYPE_HARDWARE, null)


        try {
            // Null when the ad has no image; then no height limit is applied.
            val height = nativeAd.adAssets.image?.height

            height?.let {
                // With the default 300, an image 500 tall caps the container at 300, while one 200
                // tall leaves it unchanged.
                if (it >= imgMaxHeight) {
                    binding.mediaContainer.maxHeight = imgMaxHeight
                }
            }
            // If binding throws, the visibility changes below are skipped, so the card keeps its
            // previous state and the loader stays shown.
            nativeAd.bindNativeAd(viewBinder)

            binding.card.visibility = View.VISIBLE
            binding.loader.visibility = View.GONE
            binding.bCta.visibility = View.VISIBLE
            binding.domain.visibility = View.VISIBLE
            binding.itemLogo.visibility = View.VISIBLE

            Log.d(
                "ADS ADS",
                "Media Container: ${binding.mediaContainer.layoutParams.height}; Media: ${binding.media.layoutParams.height}; Image height: $height"
            )
        } catch (e: NativeAdException) {
            e.printStackTrace()
        }
    }

    /**
     * Applies current own app theme to the ad views.
     */
    open fun updateTheme() {

        // Read once per call; call updateTheme again after the theme changes.
        val theme = themeManager.currentTheme

        binding.apply {

            // change feedback icon
            feedback.setImageResource(R.drawable.ic_more)

            sponsored.setBackgroundColor(theme.dialogBackgroundColor())
            sponsored.setTextColor(theme.textDateDetailsColor())
            nativeItem.setBackgroundColor(theme.dialogBackgroundColor())
            root.setStrokeColor(theme.dialogPullLineColor())
            bottomPanel.setBackgroundColor(theme.dialogBackgroundColor())
            title.setTextColor(theme.textDateDetailsColor())
            domain.setTextColor(theme.textDateDetailsColor())
            description.setTextColor(theme.textDateDetailsColor())
        }
    }
}
