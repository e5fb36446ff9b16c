/*
 * Offsets are chosen by layout position, so the first item stays flush with the start of the list.
 */
package name.lifelines.app.fragments.details.decorator

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import name.lifelines.app.extensions.px

/**
 * Spaces the media previews of a horizontal list: every item after the first is set off from the
 * one before it by space dp.
 */
class GalleryPreviewItemDecorator(
    val space: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        if (parent.getChildLayoutPosition(view) > 0) {
            // space is in dp and is converted on every call; for example, 8 at density 3 gives 24
            // px.
            outRect.left = space.px
        }
    }
}
