/*
 * Lets the child with id container be dragged vertically inside a ConstraintLayout and dismissed
 * once it is pulled far enough. A ViewDragHelper gets touch events from onInterceptTouchEvent and
 * onTouchEvent, and its callback decides each new top. Releasing a short drag calls reloadTop,
 * whose settle animation advances in computeScroll. A top beyond 200 pixels sets isDismissable and
 * calls onDismiss, which drops the helper, slides the child off the bottom and then calls
 * dismissListener.
 */
package name.lifelines.app.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import name.lifelines.app.R

class DragLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var isDismissable = false
    /**
     * Called when the dismiss slide ends; as a lateinit it must be assigned before any dismissal.
     */
    lateinit var dismissListener: () -> Unit

    private lateinit var dragContainer: View

    private val callback: ViewDragHelper.Callback = object : ViewDragHelper.Callback() {
        // Stops the child above the parent top; once isDismissable is set, returning child.top
        // holds the child where it is.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            var newTop = top
            if (newTop < 0) {
                newTop = 0
            }
            if (newTop > 200) {
                isDismissable = true
                onDismiss()
            }
            return if (isDismissable) child.top else newTop
        }

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return child == dragContainer
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            if (isDismissable) return
            reloadTop()
        }
    }

    /**
     * Nullable so onDismiss can drop it; afterwards every touch and settle call here is skipped
     * and interception returns false.
     */
    private var dragHelper: ViewDragHelper? = ViewDragHelper.create(this, callback)

    init {
        dragHelper?.setEdgeTrackingEnabled(ViewDragHelper.EDGE_TOP or ViewDragHelper.EDGE_BOTTOM)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return dragHelper?.shouldInterceptTouchEvent(ev) ?: false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper?.processTouchEvent(event)
        return true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        dragContainer = findViewById(R.id.container)
    }

    override fun computeScroll() {
        super.computeScroll()
        if (dragHelper?.continueSettling(true) == true) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    fun reloadTop() {
        // Targets a top of height minus the child height, so the child comes to rest with its
        // bottom on the layout bottom.
        if (dragHelper?.smoothSlideViewTo(dragContainer, 0, height - dragContainer.height) ?: false) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    fun onDismiss() {
        dragHelper = null
        ObjectAnimator.ofFloat(dragContainer, "translationY", height.toFloat()).apply {
            duration = 500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    dismissListener()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            start()
        }
    }

}
