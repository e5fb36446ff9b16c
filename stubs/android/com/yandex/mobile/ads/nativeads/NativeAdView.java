// Stands in for Yandex Mobile Ads' NativeAdView (the SDK is not served by any registry): the
// container of a native ad's views in the app's layout; a plain FrameLayout here. Attributes
// given in layouts are ignored.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
