// Stands in for Yandex Mobile Ads' MediaView (the SDK is not served by any registry): where a
// native ad's image or video would show; no ad is served, so it stays an empty FrameLayout.
// Attributes given in layouts are ignored.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
