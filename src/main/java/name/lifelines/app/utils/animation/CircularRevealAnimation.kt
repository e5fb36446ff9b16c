package name.lifelines.app.utils.animation

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.math.hypot

/**
 * Opens a screen as a growing circle from a point, e.g. from the button that called it up.
 */
class CircularRevealAnimation(
    private val activity: Activity,
    private val view: View,
    private val resources: Resources
) {
    /**
     * Shows [view] as a circle that grows from the screen point ([x], [y]) until it covers the
     * whole screen, over [duration] milliseconds. The view must be laid out.
     */
    fun animateOpening(duration: Int, x: Int, y: Int) {
        if (activity.isFinishing) return
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val centerX = x - location[0]
        val centerY = y - location[1]
        // The farthest corner of the screen from the centre bounds the final radius.
        val metrics = resources.displayMetrics
        val width = maxOf(metrics.widthPixels, view.width).toDouble()
        val height = maxOf(metrics.heightPixels, view.height).toDouble()
        val radius = maxOf(
            hypot(centerX.toDouble(), centerY.toDouble()),
            hypot(width - centerX, centerY.toDouble()),
            hypot(centerX.toDouble(), height - centerY),
            hypot(width - centerX, height - centerY)
        ).toFloat()

        val animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0f, radius)
        animator.duration = duration.toLong()
        animator.interpolator = AccelerateDecelerateInterpolator()
        view.visibility = View.VISIBLE
        animator.start()
    }
}
