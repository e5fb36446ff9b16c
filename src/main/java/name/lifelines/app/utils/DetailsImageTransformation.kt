/*
 * Builds a Picasso transformation that scales a loaded bitmap to the ImageView's width, keeping
 * its aspect ratio, and raises the height to at least 200.getDp(). The view is read only when
 * Picasso calls transform, so its width at that moment decides the size.
 */
package name.lifelines.app.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.util.Log
import android.widget.ImageView
import com.squareup.picasso.Transformation
import name.lifelines.app.extensions.getDp

object DetailsImageTransformation {
    fun getTransformation(imageView: ImageView): Transformation {
        return object : Transformation {
            override fun transform(source: Bitmap): Bitmap {
                val viewWidth = imageView.width
                Log.d("Image Transformation", "Target Width: " + viewWidth)
                // Fall back to the screen width when the view has not been laid out yet
                val targetWidth = if (viewWidth == 0) Resources.getSystem().displayMetrics.widthPixels else viewWidth
                Log.d("Image Transformation", "Target Width 1: " + targetWidth)
                // Height follows the source aspect ratio: a 400x300 source with a 1080-pixel
                // target gives 1080 * 0.75 = 810.
                var targetHeight = (targetWidth * (source.height.toDouble() / source.width)).toInt()


                // Only the height is raised here, so a short image is stretched vertically rather
                // than scaled proportionally.
                if(targetHeight < 200.getDp()) {
                    targetHeight = 200.getDp()
                    Log.d("Image Transformation", "Target Height: " + targetHeight)
                }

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
