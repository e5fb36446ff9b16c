// Stands in for Yandex Mobile Ads' BannerAdView (the SDK is not served by any registry): an empty
// container whose banner never loads. Attributes given in layouts are ignored.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends FrameLayout {

    private String adUnitId;
    private BannerAdSize adSize;

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    /** No ad is served here, so the view stays empty. */
    public void loadAd(AdRequest request) {
        // No result is reported; the real view tells its event listener whether the banner loaded.
        Log.i("BannerAdView", "no banner for " + adUnitId);
    }
}
