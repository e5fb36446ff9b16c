package name.lifelines.app.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An ImageSpan centred on the text line instead of sitting on the baseline. The drawable's
 * bounds must be set by the caller.
 */
class VerticalImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            // The line grows only when the image is taller than the text.
            val textFm = paint.fontMetricsInt
            val textHeight = textFm.descent - textFm.ascent
            val center = textFm.ascent + textHeight / 2
            val half = bounds.height() / 2
            fm.ascent = minOf(textFm.ascent, center - half)
            fm.descent = maxOf(textFm.descent, center + half)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return bounds.right
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val d = drawable
        val fm = paint.fontMetricsInt
        // Centre of the text on this line, measured from the baseline y.
        val transY = y + (fm.descent + fm.ascent) / 2 - d.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
