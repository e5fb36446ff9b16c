/*
 * Wraps an ItemTouchHelper SimpleCallback around the list. The callback's pastThreshold flag is
 * shared by two methods: onSelectedChanged resets it for each new swipe, and onChildDraw flips it
 * as the drag crosses the threshold, so onSwipeStart fires once per crossing. Dragging to reorder
 * is turned off, so only swiping is handled.
 */
package name.lifelines.app.extensions

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Lets the rows of the given view types be swiped away sideways, as the feeds do to hide a
 * document. onSwipeStarted runs when a row is picked up, onSwipeStart each time the row is
 * dragged past the point where letting go hides it, and onSwipeFinish with the adapter position
 * of a row swiped away; the adapter must then remove that row. Behind the moving row a plain
 * backdrop is drawn, inset by marginHorizontalDp like the feed cards.
 */
fun RecyclerView.attachFeedItemSwipe(
    viewTypesToSwipe: List<Int>,
    marginHorizontalDp: Int,
    onSwipeStarted: () -> Unit,
    onSwipeStart: () -> Unit,
    onSwipeFinish: (Int) -> Unit,
) {
    // Converted once, and also used as the backdrop's corner radius.
    val margin = marginHorizontalDp.px.toFloat()
    // The paint and the rect are made once and reused on every draw frame.
    val backdrop = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(24, 128, 128, 128) }
    val rect = RectF()

    // Drag directions of 0 turn off reordering; left and right are allowed here and narrowed per
    // row in getSwipeDirs.
    val callback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
        private var pastThreshold = false

        // Rows of other view types return 0, so they cannot be swiped at all.
        override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            if (viewHolder.itemViewType in viewTypesToSwipe) super.getSwipeDirs(recyclerView, viewHolder) else 0

        // Never called because drags are off; false means nothing moved.
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean = false

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // This fires only when a swipe begins, not on release, which arrives as the idle
            // state.
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                pastThreshold = false
                onSwipeStarted()
            }
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                val item = viewHolder.itemView
                // The flag changes only while the finger is down; the settle or return animation
                // after release leaves it alone.
                if (isCurrentlyActive) {
                    // With ItemTouchHelper's default threshold of one half, a 1000 px row is past
                    // the point at 500 px of drag in either direction.
                    val past = abs(dX) >= item.width * getSwipeThreshold(viewHolder)
                    // This fires on each entry past the threshold, so dragging back and forth
                    // across it fires again every time.
                    if (past && !pastThreshold) onSwipeStart()
                    pastThreshold = past
                }
                // A row at rest gets no backdrop.
                if (dX != 0f) {
                    rect.set(item.left + margin, item.top.toFloat(), item.right - margin, item.bottom.toFloat())
                    c.drawRoundRect(rect, margin, margin, backdrop)
                }
                // The row fades as it leaves.
                item.alpha = 1f - (abs(dX) / item.width.coerceAtLeast(1)).coerceIn(0f, 1f)
            }
            // The default implementation moves the row by dX, on top of the backdrop drawn above.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Restores full opacity, since the view may be recycled for another row after fading.
            viewHolder.itemView.alpha = 1f
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // NO_POSITION means the row no longer maps to an adapter item; such swipes are dropped
            // without a callback.
            val position = viewHolder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onSwipeFinish(position)
        }
    }
    // Attaching also registers the touch listener and item decoration that drive the swipes.
    ItemTouchHelper(callback).attachToRecyclerView(this)
}
