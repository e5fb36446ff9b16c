package name.lifelines.app.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * One row of tags. Tags are laid out left to right in the order added; the "more" view added with
 * addMoreView always closes the row, and tags that do not fit before it are left out.
 */
class TagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /** Space between two neighbouring views. */
    private val spacing = (8 * resources.displayMetrics.density).toInt()

    private var moreView: View? = null

    /** Children that fit in the row at the last measure, the more view included. */
    private val shown = mutableListOf<View>()

    fun addMoreView(view: View) {
        moreView?.let { removeView(it) }
        moreView = view
        addView(view)
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        if (child === moreView) moreView = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val available = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val children = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != GONE }
        // Children first measure wrapped in height, so MATCH_PARENT chips take the row height.
        val wrapHeight = if (heightMode == MeasureSpec.EXACTLY) heightMeasureSpec
        else MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.UNSPECIFIED)
        children.forEach { measureChildWithMargins(it, widthMeasureSpec, 0, wrapHeight, 0) }

        val more = moreView?.takeIf { it in children }
        val moreWidth = more?.let { it.measuredWidth + horizontalMargins(it) } ?: 0
        shown.clear()
        var used = 0
        var rowHeight = 0
        for (child in children) {
            if (child === more) continue
            val width = child.measuredWidth + horizontalMargins(child)
            val reserved = if (more != null) spacing + moreWidth else 0
            val start = if (used == 0) 0 else used + spacing
            if (start + width + reserved > available) break
            shown.add(child)
            used = start + width
            rowHeight = max(rowHeight, child.measuredHeight + verticalMargins(child))
        }
        if (more != null) {
            shown.add(more)
            used = if (used == 0) moreWidth else used + spacing + moreWidth
            rowHeight = max(rowHeight, more.measuredHeight + verticalMargins(more))
        }

        val height = resolveSize(rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        // Chips that match the parent's height are measured again to fill the row.
        val innerHeight = height - paddingTop - paddingBottom
        shown.forEach { child ->
            if (child.layoutParams.height == LayoutParams.MATCH_PARENT) {
                child.measure(
                    MeasureSpec.makeMeasureSpec(child.measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(max(0, innerHeight - verticalMargins(child)), MeasureSpec.EXACTLY)
                )
            }
        }
        val width = if (widthMode == MeasureSpec.EXACTLY) MeasureSpec.getSize(widthMeasureSpec)
        else used + paddingLeft + paddingRight
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Left out of the row: laid out empty, so they draw nothing.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !in shown) child.layout(0, 0, 0, 0)
        }
        var x = paddingLeft
        val innerHeight = b - t - paddingTop - paddingBottom
        for (child in shown) {
            val params = child.layoutParams as MarginLayoutParams
            val left = x + params.leftMargin
            val top = paddingTop + params.topMargin +
                    max(0, (innerHeight - child.measuredHeight - verticalMargins(child)) / 2)
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x = left + child.measuredWidth + params.rightMargin + spacing
        }
    }

    private fun horizontalMargins(child: View): Int =
        (child.layoutParams as? MarginLayoutParams)?.let { it.leftMargin + it.rightMargin } ?: 0

    private fun verticalMargins(child: View): Int =
        (child.layoutParams as? MarginLayoutParams)?.let { it.topMargin + it.bottomMargin } ?: 0

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams =
        if (p is MarginLayoutParams) MarginLayoutParams(p) else MarginLayoutParams(p)
}
