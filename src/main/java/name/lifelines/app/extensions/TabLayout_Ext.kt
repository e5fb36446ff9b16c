/*
 * Blocks or allows touches on a TabLayout and on each tab view in its first child, which must be a
 * LinearLayout; listeners that return true consume the events.
 */
package name.lifelines.app.extensions

import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout

fun TabLayout.isTouchEnabled(isEnabled: Boolean) {
    val tabStrip = getChildAt(0) as LinearLayout
    val childCount = tabStrip.childCount
    for (i in 0 until childCount) {
        tabStrip.getChildAt(i).setOnTouchListener { _, _ -> !isEnabled }
    }
    setOnTouchListener { _, _ -> !isEnabled }
}
