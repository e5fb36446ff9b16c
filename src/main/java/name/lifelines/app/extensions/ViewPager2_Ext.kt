/*
 * Turns off nested scrolling and overscroll effects on the ViewPager2's inner RecyclerView, and
 * does nothing if its first child is not one.
 */
package name.lifelines.app.extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.disableNestedScrolling() {
    (getChildAt(0) as? RecyclerView)?.apply {
        isNestedScrollingEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
    }
}
