package name.lifelines.app.utils

import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration

/**
 * Sizes go as strings because the parameter map is String to String. Defaults request 400 high by
 * 500 wide.
 */
fun yandexNativeAdRequestConfiguration(
    nativeId: String,
    maxHeight: Int = 400,
    maxWidth: Int = 500,
) = NativeAdRequestConfiguration.Builder(nativeId)
    // Add to the ad request a flag, which specifies if media assets need to be loaded.
    .setShouldLoadImagesAutomatically(true)
    .setParameters(
        mapOf(
            // Preferable ad size passed as request parameters.
            "preferable-height" to maxHeight.toString(),
            "preferable-width" to maxWidth.toString(),
        )
    )
    .build()

/** The same request for an ad unit id as receiver. */
@JvmName("yandexNativeAdRequestConfigurationOf")
fun String.yandexNativeAdRequestConfiguration(
    maxHeight: Int = 400,
    maxWidth: Int = 500,
) = yandexNativeAdRequestConfiguration(this, maxHeight, maxWidth)
