package name.lifelines.app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that can be swiped only toward the pages the allowed direction names. Pages can
 * still be changed from code.
 */
class SingleDirectionViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var direction = SwipeDirection.ALL
    private var initialX = 0f

    fun setAllowedSwipeDirection(direction: SwipeDirection) {
        this.direction = direction
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        isSwipeAllowed(event) && super.onInterceptTouchEvent(event)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean =
        isSwipeAllowed(event) && super.onTouchEvent(event)

    private fun isSwipeAllowed(event: MotionEvent): Boolean {
        when (direction) {
            SwipeDirection.ALL -> return true
            SwipeDirection.NONE -> return false
            else -> {}
        }
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            initialX = event.x
            return true
        }
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            val diffX = event.x - initialX
            // A finger moving right brings the left page in, and one moving left the right page.
            if (diffX > 0 && direction == SwipeDirection.RIGHT) return false
            if (diffX < 0 && direction == SwipeDirection.LEFT) return false
        }
        return true
    }
}
