// Stands in for Yandex Mobile Ads (not served by any registry): there is nothing to start, so
// initialization completes at once. No ad is ever served.
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
