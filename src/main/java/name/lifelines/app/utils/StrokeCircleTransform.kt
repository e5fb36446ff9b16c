package name.lifelines.app.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader

import com.squareup.picasso.Transformation

/**
 * Crops the image to the largest centred circle and rings it with a stroke of strokeColor,
 * strokeWidthDp wide, e.g. for source logos on light backgrounds.
 */
class StrokeCircleTransform(
    private val strokeColor: Int,
    private val strokeWidthDp: Float
) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squared = Bitmap.createBitmap(source, x, y, size, size)
        // Picasso expects the input to be recycled when a new bitmap is returned.
        if (squared != source) {
            source.recycle()
        }

        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val radius = size / 2f

        val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        imagePaint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawCircle(radius, radius, radius, imagePaint)
        squared.recycle()

        // The ring is drawn inside the edge, so it is not cut off.
        val strokeWidth = strokeWidthDp * Resources.getSystem().displayMetrics.density
        val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth
        canvas.drawCircle(radius, radius, radius - strokeWidth / 2, strokePaint)

        return output
    }

    override fun key(): String = "stroke_circle_${strokeColor}_$strokeWidthDp"
}
