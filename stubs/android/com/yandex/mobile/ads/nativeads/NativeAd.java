// Stands in for Yandex Mobile Ads' NativeAd (the SDK is not served by any registry). No ad is
// served here, so nothing implements it: it only names what the app reads from a loaded ad.
package com.yandex.mobile.ads.nativeads;

public interface NativeAd {
    NativeAdAssets getAdAssets();

    String getAdType();

    String getInfo();

    void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException;

    void setNativeAdEventListener(ClosableNativeAdEventListener listener);
}
