// Stands in for Yandex Mobile Ads' banner AdRequest (the SDK is not served by any registry): an
// empty request, built through new Builder().build().
package com.yandex.mobile.ads.common;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
