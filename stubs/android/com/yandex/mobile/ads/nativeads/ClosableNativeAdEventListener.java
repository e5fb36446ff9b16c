// Stands in for Yandex Mobile Ads' ClosableNativeAdEventListener (the SDK is not served by any
// registry): what a shown native ad reports. No ad is shown here, so it is never called.
package com.yandex.mobile.ads.nativeads;

import com.yandex.mobile.ads.common.ImpressionData;

public interface ClosableNativeAdEventListener {
    void onAdClicked();

    void onLeftApplication();

    void onReturnedToApplication();

    void onImpression(ImpressionData impressionData);

    void closeNativeAd();
}
