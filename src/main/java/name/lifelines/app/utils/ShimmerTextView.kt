/*
 * Makes a TextView's text shimmer by sliding a three-stop linear gradient (text color, shimmer
 * color, text color) across it. The init block reads width, duration and color from XML
 * attributes, then builds an infinitely repeating ValueAnimator whose value is the gradient's left
 * edge. Each update rebuilds the gradient as the paint's shader and redraws. onSizeChanged
 * retargets the sweep to the laid-out width, attaching to a window starts the animation, and
 * detaching cancels it and removes the shader.
 */
package name.lifelines.app.utils

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import name.lifelines.app.R

class ShimmerTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private var shimmerAnimator: ValueAnimator? = null
    private var shimmerGradient: android.graphics.LinearGradient? = null
    private var shimmerDuration: Long = 1200 // Duration for the animation
    private var shimmerWidth: Float = 300f // Width of the shimmering effect
    /**
     * Built once in init from currentTextColor, so a later text color change does not alter the
     * gradient stops.
     */
    private var shimmerColors: IntArray = intArrayOf()
    /**
     * Stays 0, a fully transparent color, when no shimmerColor attribute is given.
     */
    private var shimmerColor: Int = 0

    init {
        // Initialize attributes
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ShimmerTextView)
            try {
                shimmerWidth = typedArray.getDimension(
                    R.styleable.ShimmerTextView_shimmerWidth, shimmerWidth
                )
                shimmerDuration = typedArray.getInt(
                    R.styleable.ShimmerTextView_shimmerDuration, shimmerDuration.toInt()
                ).toLong()
                shimmerColor = typedArray.getColor(
                    R.styleable.ShimmerTextView_shimmerColor, shimmerColor
                )
            } finally {
                // Runs even if a read throws, so the TypedArray is always returned.
                typedArray.recycle()
            }
        }

        // Set the initial shimmer colors
        shimmerColors = intArrayOf(
            currentTextColor,
            shimmerColor,
            currentTextColor
        )

        // Set up the shimmer animator
        setupShimmer()
    }

    private fun setupShimmer() {
        val width = width.toFloat()
        // The view is not laid out yet, so width is 0 and the range starts as -shimmerWidth to
        // shimmerWidth until onSizeChanged widens it; with width 300 and a 600 px view the left
        // edge then sweeps -300 to 900, entering and leaving fully off-screen.
        shimmerAnimator = ValueAnimator.ofFloat(-shimmerWidth, width + shimmerWidth).apply {
            duration = shimmerDuration
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = android.view.animation.LinearInterpolator()

            addUpdateListener { animation ->
                val progress = animation.animatedValue as Float
                updateShimmer(progress)
                // Without this the text would keep drawing with the previous shader.
                invalidate() // Redraw the TextView on every animation update
            }
        }
    }

    private fun updateShimmer(progress: Float) {
        // Update shimmering gradient
        val width = width.toFloat()
        // Skips building a gradient before the view has any width.
        if (width > 0) {
            // The band spans progress to progress + shimmerWidth; CLAMP repeats the edge stop, the
            // text color, outside it, so the rest of the text looks normal.
            shimmerGradient = android.graphics.LinearGradient(
                progress, 0f, progress + shimmerWidth, 0f,
                shimmerColors, null, android.graphics.Shader.TileMode.CLAMP
            )
            paint.shader = shimmerGradient
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0) {
            // Stretch the animation range to the new width, restarting it if it was running
            val wasAnimating = shimmerAnimator?.isRunning == true
            // Cancel and restart only when running, so a stopped shimmer stays stopped after a
            // resize.
            if (wasAnimating) {
                shimmerAnimator?.cancel()
            }
            shimmerAnimator?.setFloatValues(-shimmerWidth, w + shimmerWidth)
            if (wasAnimating) {
                shimmerAnimator?.start()
            }
        }
    }

    fun startShimmer() {
        shimmerAnimator?.start()
    }

    fun stopShimmer() {
        shimmerAnimator?.cancel()
        // Cancel alone would leave the last gradient frame on the paint; clearing the shader
        // restores plain text.
        paint.shader = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startShimmer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopShimmer()
    }
}
