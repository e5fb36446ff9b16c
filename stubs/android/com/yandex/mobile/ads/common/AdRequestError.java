// Stands in for Yandex Mobile Ads' AdRequestError (the SDK is not served by any registry): the
// reason handed to a load listener when no ad is loaded, which is always the case here.
package com.yandex.mobile.ads.common;

/**
 * Holds no error code, unlike the real class.
 */
public final class AdRequestError {

    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return description;
    }
}
