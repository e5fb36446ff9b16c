package name.lifelines.app.utils

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import name.lifelines.app.databinding.LiHeaderFeedsBinding

/**
 * Keeps the header of the section at the top of a list pinned there; the next section's header
 * pushes it up and out as it arrives. The adapter tells which rows are headers and fills the
 * pinned copy.
 */
class StickyHeaderItemDecoration(private val listener: StickyHeaderInterface) : RecyclerView.ItemDecoration() {

    interface StickyHeaderInterface {
        /** Position of the header of the section that holds itemPosition. */
        fun getHeaderPositionForItem(itemPosition: Int): Int

        /** Layout resource of the header at headerPosition. */
        fun getHeaderLayout(headerPosition: Int): Int

        /** Fills the pinned header (null if its layout is not a feed header) for headerPosition. */
        fun bindHeaderData(header: LiHeaderFeedsBinding?, headerPosition: Int)

        fun isHeader(itemPosition: Int): Boolean

        /** Hides the list's own copy of a header; the decoration itself draws over it instead. */
        fun hideOriginalHeader(view: RecyclerView.ViewHolder?)

        /** Final touches on the pinned header once it is measured. */
        fun rounded(view: View?)
    }

    private var header: View? = null
    private var headerLayout = 0
    private var headerPosition = RecyclerView.NO_POSITION

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return

        val position = listener.getHeaderPositionForItem(topPosition)
        val current = getHeaderView(parent, position)
        val contactPoint = current.bottom
        val childInContact = getChildInContact(parent, contactPoint)

        if (childInContact != null) {
            val contactPosition = parent.getChildAdapterPosition(childInContact)
            if (contactPosition != RecyclerView.NO_POSITION && contactPosition != position &&
                listener.isHeader(contactPosition)
            ) {
                // The next header pushes the pinned one up.
                drawHeader(c, current, (childInContact.top - current.height).toFloat())
                return
            }
        }
        if (topPosition == position && topChild.top >= 0) {
            // The header row itself is in place: no pinned copy is needed.
            return
        }
        drawHeader(c, current, 0f)
    }

    private fun getHeaderView(parent: RecyclerView, position: Int): View {
        val layout = listener.getHeaderLayout(position)
        var view = header
        if (view == null || layout != headerLayout) {
            view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            header = view
            headerLayout = layout
            headerPosition = RecyclerView.NO_POSITION
        }
        if (position != headerPosition || view.width != parent.width) {
            val binding = try {
                LiHeaderFeedsBinding.bind(view)
            } catch (e: NullPointerException) {
                null
            }
            listener.bindHeaderData(binding, position)
            measure(parent, view)
            listener.rounded(view)
            headerPosition = position
        }
        return view
    }

    private fun measure(parent: RecyclerView, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, params.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, params.height)
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun drawHeader(c: Canvas, header: View, top: Float) {
        c.save()
        c.translate(0f, top)
        header.draw(c)
        c.restore()
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.bottom > contactPoint && child.top <= contactPoint) return child
        }
        return null
    }
}
