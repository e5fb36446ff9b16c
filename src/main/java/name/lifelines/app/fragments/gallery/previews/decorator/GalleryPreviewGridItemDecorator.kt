/*
 * Adds gaps between cells of a RecyclerView grid whose rows hold snapSize items, taking each
 * item's column and row from its layout position.
 */
package name.lifelines.app.fragments.gallery.previews.decorator

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GalleryPreviewGridItemDecorator(
    val snapSize: Int,
    val horizontalSpace: Int,
    val verticalSpace: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildLayoutPosition(view)
        // With snapSize 3, positions 0, 3 and 6 get no left gap.
        if (position % snapSize == 0) {
            outRect.left = 0 //No spacing for the first column
        } else {
            outRect.left = horizontalSpace
        }
        // The right gap depends on the row: positions below snapSize, the top row, get none.
        if (position / snapSize == 0) {
            outRect.right = 0
        } else {
            outRect.right = horizontalSpace
        }

        if (position / snapSize > 0) { //Not top row
            outRect.top = verticalSpace
        }
        outRect.bottom = verticalSpace
    }
}
