/*
 * A Picasso transformation that rounds a bitmap's corners. It first paints an opaque rounded
 * rectangle of the given radius into a new ARGB_8888 bitmap of the same size. It then draws the
 * source over it with SRC_IN, so only the pixels inside the rectangle remain.
 */
package name.lifelines.app.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

import com.squareup.picasso.Transformation

class RoundedCornersTransform(val radius: Int) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint()
        paint.isAntiAlias = true

        val roundRectF = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        canvas.drawRoundRect(roundRectF, radius.toFloat(), radius.toFloat(), paint)

        // SRC_IN keeps source pixels only where the destination is already opaque, which is inside
        // the rounded rectangle.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(source, 0f, 0f, paint)

        // Picasso expects the input to be recycled when a different bitmap is returned. Here
        // output is always newly created.
        if (output != source) {
            source.recycle()
        }

        return output
    }

    override fun key(): String = "circle"
}
