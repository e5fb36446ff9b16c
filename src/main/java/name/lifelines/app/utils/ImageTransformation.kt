/*
 * Builds a Picasso transformation that scales a bitmap to the ImageView's current width and keeps
 * the source aspect ratio; for example, a 400x300 bitmap in a 1080-wide view becomes 1080x810.
 */
package name.lifelines.app.utils

import android.graphics.Bitmap
import android.widget.ImageView
import com.squareup.picasso.Transformation

object ImageTransformation {
    fun getTransformation(imageView: ImageView): Transformation {
        return object : Transformation {
            override fun transform(source: Bitmap): Bitmap {
                val targetWidth = imageView.width
                // Before layout the width is 0, so the bitmap passes through unscaled rather than
                // being scaled to zero.
                if (targetWidth <= 0) {
                    return source
                }
                val aspectRatio = source.height.toDouble() / source.width
                val targetHeight = (targetWidth * aspectRatio).toInt()
                val result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false)
                if (result != source) {
                    // Same bitmap is returned if sizes are the same
                    source.recycle()
                }
                return result
            }
            override fun key(): String {
                return "transformation desiredWidth"
            }
        }
    }
}
