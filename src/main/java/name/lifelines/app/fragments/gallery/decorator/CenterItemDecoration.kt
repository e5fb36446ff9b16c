/*
 * An item decoration for a horizontal gallery list; the padding is worked out again from the
 * list's current width on each layout pass.
 */
package name.lifelines.app.fragments.gallery.decorator

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Pads a horizontal list so that its first and last items can scroll to the centre.
 * itemWidthDp is the width of one item in dp.
 */
class CenterItemDecoration(
    context: Context,
    itemWidthDp: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Converted once, using the density of the given context.
     */
    private val itemWidthPx = (itemWidthDp * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed have no adapter position and get no offset.
        if (position == RecyclerView.NO_POSITION) return
        // For a list 1080 px wide and items 240 px wide, the ends get 420 px.
        val centerOffset = maxOf(0, parent.width / 2 - itemWidthPx / 2)
        if (position == 0) {
            outRect.left = centerOffset
        }
        // A list with a single item gets padding on both sides.
        if (position == state.itemCount - 1) {
            outRect.right = centerOffset
        }
    }
}
