/*
 * Snaps a RecyclerView so that the child whose middle is nearest the middle of the padded area
 * settles there. findSnapView keeps one OrientationHelper per axis and rebuilds it when the layout
 * manager differs from the one it was made for. findCenterView then scans the attached children
 * for the smallest distance. A layout manager that is not a LinearLayoutManager falls back to
 * LinearSnapHelper's own choice.
 */
package name.lifelines.app.fragments.ai.happywheel

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

internal class CenterSnapHelper : LinearSnapHelper() {
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        if (layoutManager !is LinearLayoutManager) {
            return super.findSnapView(layoutManager)
        }

        // A helper is tied to one layout manager, so a cached helper built for a different one
        // would measure the wrong children and is replaced.
        val orientationHelper = if (layoutManager.orientation == RecyclerView.VERTICAL) {
            val local = verticalHelper
            if (local == null) {
                val created = OrientationHelper.createVerticalHelper(layoutManager)
                verticalHelper = created
                created
            } else if (local.layoutManager != layoutManager) {
                val updated = OrientationHelper.createVerticalHelper(layoutManager)
                verticalHelper = updated
                updated
            } else {
                local
            }
        } else {
            val local = horizontalHelper
            if (local == null) {
                val created = OrientationHelper.createHorizontalHelper(layoutManager)
                horizontalHelper = created
                created
            } else if (local.layoutManager != layoutManager) {
                val updated = OrientationHelper.createHorizontalHelper(layoutManager)
                horizontalHelper = updated
                updated
            } else {
                local
            }
        }

        return findCenterView(layoutManager, orientationHelper)
    }

    private fun findCenterView(layoutManager: RecyclerView.LayoutManager?, helper: OrientationHelper): View? {
        if (layoutManager == null) return null

        val childCount = layoutManager.childCount
        // With no attached children, null is returned and no snap happens.
        if (childCount == 0) return null

        var closestChild: View? = null
        // This is the middle of the space between the paddings: padding 20 and total space 400
        // give 220.
        val center = helper.startAfterPadding + helper.totalSpace / 2
        var absClosest = Int.MAX_VALUE

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            // Decorated values include item-decoration insets. A child starting at 150 and
            // measuring 100 has its middle at 200, which is 20 from the center in the example
            // above.
            val childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2
            val absDistance = abs(childCenter - center)

            // The strict less-than keeps the earlier child when two are equally close.
            if (absDistance < absClosest) {
                closestChild = child
                absClosest = absDistance
            }
        }

        return closestChild
    }
}
