/*
 * The decoration is keyed on adapter position, and space is converted from dp on every offset
 * query.
 */
package name.lifelines.app.fragments.gallery.decorator

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import name.lifelines.app.extensions.px

/**
 * Sets the items of a vertical list apart: every item after the first is space dp below the one
 * before it.
 */
class VerticalMarginItemDecorator(
    val space: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            // For example, space 10 at density 2.5 gives 25 px above each later item.
            outRect.top = space.px
        }
    }
}
