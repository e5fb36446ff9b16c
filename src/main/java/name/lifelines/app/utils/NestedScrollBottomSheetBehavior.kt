package name.lifelines.app.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children

import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.lang.ref.WeakReference

/**
 * [BottomSheetBehavior] that supports several nested scrollable children.
 * Views of the classes registered with [addScrollable] are collected on the first layout,
 * and on each touch the one under the touch point becomes the nested scrolling child.
 */
class NestedScrollBottomSheetBehavior : BottomSheetBehavior<View> {
    /**
     * Weak references let collected views be freed; cleared entries are dropped by mapNotNull on
     * each touch.
     */
    private val nestedScrollingChildRefs: MutableList<WeakReference<View>> = mutableListOf()
    /**
     * The [View] currently under the touch that must be tested during [onInterceptTouchEvent]
     * in order to continue scrolling or to pass along to [BottomSheetBehavior].
     */
    private var nestedScrollingChildRef: WeakReference<View?> by DeclaredField("nestedScrollingChildRef")
    /**
     * Classes must be registered before the first layout, because the view tree is scanned only
     * while no views have been collected.
     */
    private var filteredList = mutableListOf<Class<*>>()

    constructor() : super() {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    /**
     * Checks whether this object is an instance of any element in classes
     */
    private fun Any.isInstanceOfAnyClass(classes: List<Class<*>>): Boolean {

        classes.forEach {
            if (it.isInstance(this)) {
                return true
            }
        }
        return false
    }

    fun addScrollable(clazz: Class<*>) {
        filteredList.add(clazz)
    }

    private fun findScrollingChildren(view: View) {

        // Hidden views and their whole subtree are skipped and are not picked up later once any
        // view has been found.
        if (view.visibility != View.VISIBLE) return

        if (view.isInstanceOfAnyClass(filteredList)) {
            nestedScrollingChildRefs.add(WeakReference(view))
        }

        if (view is ViewGroup) {

            view.children.forEach {
                findScrollingChildren(it)
            }
        }
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        val result = super.onLayoutChild(parent, child, layoutDirection)
        // If nothing matches, the list stays empty and the scan repeats on every layout.
        if (nestedScrollingChildRefs.isEmpty()) {
            findScrollingChildren(child)
        }
        return result
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: View,
        event: MotionEvent
    ): Boolean {

        val visibleScrollable = nestedScrollingChildRefs.mapNotNull { it.get() }

        // When scrollables overlap, the first in traversal order wins, and parents are added
        // before their children.
        val scrollable = visibleScrollable.firstOrNull {
            val x = event.x
            val y = event.y

            parent.isPointInChildBounds(it, x.toInt(), y.toInt())
        }

        // Wraps null when nothing is under the touch, which replaces the previous child in the
        // superclass field.
        nestedScrollingChildRef = WeakReference(scrollable)

        return super.onInterceptTouchEvent(parent, child, event)
    }
}
