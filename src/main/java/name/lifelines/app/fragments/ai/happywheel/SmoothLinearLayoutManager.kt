/*
 * Replaces smoothScrollToPosition with a scroller that moves at a fixed 50 ms per inch and aligns
 * the target item's top with the list's top. Item decorations are invalidated on each seek step,
 * so they redraw while the list moves.
 */
package name.lifelines.app.fragments.ai.happywheel

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

// Custom LayoutManager for smoother scrolling
class SmoothLinearLayoutManager(val context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val smoothScroller = object : LinearSmoothScroller(context) {

            // At 480 dpi this gives about 0.104 ms per pixel, so a 1000px travel takes about 104
            // ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Fast scroll speed: 50ms per inch
                return 50f / displayMetrics.densityDpi
            }

            override fun onSeekTargetStep(dx: Int, dy: Int, state: RecyclerView.State, action: Action) {
                super.onSeekTargetStep(dx, dy, state, action)

                // Item decorations are redrawn on each seek step while the target is still off
                // screen.
                recyclerView.invalidateItemDecorations()
            }

            override fun getVerticalSnapPreference(): Int {
                // The target item ends with its top edge at the list's top.
                return SNAP_TO_START
            }
        }

        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
