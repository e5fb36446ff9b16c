/*
 * Places its children on a half circle: angles go from 0 on the right to PI on the left, centred
 * horizontally, with the centre at the bottom edge. The radius comes from the styled radius
 * attribute, or from the view's own size, scaled by a multiplier. After the positions are worked
 * out, neighbouring children at nearly the same height are pushed apart to keep at least a 10 px
 * gap. Clipping is turned off so that children pushed past the bounds still draw.
 */
package name.lifelines.app.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

import name.lifelines.app.R

class RadialLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * The styleable reads this at index 3 with a default of 0.6, and onLayout treats any value of
     * zero or below as 0.6.
     */
    private var radiusMultiplayer = 1f

    /**
     * This is a pixel dimension read from index 2. A value of 0 means the radius is taken from the
     * view's size instead.
     */
    private var radius = 0f

    init {
        val actionBarAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.RadialLayout, 0, 0)

        // attribute indices of radius and radius multiplier in R.styleable.RadialLayout
        radius = actionBarAttrs.getDimension(2, 0f)
        radiusMultiplayer = actionBarAttrs.getFloat(3, 0.6f)
        actionBarAttrs.recycle()

        setClipChildren(false)
        setClipToPadding(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        for (i in 0 until childCount) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec)
        }

        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val x = (right - left) / 2
        val y = (bottom - top)

        val multi = if (radiusMultiplayer > 0f) radiusMultiplayer else 0.6f
        // Example: with no radius attribute, width 400, height 300 and multiplier 0.6, x is 200,
        // min(200, 300) is 200, and the radius is 120.
        val radius = if (this.radius > 0f) this.radius * multi else  min(x, y) * multi

        val count = childCount
        val childPositions = ArrayList<ChildPosition>()

        for (i in 0 until count) {
            val child = getChildAt(i)

            // Angles are spread evenly over PI. Example: with 3 children the step is PI/2, giving
            // angles 0, PI/2 and PI, so child 0 goes on the right, then the top, then the left. A
            // single child sits at PI/2, straight up.
            val step = if (count == 1) PI/2 else PI/(count-1)
            val angle = if (count == 1) step else step*i
            // Horizontal offsets use 1.1 times the radius, which widens the arc into an ellipse.
            // The child is then centred on its point.
            val posX = (x+ radius*1.1* cos(angle)).toInt() - (child.measuredWidth / 2)
            // Example: view height 300, radius 120, angle PI/2 and child height 40 give (300 - 120
            // - 20 - 20) / 2 + 300 / 8 = 70 + 37 = 107.
            val posY =  ((y- radius* sin(angle)).toInt()
                    - (child.measuredHeight/2)
                    - (child.measuredHeight / 2)
                    )/2 + height/8

            childPositions.add(
                ChildPosition(
                    index = i,
                    x = posX,
                    y = posY,
                    width = child.measuredWidth,
                    height = child.measuredHeight
                )
            )

        }

        // The minimum gap is in raw pixels, with no density conversion.
        val space = 10

        // Only adjacent pairs are checked, in index order. A later pair sees the x already moved
        // by the earlier pair. An empty list gives an empty range here.
        for (i in 0 until childPositions.size -1) {
            val first = childPositions[i]
            val second = childPositions[i+1]

            // Children whose tops are within 5 px are treated as being on the same row. Example: a
            // gap of 4 gives a diff of 3, and each side moves 3, so the gap becomes 10. Integer
            // halving of an odd shortfall leaves the gap 1 short.
            if (abs(first.y - second.y) <= 5) {
                val distance = if (first.x < second.x)
                    second.x - (first.x+first.width) else first.x - (second.x+second.width)
                if (distance < space) {
                    val diff = (space - distance) / 2
                    if (first.x < second.x) {
                        first.x = first.x - diff
                        second.x = second.x + diff
                    } else {
                        first.x = first.x + diff
                        second.x = second.x - diff
                    }
                }
            }
        }

        for (i in 0 until count) {
            val child = getChildAt(i)

            val childPosition = childPositions[i]

            child.layout(
                childPosition.x,
                childPosition.y,
                childPosition.x + childPosition.width,
                childPosition.y + childPosition.height
            )
        }
    }

    /**
     * Holds the frame worked out for each child. x and y are mutable because the spacing pass
     * changes them in place.
     */
    private data class ChildPosition(
        val index: Int,
        var x: Int,
        var y: Int,
        val width: Int,
        val height: Int,
    )
}
