// Stands in for Yandex Mobile Ads' NativeAdException (the SDK is not served by any registry):
// thrown when an ad cannot be bound to its views.
package com.yandex.mobile.ads.nativeads;

public class NativeAdException extends Exception {
}
