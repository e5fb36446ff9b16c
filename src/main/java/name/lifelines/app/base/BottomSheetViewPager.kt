/*
 * Leaves nested scrolling on only for the scrolling lists inside the page at the current scroll
 * position and switches it off everywhere else. The check runs after any layout that changes size
 * or position and whenever a swipe comes to rest. If any flag flips, the pager asks its parent to
 * lay out again.
 */
package name.lifelines.app.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ScrollingView
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import java.util.Collections
import java.util.WeakHashMap

/**
 * A ViewPager for the inside of a bottom sheet. BottomSheetBehavior follows the first view with
 * nested scrolling it finds, which in a plain ViewPager may be a page that is not shown. Here only
 * the lists of the page on screen keep nested scrolling, and the sheet looks again after each
 * page change.
 */
class BottomSheetViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /** Lists this pager switched off; only these are switched on again. */
    private val switchedOff: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                // Only the idle state is used, because while a page is dragging or settling,
                // scrollX lies between pages.
                if (state == SCROLL_STATE_IDLE) updateScrollingChild()
            }
        })
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed) updateScrollingChild()
    }

    /**
     * The page on screen is the one whose left edge sits at the current scroll position.
     */
    private fun updateScrollingChild() {
        var updated = false
        for (i in 0 until childCount) {
            val page = getChildAt(i)
            // Decor views are not pages and are left untouched.
            if ((page.layoutParams as? LayoutParams)?.isDecor == true) continue
            updated = setNestedScrolling(page, page.left == scrollX) || updated
        }
        // Requesting layout only when a flag actually flipped avoids a loop: the next onLayout
        // finds nothing to change.
        if (updated) (parent as? View)?.requestLayout()
    }

    private fun setNestedScrolling(view: View, enabled: Boolean): Boolean {
        var changed = false
        if (view is ScrollingView) {
            // Lists that were already off before this pager touched them are not recorded, so they
            // are never switched back on.
            if (!enabled && ViewCompat.isNestedScrollingEnabled(view)) {
                ViewCompat.setNestedScrollingEnabled(view, false)
                switchedOff.add(view)
                changed = true
            } else if (enabled && switchedOff.remove(view)) {
                ViewCompat.setNestedScrollingEnabled(view, true)
                changed = true
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                // The call is written before || so that recursion into the remaining children
                // still runs once changed is true.
                changed = setNestedScrolling(view.getChildAt(i), enabled) || changed
            }
        }
        return changed
    }
}
