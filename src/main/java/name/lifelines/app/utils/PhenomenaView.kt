/*
 * Lays its children out in one horizontal row, left to right from x = 0 and top-aligned, with a
 * 4.px gap after each child. onMeasure measures every child with the parent's own specs and takes
 * the spec sizes as its size. onLayout then uses those measured widths, so addLastView requests a
 * new layout after appending.
 */
package name.lifelines.app.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import name.lifelines.app.extensions.px

class PhenomenaView : ViewGroup {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val finalWidth = MeasureSpec.getSize(widthMeasureSpec)
        val finalHeight = MeasureSpec.getSize(heightMeasureSpec)
        // The spec size is used whatever the spec mode is, so the view fills the space offered
        // rather than wrapping its row.
        setMeasuredDimension(finalWidth, finalHeight)
    }

    override fun addView(child: View?) {
        super.addView(child)
    }

    fun addLastView(child: View) {
        super.addView(child)
        requestLayout()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // With no children there is nothing to place.
        if (getChildCount() == 0) return

        val countItems = getChildCount()
        var currentX = 0
        for (i in 0..<countItems) {
            val child = getChildAt(i)

            val childWidth = child.getMeasuredWidth()
            val childHeight = child.getMeasuredHeight()

            val space = 4.px
            child.layout(currentX, 0, currentX + childWidth, childHeight)

            // Example: a child 100 wide at x 0 moves the next child's left edge to 100 + 4.px.
            currentX += childWidth + 4.px
        }
    }
}
