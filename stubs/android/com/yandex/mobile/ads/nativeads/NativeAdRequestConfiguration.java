// Stands in for Yandex Mobile Ads' NativeAdRequestConfiguration (the SDK is not served by any
// registry): the ad unit id and request options, built through its Builder.
package com.yandex.mobile.ads.nativeads;

import java.util.Map;

public final class NativeAdRequestConfiguration {

    private final String adUnitId;

    private NativeAdRequestConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static final class Builder {

        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** Images are never loaded here: no ad is served. */
        public Builder setShouldLoadImagesAutomatically(boolean load) {
            return this;
        }

        /** Parameters tune what a served ad looks like; none is served here. */
        public Builder setParameters(Map<String, String> parameters) {
            return this;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration(adUnitId);
        }
    }
}
