// Stands in for ShadowLayout (com.gigamole.library, not served by any registry): a FrameLayout
// around its child. The shadow settings given as layout attributes are ignored, so no drawn
// shadow is added; the view's own elevation still casts one.
package com.gigamole.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
