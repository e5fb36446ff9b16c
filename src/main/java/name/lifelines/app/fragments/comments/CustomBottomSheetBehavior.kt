/*
 * Bottom sheet behavior that lets the sheet take a drag only when it runs mostly up or down, so
 * sideways swipes stay with the sheet's content. The touch-down point is saved on ACTION_DOWN, and
 * each move is measured from it.
 */
package name.lifelines.app.fragments.comments

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlin.math.atan2

class CustomBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    companion object {
        private const val SWIPE_ANGLE_THRESHOLD = 30
    }

    var mInitialTouchX = 0f
    var mInitialTouchY = 0f

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mInitialTouchY = event.y
                mInitialTouchX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                // Angle of the drag from the down point; Android y grows downward, so 90 is
                // straight down and -90 is straight up. For dx 10, dy 40 it is about 76 and is
                // passed on; for dx 40, dy 10 it is about 14 and is refused.
                var angle =
                    Math.toDegrees(
                        atan2(
                            (event.y - mInitialTouchY).toDouble(),
                            (event.x - mInitialTouchX).toDouble()
                        )
                    ).toFloat()
                // Only mostly vertical drags are passed on to the sheet
                if ((angle > 45.0f && angle <= 135.0f) ||
                    (angle < -45.0f && angle >= -135.0f)
                ) {
                    Log.d("BottomSheet", "Enabled, angle: $angle")
                    return super.onInterceptTouchEvent(parent, child, event)
                }
                Log.d("BottomSheet", "Disabled, angle: $angle")
                return false
            }
        }
        // ACTION_DOWN, UP and CANCEL still reach the base class, so the base behavior sees where
        // each gesture starts and ends.
        return super.onInterceptTouchEvent(parent, child, event)
    }

}
