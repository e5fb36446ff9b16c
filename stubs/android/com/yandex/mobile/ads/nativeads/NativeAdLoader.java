// Stands in for Yandex Mobile Ads' NativeAdLoader (the SDK is not served by any registry): no ad
// is ever served, so every load ends in the listener's onAdFailedToLoad. The failure comes on
// the main thread a second after the request, as a "no ad" answer from a network would.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestError;

public class NativeAdLoader {

    private static final long ANSWER_DELAY_MS = 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        mainHandler.postDelayed(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(
                        new AdRequestError("no ad for " + configuration.getAdUnitId()));
            }
        }, ANSWER_DELAY_MS);
    }
}
