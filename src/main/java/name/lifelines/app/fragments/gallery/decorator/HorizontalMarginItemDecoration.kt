/*
 * Unlike the dp-based decorators, this margin is already in pixels and is used as given.
 */
package name.lifelines.app.fragments.gallery.decorator

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Sets the items of a horizontal list apart: every item after the first gets marginPx on its
 * left.
 */
class HorizontalMarginItemDecoration(
    private val marginPx: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Removed views report position -1 and get no margin either.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = marginPx
        }
    }
}
