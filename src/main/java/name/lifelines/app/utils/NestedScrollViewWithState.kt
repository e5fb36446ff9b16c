/*
 * Tracks whether this scroll view is idle, being dragged or flinging, and reports each change to a
 * single listener. Touch handling sets a touched flag on ACTION_DOWN and clears it on up or
 * cancel. onScrollChanged picks touch-scroll or fling from that flag. A main-looper Handler then
 * polls every few milliseconds and reports idle once the finger is up and scrollY has not moved
 * between two checks. A separate scroll listener receives every raw scroll change.
 */
package name.lifelines.app.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class NestedScrollViewWithState : NestedScrollView {
    private var mOnScrollListener: OnScrollListener? = null
    private var mOnScrollStateChangedListener: OnScrollStateChangedListener? = null
    private var mScrollState: Int = SCROLL_STATE_IDLE
    private var mIsTouched: Boolean = false
    private val mHandler: Handler

    /**
     * Removing before sending keeps at most one check queued, so a stream of scroll changes keeps
     * pushing the idle check further out.
     */
    private fun restartCheckStopTiming() {
        mHandler.removeMessages(MSG_SCROLL)
        mHandler.sendEmptyMessageDelayed(MSG_SCROLL, CHECK_SCROLL_STOP_DELAY_MILLIS.toLong())
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    init {
        mHandler = Handler(Looper.getMainLooper(), object : Handler.Callback {
            // Previous sampled scrollY; Int.MIN_VALUE means no sample yet, so the first check
            // after a reset never matches and always schedules one more.
            private var mLastY = Int.MIN_VALUE

            override fun handleMessage(msg: Message): Boolean {
                if (msg.what == MSG_SCROLL) {
                    val scrollY = scrollY
                    // Example: a fling settles at scrollY 480; one check sees 480 against 470 and
                    // reschedules, the next sees 480 again with no touch and reports IDLE.
                    if (!mIsTouched && mLastY == scrollY) { // stop scrolling now, if not touched
                        mLastY = Int.MIN_VALUE
                        setScrollState(SCROLL_STATE_IDLE)
                    } else { // continue checking whether scroll must stop after moving
                        mLastY = scrollY
                        restartCheckStopTiming()
                    }
                    return true
                }
                // Other message codes are left to the Handler's default handling.
                return false
            }
        })
    }

    fun setOnScrollListener(onScrollListener: OnScrollListener) {
        mOnScrollListener = onScrollListener
    }

    fun setOnScrollStateChangedListener(onScrollStateChangedListener: OnScrollStateChangedListener) {
        mOnScrollStateChangedListener = onScrollStateChangedListener
    }

    /*
     * Dispatch Touch Event
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Intercept sees ACTION_DOWN even when a child ends up handling the gesture, so the flag
        // is still set.
        handleDownEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        handleUpEvent(ev)
        return super.onTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Up and cancel always pass through dispatch, even when a child takes the gesture.
        val handled = super.dispatchTouchEvent(ev)
        // onTouchEvent may also run this for the same event; the second call only clears the flag
        // again and replaces the pending check.
        handleUpEvent(ev)
        return handled
    }

    /*
     * Scroll Change
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (mIsTouched) { // scrolling driven by touch
            setScrollState(SCROLL_STATE_TOUCH_SCROLL)
        } else { // so restart checking when fling
            // Any scroll change with no touch active counts as a fling, and the idle poll is
            // restarted from here.
            setScrollState(SCROLL_STATE_FLING)
            restartCheckStopTiming()
        }
        // Called on every change, whether or not the state changed.
        mOnScrollListener?.onScroll(this, mIsTouched, l, t, oldl, oldt)
    }

    private fun handleDownEvent(ev: MotionEvent) {
        if (ev.action == MotionEvent.ACTION_DOWN) mIsTouched = true
    }

    private fun handleUpEvent(ev: MotionEvent) {
        val action: Int = ev.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mIsTouched = false
            // A lift with no later movement lets the poll find an unchanged scrollY and report
            // IDLE.
            restartCheckStopTiming()
        }
    }

    /**
     * Reports only real transitions, so the many FLING updates during one fling notify once.
     */
    private fun setScrollState(state: Int) {
        if (mScrollState != state) {
            mScrollState = state
            if (mOnScrollStateChangedListener != null) {
                mOnScrollStateChangedListener!!.onScrollStateChanged(this, state)
            }
        }
    }

    override fun scrollTo(x: Int, y: Int) {}

    interface OnScrollListener {
        fun onScroll(
            view: NestedScrollViewWithState,
            isTouchScroll: Boolean,
            l: Int,
            t: Int,
            oldl: Int,
            oldt: Int
        )
    }

    interface OnScrollStateChangedListener {
        fun onScrollStateChanged(view: NestedScrollViewWithState, scrollState: Int)
    }

    /**
     * A scroll as a listener may follow it: START while it moves, END once it is idle again.
     */
    enum class State { START, END }

    companion object {
        /**
         * State codes passed to OnScrollStateChangedListener.
         */
        const val SCROLL_STATE_IDLE: Int = 0
        const val SCROLL_STATE_TOUCH_SCROLL: Int = 1
        const val SCROLL_STATE_FLING: Int = 2
        /**
         * Poll interval in milliseconds between idle checks.
         */
        private const val CHECK_SCROLL_STOP_DELAY_MILLIS = 10

        /**
         * The only message code the poll handler consumes.
         */
        private const val MSG_SCROLL = 1
    }
}
