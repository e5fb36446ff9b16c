// Stands in for BlurView's RenderScriptBlur (eightbitlab.com.blurview, not served by any
// registry). RenderScript is not used: the BlurView stand-in blurs by scaling.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur {

    public RenderScriptBlur(Context context) {
    }
}
