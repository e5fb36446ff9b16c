/*
 * Draws a comment bubble as a rounded rectangle. Each draw fills one Path built from the bounds,
 * then strokes that same path with the same Paint. The setters change colors, stroke width or
 * radii and call invalidateSelf so the next draw uses them.
 */
package name.lifelines.app.utils.drawables

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable

/** Corner radii are floats: dp to px without rounding to whole pixels. */
private val Int.px: Float
    get() = this * Resources.getSystem().displayMetrics.density

class CommentBackground(
    private var strokeColor: Int,
    private var strokeWidth: Float,
    private var solidColor: Int,
    private var corners: FloatArray = floatArrayOf(
        8.px, 8.px, 8.px,
        8.px, 8.px, 8.px,
        0f, 0f
    )
) : GradientDrawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectF = RectF()

    override fun draw(canvas: Canvas) {
        rectF.set(bounds)

        paint.style = Paint.Style.FILL
        paint.color = solidColor
        // The stroke is centered on the path, so insetting by half keeps it inside the bounds: a
        // bounds width of 100 with stroke 4 gives a path from 2 to 98, and the stroke covers 0 to
        // 100.
        rectF.inset(strokeWidth / 2, strokeWidth / 2)
        val path = Path()
        path.addRoundRect(
            rectF, corners,
            Path.Direction.CW
        )
        canvas.drawPath(path, paint)

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor
        canvas.drawPath(path, paint)
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
        invalidateSelf()
    }

    fun setStrokeWidth(width: Float) {
        strokeWidth = width
        invalidateSelf()
    }

    fun setSolidColor(color: Int) {
        solidColor = color
        invalidateSelf()
    }

    /**
     * Keeps the caller's array itself, so later changes to it show up on the next draw.
     */
    fun setCornerRadius(radiusValues: FloatArray) {
        corners = radiusValues
        invalidateSelf()
    }

    fun setSingleCommentCorners() {
        setCornerRadius(
            floatArrayOf(
                8.px, 8.px, 8.px,
                8.px, 8.px, 8.px,
                0f, 0f
            )
        )
    }

    /**
     * Rounds all four corners, unlike the single-comment shape.
     */
    fun setCommentWithRepliesCorners() {
        setCornerRadius(
            floatArrayOf(
                8.px, 8.px, 8.px,
                8.px, 8.px, 8.px,
                8.px, 8.px
            )
        )
    }
}
