package name.lifelines.app.fragments.ai.happywheel

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView

class GradientFadeItemDecoration(
    private val fadeHeightDp: Float = 100f  // Dp value for fade height
) : RecyclerView.ItemDecoration() {

    // Cache the converted pixel value
    private val fadeHeight: Float

    init {
        // Convert dp to px once during initialization
        fadeHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            fadeHeightDp,
            Resources.getSystem().displayMetrics
        )
    }

    // Save count of the layer the items are drawn into, so DST_OUT below erases only the items and
    // not the list's background or what lies under the list. onDrawOver restores it.
    private var layerSaveCount = 0

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        layerSaveCount = c.saveLayer(0f, 0f, parent.width.toFloat(), parent.height.toFloat(), null)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val childCount = parent.childCount
        if (childCount == 0) {
            c.restoreToCount(layerSaveCount)
            return
        }

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val top = child.top.toFloat()
            val bottom = child.bottom.toFloat()
            val left = child.left.toFloat()
            val right = child.right.toFloat()

            // Draw top fade
            if (top < fadeHeight) {
                // Every child uses the same gradient anchored at the list top; e.g. fadeHeight 100px
                // and a child spanning 40..80 get the part of the gradient between 40 and 80.
                val fadeBottom = minOf(bottom, fadeHeight)
                val gradient = LinearGradient(
                    0f, 0f,
                    0f, fadeHeight,
                    intArrayOf(Color.WHITE, Color.TRANSPARENT),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )

                val paint = Paint().apply {
                    shader = gradient
                    // DST_OUT keeps the drawn child only where the gradient is transparent, so
                    // white fully erases it at the list edge and the effect fades to nothing at
                    // fadeHeight.
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                }
                c.drawRect(left, top, right, fadeBottom, paint)
            }

            // Draw bottom fade
            if (bottom > parent.height - fadeHeight) {
                // Mirrors the top fade: the band starts fadeHeight above the list bottom, or at
                // the child's top if that is lower.
                val fadeTop = maxOf(top, parent.height - fadeHeight)
                val gradient = LinearGradient(
                    0f, parent.height - fadeHeight,
                    0f, parent.height.toFloat(),
                    intArrayOf(Color.TRANSPARENT, Color.WHITE),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )

                val paint = Paint().apply {
                    shader = gradient
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                }
                c.drawRect(left, fadeTop, right, bottom, paint)
            }
        }
        c.restoreToCount(layerSaveCount)
    }
}
