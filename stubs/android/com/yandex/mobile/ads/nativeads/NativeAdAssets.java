// Stands in for Yandex Mobile Ads' NativeAdAssets (the SDK is not served by any registry): the
// parts of a native ad the app reads.
package com.yandex.mobile.ads.nativeads;

public interface NativeAdAssets {
    /** Null when the ad has no image. */
    NativeAdImage getImage();
}
