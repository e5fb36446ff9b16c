/*
 * Draws a picture with a drop shadow and, while animating, fills the picture's shape with a
 * pulsing radial gradient of six shifting colors. startAnimation runs a repeating 4-second
 * ValueAnimator whose value becomes animationProgress and triggers invalidateSelf. draw then
 * paints the base class's shadow and either masks a shader built from animationProgress onto the
 * picture or draws the picture as is. stopAnimation resets progress so the next frame is static,
 * and cleanup marks the instance destroyed, after which starting and drawing do nothing.
 */
package name.lifelines.app.fragments.ai.happywheel

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.graphics.drawable.VectorDrawable

import androidx.core.content.ContextCompat

import kotlin.math.sin

internal class AnimatedRGBGradientPictureDrawable(
    private val context: Context,
    private val pictureDrawable: PictureDrawable,
    private val shadowColor: Int = Color.parseColor("#40605AA0"),
    private val shadowOffsetX: Float = 1.5f,
    private val shadowOffsetY: Float = 1.5f,
    targetSizeDp: Float = 118f,
) : ShadowPictureDrawableWrapper(
    pictureDrawable,
    shadowColor,
    shadowOffsetX,
    shadowOffsetY,
    targetSizeDp,
) {

    private var animator: ValueAnimator? = null
    private val drawable: Drawable by lazy {
        pictureDrawable ?: (ContextCompat.getDrawable(
            context,
            0
        ) as VectorDrawable)
    }
    private var animationProgress = 0f
    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
    private val shadowPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = shadowColor
            style = Paint.Style.FILL
        }
    }
    private var animationStartTime = 0L
    private var isAnimating = false
    private var isDestroyed = false

    fun startAnimation() {
        // A second call while running keeps the current animator and start time. Once cleanup has
        // run, the drawable cannot be started again.
        if (isAnimating || isDestroyed) return
        isAnimating = true
        animationStartTime = System.currentTimeMillis()

        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 4000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener { animation ->
                if (isDestroyed || !isAnimating) {
                    animation.cancel()
                    return@addUpdateListener
                }
                try {
                    val elapsedTime = System.currentTimeMillis() - animationStartTime
                    // The 300 000 ms cap counts from startAnimation, not from each 4-second
                    // repeat. The animation therefore ends by itself after five minutes, until
                    // startAnimation is called again and resets the clock.
                    if (elapsedTime > 300_000L) {
                        stopAnimation()
                        return@addUpdateListener
                    }
                    animationProgress = animation.animatedValue as Float
                    invalidateSelf()
                } catch (_: Exception) {
                    stopAnimation()
                }
            }
        }
        animator?.start()
    }

    fun stopAnimation() {
        isAnimating = false
        animator?.apply {
            // Listeners are removed before cancel, so no further update can set progress or
            // invalidate after the stop.
            removeAllUpdateListeners()
            cancel()
        }
        animator = null
        animationProgress = 0f
        // One more invalidate lets the next draw take the static path; after cleanup there is
        // nothing to redraw.
        if (!isDestroyed) {
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        if (isDestroyed) return
        val bounds = bounds
        if (bounds.isEmpty) return
        val rect = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)

        // The shadow goes first so that both the static and the animated picture are painted over
        // it.
        super.drawShadow(canvas, bounds)

        if (isAnimating && !isDestroyed) {
            drawAnimatedGradientVector(canvas, rect)
        } else {
            drawable.setBounds(rect)
            drawable.draw(canvas)
        }
    }

    private fun drawAnimatedGradientVector(canvas: Canvas, bounds: Rect) {
        if (isDestroyed) return
        val shimmerGradient = createRadialShimmerShader(bounds)
        gradientPaint.shader = shimmerGradient
        // The first offscreen layer holds the picture. The second layer, saved with the SRC_IN
        // mask paint, holds the gradient rectangle. On restore it is composited only where the
        // picture already has pixels, so the gradient takes the picture's shape and alpha before
        // the whole layer lands on the canvas.
        val layerId = canvas.saveLayer(
            bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), null
        )
        var maskLayerId = -1
        try {
            drawable.setBounds(bounds)
            drawable.draw(canvas)
            maskLayerId = canvas.saveLayer(
                bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), maskPaint
            )
            canvas.drawRect(bounds, gradientPaint)
        } finally {
            // maskLayerId stays -1 if drawing the picture throws before the second save, so only
            // layers that were actually saved are restored.
            if (maskLayerId >= 0) {
                canvas.restoreToCount(maskLayerId)
            }
            canvas.restoreToCount(layerId)
        }
    }

    private fun createRadialShimmerShader(bounds: Rect): RadialGradient {
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        val centerX = bounds.centerX().toFloat()
        val centerY = bounds.centerY().toFloat()
        val maxRadius = kotlin.math.max(width, height) * 0.8f
        val minRadius = kotlin.math.max(width, height) * 0.2f
        // The radius swings between 0.2 and 0.8 of the larger side once per 4-second cycle. For
        // 100×80 bounds it is 50 at progress 0, 80 at 0.25, 50 at 0.5 and 20 at 0.75.
        val currentRadius =
            minRadius + (maxRadius - minRadius) * ((sin(animationProgress * 2 * Math.PI.toFloat()) + 1) / 2)
        // Scaling by 4π runs the color and alpha sines through two periods for each radius period.
        val shimmerColors = createShimmeringColors(animationProgress * 4 * Math.PI.toFloat())
        return RadialGradient(
            centerX,
            centerY,
            currentRadius,
            shimmerColors.colors,
            shimmerColors.positions,
            Shader.TileMode.CLAMP,
        )
    }

    /**
     * Each of six stops, at fixed positions 0, 0.2 … 1, starts from the palette entry with the
     * same index and drifts up to 0.1 of a step toward its neighbours, while its alpha pulses
     * separately.
     */
    private fun createShimmeringColors(time: Float): ShimmerColors {
        val palette = arrayOf(
            Color.parseColor("#CBE4F1"),
            Color.parseColor("#CBE2F4"),
            Color.parseColor("#C9C5EE"),
            Color.parseColor("#9A94D6"),
            Color.parseColor("#A692E0"),
            Color.parseColor("#8B7FD6"),
        )

        // Each channel is blended linearly and truncated. The result is opaque, since alpha is set
        // afterwards.
        fun interpolateColor(color1: Int, color2: Int, fraction: Float): Int {
            val r1 = Color.red(color1)
            val g1 = Color.green(color1)
            val b1 = Color.blue(color1)
            val r2 = Color.red(color2)
            val g2 = Color.green(color2)
            val b2 = Color.blue(color2)
            val r = (r1 + (r2 - r1) * fraction).toInt()
            val g = (g1 + (g2 - g1) * fraction).toInt()
            val b = (b1 + (b2 - b1) * fraction).toInt()
            return Color.rgb(r, g, b)
        }

        val basePositions = floatArrayOf(0f, 0.2f, 0.4f, 0.6f, 0.8f, 1f)
        val colors = IntArray(6)
        val positions = FloatArray(6)
        for (i in 0 until 6) {
            positions[i] = basePositions[i]
            // For stop 2 with a sine of 0.5 the offset is 2.05, which is 5% of the way from
            // palette[2] to palette[3]. With a sine of -0.5 it is 1.95, which is palette[1] mixed
            // 95% toward palette[2]. The clamp keeps stop 0 from going below 0 and stop 5 from
            // going above 5.
            val phaseOffset = (i.toFloat() + 0.1f * sin(time + i * 0.3f)).coerceIn(0f, 5f)
            val colorIndex = phaseOffset.toInt()
            // At index 5 the next index is also clamped to 5, so the last stop blends with itself
            // and stays on the last palette color.
            val nextIndex = (colorIndex + 1).coerceAtMost(palette.size - 1)
            colors[i] = if (phaseOffset - colorIndex < 0.01f) {
                palette[colorIndex]
            } else {
                interpolateColor(palette[colorIndex], palette[nextIndex], phaseOffset - colorIndex)
            }
            // The factor already lies between 0.7 and 1.0, so alpha ranges from 178 to 255. Each
            // stop's pulse is π/4 out of phase with the previous stop's.
            val alphaFactor = 0.85f + 0.15f * sin(time * 1.5f + i * Math.PI.toFloat() / 4)
            val alpha = (255 * alphaFactor.coerceIn(0.7f, 1.0f)).toInt()
            // Replaces the top byte with the computed alpha and keeps the blended RGB bits.
            colors[i] = (alpha shl 24) or (colors[i] and 0x00FFFFFF)
        }
        return ShimmerColors(colors, positions)
    }

    private data class ShimmerColors(val colors: IntArray, val positions: FloatArray)

    /**
     * The filter applies only to the plain picture and is dropped while animating or after
     * cleanup; the gradient path never uses it.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        if (!isAnimating && !isDestroyed) {
            drawable.colorFilter = colorFilter
        }
    }

    override fun cleanup() {
        // isDestroyed is set before stopAnimation so the stop skips its invalidate. The shaders
        // and filters are then cleared before the base cleanup runs.
        isDestroyed = true
        stopAnimation()
        animationStartTime = 0L
        animationProgress = 0f
        gradientPaint.shader = null
        gradientPaint.colorFilter = null
        maskPaint.colorFilter = null
        super.cleanup()
    }
}
