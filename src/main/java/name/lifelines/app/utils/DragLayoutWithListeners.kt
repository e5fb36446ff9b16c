/*
 * Lets the child with id container be dragged vertically inside a ConstraintLayout and reports
 * dismissal through callbacks. A ViewDragHelper gets touches from onInterceptTouchEvent and
 * onTouchEvent, and a released short drag is settled back by reloadTop and advanced in
 * computeScroll. The first drag to a top beyond 200 pixels sets isDismissable, starts onDismiss
 * and, in the same clamp, calls tryDismissListener. dismissListener follows when the slide-off
 * animation ends.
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

class DragLayoutWithListeners(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    var isDismissable = false
    /**
     * The lateinit listeners must be assigned before a drag reaches the dismiss point, or invoking
     * them throws.
     */
    lateinit var tryDismissListener: () -> Unit
    lateinit var dismissListener: () -> Unit
    lateinit var swipeListener: () -> Unit

    private lateinit var dragContainer: View

    private val callback: ViewDragHelper.Callback = object : ViewDragHelper.Callback() {
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            var newTop = top
            if (newTop < 0) {
                newTop = 0
            }
            // Checking isDismissable starts onDismiss only once; if the public field is set from
            // outside first, crossing 200 skips onDismiss, and only tryDismissListener runs while
            // the child is held.
            if (newTop > 200 && !isDismissable) {
                isDismissable = true
                onDismiss()
            }
            // Whenever isDismissable is true, every clamp reports through onTryDismiss and returns
            // child.top so the child stays put.
            if (isDismissable) {
                onTryDismiss()
                return child.top
            }
            return newTop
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
     * Set to null by onDismiss, which ends touch handling, settling and reloadTop for good.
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

    fun reloadTop() {
        // Aligns the child's bottom with the layout's bottom.
        if (dragHelper?.smoothSlideViewTo(dragContainer, 0, height - dragContainer.height) ?: false) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun computeScroll() {
        if (dragHelper?.continueSettling(true) == true) {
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

    fun onTryDismiss() {
        tryDismissListener()
    }

}
