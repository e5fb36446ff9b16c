/*
 * Extends AdvancedWebView, keeping the three standard view constructors, and changes how content
 * width is reported.
 */
package name.lifelines.app.utils;

import android.content.Context;
import android.util.AttributeSet;

import im.delight.android.webview.AdvancedWebView;

public class CustomWebView extends AdvancedWebView {

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reports the full horizontal scroll range, which is the width of the laid-out content,
     * instead of the inherited getContentWidth result.
     */
    @Override
    public int getContentWidth() {
        return super.computeHorizontalScrollRange();
    }
}
