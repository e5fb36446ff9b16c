/*
 * A vertical RecyclerView that works as a selection wheel. It pads itself so rows can sit in the
 * middle, snaps the nearest row to the center when scrolling stops, scales each visible row by its
 * offset from the middle and fades the top and bottom edges. Scroll callbacks, taps and layout
 * changes all lead to the same steps: find the center position, snap it with a custom scrollBy
 * animator, then refresh row scales and report a changed center through the listeners. Adapter
 * positions are virtual and are reduced modulo the adapter's real item count before they reach
 * callers. The adapter must be a WheelRecyclerAdapter before setItems is called, and cleanup
 * cancels animators, queued runnables and listeners.
 */
package name.lifelines.app.fragments.ai.happywheel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

import name.lifelines.app.domain.data.DocumentAiCommand
import name.lifelines.app.extensions.dp

class WheelRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Receives the tapped command and its real position for a tap on any row with an item,
     * including the centered row and its neighbors.
     */
    private var onItemClickListener: ((DocumentAiCommand, Int) -> Unit)? = null
    /**
     * Fired only when the center position differs from lastCenteredPosition, with the real
     * position first and the item second.
     */
    private var onCenteredItemListener: ((Int, DocumentAiCommand) -> Unit)? = null
    /**
     * Fired when the row that is already centered is tapped.
     */
    private var onCenterItemClickListener: ((Int, DocumentAiCommand) -> Unit)? = null
    private var customAdapter: WheelRecyclerAdapter? = null
    /**
     * Invoked at the end of the setItems sequence, once the wheel is made visible again.
     */
    internal var onVisibilityChangeListener: (() -> Unit)? = null
    private var pagerSnapHelper: PagerSnapHelper? = null
    private var gestureDetector: GestureDetector? = null
    private var fadeHeight = 0f
    /**
     * Virtual position last reported as centered. -1 means none yet, so the first center found
     * always triggers a report.
     */
    private var lastCenteredPosition = -1
    /**
     * True while a snap animation runs. It suppresses onScrolled scale updates and the idle-state
     * auto snap so they don't compete with the animator.
     */
    private var isSnapping = false
    private var scrollAnimator: ValueAnimator? = null
    private var isUpdatingScales = false
    private var shouldInterceptForTap = false
    /**
     * Time the last snap finished, compared against postSnapProtectionMs in onScrolled.
     */
    private var lastSnapCompleteTime = 0L
    /**
     * Time of the last updateItemScales pass, used only to throttle animated, non-forced calls.
     */
    private var lastScaleUpdateTime = 0L

    /**
     * Delayed runnables posted by this view, kept so cleanup can remove them before they fire.
     */
    private var pendingRunnables = mutableListOf<Runnable>()
    private val scaleUpdateThrottleMs = 16L // ~60fps throttling
    private val postSnapProtectionMs = 100L // Cooldown after snap completion

    // Cached paint objects for gradients to avoid recreation
    private val topGradientPaint = Paint()
    private val bottomGradientPaint = Paint()

    /**
     * Runs during construction, so the layout manager, gesture detector and scroll listener exist
     * before any adapter or items arrive.
     */
    init {
        setupRecyclerView()
        // Posted so the pool warm-up runs from the message queue rather than inside the
        // constructor.
        post {
            ShadowPictureDrawableWrapper.preWarmBitmapPool()
        }
    }

    /**
     * Children are drawn first so the overlays can then erase their edges.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        drawGradientOverlays(canvas)
    }

    private fun drawGradientOverlays(canvas: Canvas) {
        // Each fade band is a quarter of the current height, for example 100 px for a 400 px tall
        // view. It is recomputed on every draw, so it follows size changes.
        fadeHeight = height / 4f

        // Only the alpha of these colors matters under DST_OUT. Opaque white at the top edge
        // erases the content fully, and the transparent end at fadeHeight leaves it untouched.
        val topGradient = LinearGradient(
            0f, 0f, 0f, fadeHeight,
            intArrayOf(Color.WHITE, 0x00FFFFFF),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )

        // Mirrors the top band, running from transparent at height - fadeHeight to opaque at the
        // bottom edge, so rows vanish as they reach the lower edge.
        val bottomGradient = LinearGradient(
            0f, height - fadeHeight,
            0f, height.toFloat(),
            intArrayOf(0x00FFFFFF, Color.WHITE),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )

        topGradientPaint.apply {
            shader = topGradient
            // DST_OUT keeps the destination where the source is transparent and removes it where
            // the source is opaque. Rows therefore fade to transparent rather than being painted
            // white.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }

        bottomGradientPaint.apply {
            shader = bottomGradient
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }

        canvas.drawRect(0f, 0f, width.toFloat(), fadeHeight, topGradientPaint)
        canvas.drawRect(
            0f, height - fadeHeight, width.toFloat(), height.toFloat(), bottomGradientPaint
        )
    }

    private fun setupRecyclerView() {
        setWillNotDraw(false)
        // The hardware layer gives the view its own offscreen buffer, so the DST_OUT erase affects
        // only this view's pixels and not whatever lies beneath it.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // With padding not clipping, rows keep drawing inside the top and bottom padding while
        // they scroll toward the center.
        clipToPadding = false

        // Posted because the height is only known after layout. If the height is still 0 when this
        // runs, no padding is set.
        post {
            if (height > 0) {
                val itemHeight = 48.dp
                // Padding of half the view minus half a row lets the first and last rows reach the
                // middle. For example, a 400 px view with 48.dp equal to 144 px gives 200 - 72 =
                // 128 px on each side.
                val padding = height / 2 - itemHeight / 2
                setPadding(paddingLeft, padding, paddingRight, padding)
            }
        }

        pagerSnapHelper = null

        gestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                // First reports the generic item click for the row, then acts on its distance from
                // the center: 0 reports a center click, 1 scrolls that neighbor to the center, and
                // larger distances do nothing more. Returns true whenever both a position and a
                // center were found.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    val childView = findChildViewUnder(e.x, e.y)
                    if (childView != null) {
                        val position = getChildAdapterPosition(childView)
                        val currentCenter = currentCenterPosition

                        if (position != RecyclerView.NO_POSITION && currentCenter != -1) {
                            val distanceFromCenter = abs(position - currentCenter)

                            customAdapter?.let { adapter ->
                                val item = adapter.getItemAtPosition(position)
                                if (item != null) {
                                    val realPosition = getRealPositionFromVirtual(position)
                                    onItemClickListener?.invoke(item, realPosition)
                                }
                            }

                            when (distanceFromCenter) {
                                0 -> {
                                    customAdapter?.let { adapter ->
                                        val item = adapter.getItemAtPosition(position)
                                        if (item != null) {
                                            val realPosition =
                                                getRealPositionFromVirtual(position)
                                            onCenterItemClickListener?.invoke(realPosition, item)
                                        }
                                    }
                                }

                                1 -> {
                                    centerItemByPosition(position)
                                }
                            }
                            return true
                        }
                    }
                    return false
                }
            })

        // Drives snapping. An idle wheel that isn't already snapping gets snapped to the nearest
        // row, and an idle event during a snap closes out that snap.
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    SCROLL_STATE_IDLE -> {
                        if (!isSnapping) {
                            // Posted and re-checked, so a drag that starts before the post runs
                            // cancels the auto snap.
                            post {
                                if (scrollState == SCROLL_STATE_IDLE && !isSnapping) {
                                    forceSnapToClosestItem()
                                }
                            }
                        } else {
                            // Clears the snap flag 10 ms later, records the completion time and
                            // refreshes scales once the scroll has come to rest.
                            val runnable = Runnable {
                                isSnapping = false
                                lastSnapCompleteTime = System.currentTimeMillis()
                                updateItemScales(
                                    animate = false, forceUpdate = false
                                )
                            }
                            pendingRunnables.add(runnable)
                            postDelayed(runnable, 10L)
                        }
                    }

                    SCROLL_STATE_DRAGGING -> {
                        // A new drag by the user overrides any snap that was running.
                        isSnapping = false
                    }

                    SCROLL_STATE_SETTLING -> {
                        // Don't change isSnapping here
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val currentTime = System.currentTimeMillis()

                // Scale updates only during normal scrolling
                if (!isSnapping && ((currentTime - lastSnapCompleteTime) > postSnapProtectionMs)) {
                    updateItemScales(animate = false, forceUpdate = false)
                }

                // Runs on every scroll event, so the centered-item listener follows the wheel as
                // it moves.
                checkCenterPositionChange()
            }
        })
    }

    /**
     * Requires the adapter to already be a WheelRecyclerAdapter; otherwise customAdapter stays
     * null and the call changes nothing. After cleanup, the next call looks the adapter up again.
     */
    fun setItems(items: List<DocumentAiCommand>) {
        if (customAdapter == null) {
            customAdapter = adapter as? WheelRecyclerAdapter
        }

        customAdapter?.let { adapter ->
            // Hide until the initial position has settled
            alpha = 0f

            adapter.updateItems(items)

            // The adapter supplies the virtual start position, which is scrolled to after the next
            // layout pass.
            val startPosition = adapter.getVirtualCenterPosition()

            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed at once so the start position is applied only once per setItems
                    // call, even though global layout fires repeatedly.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    layoutManager?.scrollToPosition(startPosition)

                    // Apply initial scale without animation
                    val runnable = Runnable {
                        // After 50 ms the rows exist, so the center is reported and scales are
                        // forced. 50 ms later the wheel snaps if idle, and 250 ms after that it
                        // becomes visible, roughly 350 ms after layout in total.
                        if (childCount > 0) {
                            checkCenterPositionChange()
                            updateItemScales(animate = false, forceUpdate = true)

                            val fadeRunnable = Runnable {
                                if (scrollState == SCROLL_STATE_IDLE) {
                                    forceSnapToClosestItem()
                                }
                                // Show once the snap has settled
                                postDelayed({
                                    alpha = 1f
                                    onVisibilityChangeListener?.invoke()
                                }, 250)
                            }
                            pendingRunnables.add(fadeRunnable)
                            postDelayed(fadeRunnable, 50)
                        } else {
                            // With no rows there is nothing to settle, so the wheel is shown right
                            // away.
                            alpha = 1f
                            onVisibilityChangeListener?.invoke()
                        }
                    }
                    pendingRunnables.add(runnable)
                    postDelayed(runnable, 50)
                }
            })
        }
    }

    fun setOnItemClickListener(listener: (DocumentAiCommand, Int) -> Unit) {
        onItemClickListener = listener
    }

    fun setOnCenteredItemListener(listener: (Int, DocumentAiCommand) -> Unit) {
        onCenteredItemListener = listener
    }

    fun setOnCenterItemClickListener(listener: (Int, DocumentAiCommand) -> Unit) {
        onCenterItemClickListener = listener
    }

    fun setOnVisibilityChangeListener(listener: (() -> Unit)? = null) {
        onVisibilityChangeListener = listener
    }

    /**
     * Scales animate only for smooth scrolls. The post lets the scroll apply before the center and
     * scales are read.
     */
    fun scrollToCenter(position: Int, smooth: Boolean = true) {
        if (smooth) {
            smoothScrollToPosition(position)
        } else {
            scrollToPosition(position)
        }

        post {
            checkCenterPositionChange()
            updateItemScales(animate = smooth, forceUpdate = false)
        }
    }

    /**
     * Forces a scale pass that bypasses the throttle, then reports the center if it changed.
     */
    fun applyInitialStates() {
        updateItemScales(animate = false, forceUpdate = true)
        checkCenterPositionChange()
    }

    /**
     * Recomputed on every read by the three-way vote in findCenterPosition. It is -1 when there
     * are no children or the layout manager isn't linear.
     */
    val currentCenterPosition: Int
        get() = findCenterPosition()

    private fun findCenterPosition(): Int {
        if (layoutManager !is LinearLayoutManager) return -1

        // Combine three strategies
        val pos1 = findCenterPositionByDistance()
        val pos2 = findCenterPositionByOverlap()
        val pos3 = findCenterPositionByWeightedDistance()

        // Return the most common result, falling back to the overlap result
        return when {
            // Majority vote: for example, distance 10, overlap 11 and weighted 10 gives 10. When
            // all three differ, or when overlap and weighted agree against distance, the overlap
            // result is returned.
            pos1 == pos2 -> pos1
            pos1 == pos3 -> pos1
            else -> pos2
        }
    }

    // Distance-based method
    private fun findCenterPositionByDistance(): Int {
        // Picks the row whose center is nearest the view's middle, or -1 with no children. Ties
        // keep the earlier child because the comparison is strict.
        val centerY = height / 2f
        var centerPosition = -1
        var minDistance = Float.MAX_VALUE

        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childCenterY = child.top + (child.height / 2f)
            val distance = abs(childCenterY - centerY)

            if (distance < minDistance) {
                minDistance = distance
                centerPosition = getChildAdapterPosition(child)
            }
        }

        return centerPosition
    }

    // Overlap-based method
    private fun findCenterPositionByOverlap(): Int {
        val centerY = height / 2f
        // The target band is 10% of the height around the middle, for example 180 to 220 for a 400
        // px view. The row covering most of it wins.
        val targetAreaHeight = height * 0.1f // 10% of RecyclerView height
        val targetStart = centerY - targetAreaHeight / 2f
        val targetEnd = centerY + targetAreaHeight / 2f

        // Starting at 0 with a strict comparison means a row must overlap the band to be chosen.
        // With no overlap at all, the result is -1.
        var maxOverlap = 0f
        var bestPosition = -1

        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childTop = child.top.toFloat()
            val childBottom = child.bottom.toFloat()

            val overlapStart = maxOf(childTop, targetStart)
            val overlapEnd = minOf(childBottom, targetEnd)
            val overlap = maxOf(0f, overlapEnd - overlapStart)

            if (overlap > maxOverlap) {
                maxOverlap = overlap
                bestPosition = getChildAdapterPosition(child)
            }
        }

        return bestPosition
    }

    // Weighted distance method considering item visibility
    private fun findCenterPositionByWeightedDistance(): Int {
        val centerY = height / 2f
        var bestPosition = -1
        var minScore = Float.MAX_VALUE

        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childTop = child.top.toFloat()
            val childBottom = child.bottom.toFloat()
            val childCenterY = (childTop + childBottom) / 2f

            // Calculate how much of the item is visible on screen
            val visibleTop = maxOf(childTop, 0f)
            val visibleBottom = minOf(childBottom, height.toFloat())
            val visibleHeight = maxOf(0f, visibleBottom - visibleTop)
            val totalHeight = childBottom - childTop
            // For example, a row 48 px tall with 24 px on screen has a ratio of 0.5.
            val visibilityRatio = visibleHeight / totalHeight

            // Distance from center, weighted by visibility
            val distanceFromCenter = abs(childCenterY - centerY)
            // The 0.1 keeps the divisor above zero for rows entirely off screen. A fully visible
            // row 20 px from center scores 20 / 1.1 ≈ 18.2, while a half-visible row 15 px away
            // scores 15 / 0.6 = 25, so the fully visible row wins.
            val score = distanceFromCenter / (visibilityRatio + 0.1f) // Prefer more visible items

            if (score < minScore) {
                minScore = score
                bestPosition = getChildAdapterPosition(child)
            }
        }

        return bestPosition
    }

    /**
     * Reports only real changes. An unchanged or -1 center is ignored, and a row without an item
     * updates lastCenteredPosition without notifying.
     */
    private fun checkCenterPositionChange() {
        val centerPosition = findCenterPosition()
        if (centerPosition != -1 && centerPosition != lastCenteredPosition) {
            lastCenteredPosition = centerPosition
            customAdapter?.let { adapter ->
                val item = adapter.getItemAtPosition(centerPosition)
                if (item != null) {
                    val realPosition = getRealPositionFromVirtual(centerPosition)
                    onCenteredItemListener?.invoke(realPosition, item)
                }
            }
        }
    }

    /**
     * Uses the same nearest-center rule as findCenterPositionByDistance, but also keeps the view
     * so its exact pixel offset can be scrolled away.
     */
    private fun forceSnapToClosestItem() {
        if (layoutManager !is LinearLayoutManager) return

        val centerY = height / 2f
        var closestDistance = Float.MAX_VALUE
        var closestPosition = -1
        var closestView: View? = null

        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childCenterY = child.top + (child.height / 2f)
            val distance = abs(childCenterY - centerY)

            if (distance < closestDistance) {
                closestDistance = distance
                closestPosition = getChildAdapterPosition(child)
                closestView = child
            }
        }

        if (closestPosition != -1 && closestView != null) {
            val childCenterY = closestView.top + (closestView.height / 2f)
            // Positive when the row sits below the middle; scrolling by that amount moves it up to
            // the center.
            val distanceToCenter = childCenterY - centerY

            // Snap only when more than 2px off center
            if (abs(distanceToCenter) > 2f) {
                // For example, an offset of 37.6 px becomes a 37 px scroll, since toInt truncates.
                isSnapping = true
                smoothScrollToCenter(distanceToCenter.toInt())
            } else {
                // Update timestamp and final scale update
                lastSnapCompleteTime = System.currentTimeMillis()
                // The row is already within 2 px, so no animation runs and the end-of-snap
                // bookkeeping happens here instead.
                updateItemScales(animate = false, forceUpdate = true)
            }

            // The center report happens whether or not a scroll was needed.
            if (closestPosition != lastCenteredPosition) {
                lastCenteredPosition = closestPosition
                customAdapter?.let { adapter ->
                    val item = adapter.getItemAtPosition(closestPosition)
                    if (item != null) {
                        val realPosition = getRealPositionFromVirtual(closestPosition)
                        onCenteredItemListener?.invoke(realPosition, item)
                    }
                }
            }
        }
    }

    // Animates scrollBy over the given distance in integer steps
    private fun smoothScrollToCenter(scrollDistance: Int) {
        // Cancel any existing animation
        scrollAnimator?.cancel()

        // Animates the cumulative offset from 0 to the target over 300 ms with deceleration. Each
        // update scrolls only the difference from the previous value, so the steps add up to
        // exactly scrollDistance. For 37 px, values 0, 12, 25, 37 give scrollBy calls of 12, 13
        // and 12.
        val animator = ValueAnimator.ofInt(0, scrollDistance).apply {
            duration = 300
            interpolator = DecelerateInterpolator()

            // Per-animator state captured by the update listener. It starts at 0 to match the
            // animator's first value.
            var lastValue = 0
            addUpdateListener { animation ->
                val currentValue = animation.animatedValue as Int
                val delta = currentValue - lastValue
                lastValue = currentValue

                if (delta != 0) {
                    scrollBy(0, delta)
                    updateItemScales(animate = false, forceUpdate = false)
                }
            }

            addListener(object : AnimatorListenerAdapter() {
                // The final forced scale pass and the start of the center row's animation happen
                // only on end. Cancel just clears the flag and the reference.
                override fun onAnimationEnd(animation: Animator) {
                    isSnapping = false
                    lastSnapCompleteTime = System.currentTimeMillis()
                    updateItemScales(animate = false, forceUpdate = true)
                    scrollAnimator = null

                    startRGBAnimationForCenterItem()
                }

                override fun onAnimationCancel(animation: Animator) {
                    isSnapping = false
                    scrollAnimator = null
                }
            })
        }

        animator.start()
        // Kept so the next snap or cleanup can cancel it.
        scrollAnimator = animator
    }

    /**
     * Only calls that animate and aren't forced are throttled: such a call within 16 ms of the
     * previous pass returns early. Non-animated calls always run.
     */
    private fun updateItemScales(animate: Boolean = true, forceUpdate: Boolean = false) {
        // Throttle animated updates unless forced
        val currentTime = System.currentTimeMillis()
        if (!forceUpdate && animate && (currentTime - lastScaleUpdateTime) < scaleUpdateThrottleMs) {
            return
        }
        // Recorded before the null check, so a call that finds no layout manager still counts
        // toward the throttle.
        lastScaleUpdateTime = currentTime

        if (layoutManager == null) return
        val centerY = height / 2f
        // Reference distance passed to each holder, 80% of the height, for example 320 px for a
        // 400 px view.
        val maxDistance = height * 0.8f

        val centerPosition = findCenterPosition()

        // Marks a pass as running so onLayout and scaleUpdateRunnable skip starting another one.
        // The finally block clears it even if a holder throws.
        isUpdatingScales = true
        try {
            for (i in 0 until childCount) {
                val child = getChildAt(i) ?: continue
                val viewHolder = getChildViewHolder(child)

                if (viewHolder is WheelRecyclerAdapter.WheelItemViewHolder) {
                    val childCenterY = child.top + child.height / 2f
                    val distanceFromCenter = abs(childCenterY - centerY)
                    val position = getChildAdapterPosition(child)

                    // Signed offset in positions, for example -1 for the row just above center.
                    // Without a center or position, it falls back to buckets of pixel distance:
                    // with maxDistance 320, under 64 px is 0, under 256 px is 1, otherwise 2.
                    val distanceFromCenterValue =
                        if (centerPosition != -1 && position != RecyclerView.NO_POSITION) {
                            position - centerPosition
                        } else {
                            when {
                                distanceFromCenter < maxDistance * 0.2f -> 0
                                distanceFromCenter < maxDistance * 0.8f -> 1
                                else -> 2
                            }
                        }

                    viewHolder.updateScale(
                        distanceFromCenter = distanceFromCenter,
                        maxDistance = maxDistance,
                        positionFromCenter = distanceFromCenterValue,
                        animate = animate,
                        isScrolling = scrollState != SCROLL_STATE_IDLE
                    )
                }
            }
        } finally {
            isUpdatingScales = false
        }
    }

    /**
     * Posted from onLayout. It skips the pass if a layout or another scale pass is in progress
     * when it runs.
     */
    private val scaleUpdateRunnable = Runnable {
        if (!isInLayout && !isUpdatingScales) {
            updateItemScales(animate = false, forceUpdate = false)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        if (changed && width > 0 && height > 0 && !isUpdatingScales) {
            // Removing before posting keeps at most one queued pass after a burst of layouts.
            removeCallbacks(scaleUpdateRunnable)
            post(scaleUpdateRunnable)
        }
    }

    /**
     * Besides stopping animators, queued runnables and row animations, it resets center and snap
     * state, so a later setItems call re-reads the adapter and reports the first center again.
     */
    fun cleanup() {
        // Cancel animations
        scrollAnimator?.cancel()
        scrollAnimator = null

        // Remove callbacks
        removeCallbacks(scaleUpdateRunnable)
        pendingRunnables.forEach { removeCallbacks(it) }
        pendingRunnables.clear()

        // Clean up child views
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val viewHolder = getChildViewHolder(child)

            if (viewHolder is WheelRecyclerAdapter.WheelItemViewHolder) {
                viewHolder.stopAnimation()
            }
        }

        // Clear references
        onCenteredItemListener = null
        onCenterItemClickListener = null
        onItemClickListener = null

        // Clear bitmap cache to free memory
        ShadowPictureDrawableWrapper.clearAllCaches()
        ShadowPictureDrawableWrapper.logPerformanceStats()

        customAdapter = null
        isSnapping = false
        isUpdatingScales = false
        lastCenteredPosition = -1
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // The gesture detector sees every event first. Its result is ignored, so RecyclerView's
        // own scrolling still receives the event.
        e?.let { gestureDetector?.onTouchEvent(it) }
        return super.onTouchEvent(e)
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // Every ACTION_UP is resolved here against the row under the finger, using the same
        // center, neighbor and generic click rules as onSingleTapUp. The event is still passed to
        // super, so whether the view intercepts is unchanged.
        if (e != null && e.action == MotionEvent.ACTION_UP) {
            val childView = findChildViewUnder(e.x, e.y)
            if (childView != null) {
                val clickedPosition = getChildAdapterPosition(childView)
                val currentCenter = currentCenterPosition

                if (clickedPosition != RecyclerView.NO_POSITION && currentCenter != -1) {
                    val distanceFromCenter = abs(clickedPosition - currentCenter)

                    when (distanceFromCenter) {
                        0 -> {
                            customAdapter?.let { adapter ->
                                val item = adapter.getItemAtPosition(clickedPosition)
                                if (item != null) {
                                    val realPosition = getRealPositionFromVirtual(clickedPosition)
                                    onCenterItemClickListener?.invoke(realPosition, item)
                                }
                            }
                        }

                        1 -> {
                            centerItemByPosition(clickedPosition)
                        }
                    }

                    customAdapter?.let { adapter ->
                        val item = adapter.getItemAtPosition(clickedPosition)
                        if (item != null) {
                            val realPosition = getRealPositionFromVirtual(clickedPosition)
                            onItemClickListener?.invoke(item, realPosition)
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(e)
    }

    override fun smoothScrollToPosition(position: Int) {
        super.smoothScrollToPosition(position)
    }

    /**
     * Maps a virtual adapter position to a real index; with 5 real items, virtual 12 becomes 2.
     * With no adapter the count defaults to 1, so every position maps to 0.
     */
    private fun getRealPositionFromVirtual(virtualPosition: Int): Int {
        val realItemCount = customAdapter?.getRealItemCount() ?: 1
        return virtualPosition % realItemCount
    }

    /**
     * Only the rows directly above or below the center can be brought in this way. The target
     * view's pixel offset from the middle is removed with the same snap animator.
     */
    private fun centerItemByPosition(targetPosition: Int) {
        val currentCenter = currentCenterPosition
        if (currentCenter == targetPosition) return

        val distanceFromCenter = abs(targetPosition - currentCenter)
        if (distanceFromCenter != 1) return

        // Find target view directly by position
        for (i in 0 until childCount) {
            val childView = getChildAt(i) ?: continue
            val childPosition = getChildAdapterPosition(childView)

            if (childPosition == targetPosition) {
                val centerY = height / 2f
                val childTop = childView.top
                val childHeight = childView.height
                val childCenterY = childTop + (childHeight / 2f)

                // For example, a neighbor whose center sits 48 px below the middle gives +48,
                // which scrolls the content up by 48.
                val scrollDistance = childCenterY - centerY

                if (abs(scrollDistance) > 2f) {
                    isSnapping = true
                    smoothScrollToCenter(scrollDistance.toInt())
                }
                return
            }
        }
    }

    /**
     * Called after a snap ends. Starts the animation on the holder at the new center and stops at
     * the first match.
     */
    private fun startRGBAnimationForCenterItem() {
        val centerPosition = currentCenterPosition
        if (centerPosition == -1) return

        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val position = getChildAdapterPosition(child)

            if (position == centerPosition) {
                val viewHolder = getChildViewHolder(child)
                if (viewHolder is WheelRecyclerAdapter.WheelItemViewHolder) {
                    viewHolder.startAnimation()
                }
                break
            }
        }
    }
}
