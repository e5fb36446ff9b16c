// Stands in for Yandex Mobile Ads' NativeAdImage (the SDK is not served by any registry).
package com.yandex.mobile.ads.nativeads;

public interface NativeAdImage {
    int getHeight();
}
