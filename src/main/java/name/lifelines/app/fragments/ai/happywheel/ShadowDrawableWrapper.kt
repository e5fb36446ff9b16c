/*
 * Draws a vector drawable with a blurred, offset drop shadow behind it. draw shrinks the vector's
 * bounds by the offset, then drawShadow sizes a shadow bitmap to the shape plus blur room, takes
 * it from the cache shared through ShadowPictureDrawableWrapper (creating and storing it on a
 * miss), and draws it shifted by the offset before the vector is painted on top. The last cache
 * key used is remembered so cleanup can pull that bitmap from the cache and give it to the pool.
 */
package name.lifelines.app.fragments.ai.happywheel

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import androidx.core.content.ContextCompat

class ShadowDrawableWrapper(
    private val context: Context,
    private val vectorDrawableRes: Int,
    private val shadowColor: Int = Color.parseColor("#40605AA0"),
    private val shadowOffsetX: Float = 2.6875f,
    private val shadowOffsetY: Float = 2.6875f,
    private val targetSizeDp: Float = 40f,
) : Drawable() {

    /**
     * Chosen by target size, e.g. 40dp gives 2.5 and 100dp or more gives 3.5; it feeds both
     * paints, the extra shadow room and the cache key.
     */
    private val adaptiveBlurRadius: Float by lazy {
        when {
            targetSizeDp >= 100f -> 3.5f
            targetSizeDp >= 40f -> 2.5f
            else -> 1.8f
        }
    }

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = shadowColor
        style = Paint.Style.FILL
        maskFilter = BlurMaskFilter(adaptiveBlurRadius, BlurMaskFilter.Blur.NORMAL)
        isFilterBitmap = true
        isDither = true
    }

    /**
     * SRC_IN with shadowColor recolours every pixel of the shadow bitmap to shadowColor while
     * keeping that pixel's alpha.
     */
    private val optimizedShadowBitmapPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            colorFilter = PorterDuffColorFilter(shadowColor, PorterDuff.Mode.SRC_IN)
            maskFilter = BlurMaskFilter(adaptiveBlurRadius, BlurMaskFilter.Blur.NORMAL)
            isFilterBitmap = true
            isDither = true
            isAntiAlias = true
        }
    }

    /**
     * Only the most recent key is kept, so cleanup can release just the bitmap from the last draw.
     */
    private var currentCacheKey: String? = null

    /**
     * Loaded on first use; throws if the resource does not resolve to a VectorDrawable.
     */
    private val vectorDrawable: VectorDrawable by lazy {
        ContextCompat.getDrawable(context, vectorDrawableRes) as VectorDrawable
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (bounds.isEmpty) return

        // The shape leaves the offset free on the right and bottom, e.g. bounds 0..40 with offset
        // 2.6875 end the shape at 37 after truncation.
        val shapeBounds = Rect(
            bounds.left,
            bounds.top,
            (bounds.right - shadowOffsetX).toInt(),
            (bounds.bottom - shadowOffsetY).toInt()
        )

        // The shadow goes first so the vector covers it.
        drawShadow(canvas, bounds)
        vectorDrawable.bounds = shapeBounds
        vectorDrawable.draw(canvas)
    }

    internal fun drawShadow(canvas: Canvas, bounds: Rect) {
        val shapeBounds = Rect(
            bounds.left,
            bounds.top,
            (bounds.right - shadowOffsetX).toInt(),
            (bounds.bottom - shadowOffsetY).toInt()
        )

        // Extra room so the blurred edge is not clipped
        val shadowExtraPixels = (adaptiveBlurRadius * 2.5f).toInt()
        // E.g. blur 2.5 gives 6 extra pixels (2.5 × 2.5 = 6.25, truncated), so a 37x37 shape needs
        // a 43x43 shadow; with positive offsets the caps never bind.
        val shadowBounds = Rect(
            shapeBounds.left,
            shapeBounds.top,
            (shapeBounds.left + shapeBounds.width() + shadowExtraPixels).coerceAtMost(bounds.right + shadowExtraPixels),
            (shapeBounds.top + shapeBounds.height() + shadowExtraPixels).coerceAtMost(bounds.bottom + shadowExtraPixels)
        )

        // The key includes the size, so new bounds produce a new entry; only this latest key
        // reaches cleanup.
        val cacheKey = generateVectorCacheKey(shadowBounds.width(), shadowBounds.height())
        currentCacheKey = cacheKey

        var shadowBitmap = ShadowPictureDrawableWrapper.shadowBitmapCache.get(cacheKey)
        if (shadowBitmap == null) {
            // If creation returns null, nothing is cached and no shadow is drawn this time.
            shadowBitmap = ShadowPictureDrawableWrapper.createOptimizedShadowBitmap(
                vectorDrawable, shadowBounds.width(), shadowBounds.height(), shadowExtraPixels, cacheKey
            )
            shadowBitmap?.let { ShadowPictureDrawableWrapper.shadowBitmapCache.put(cacheKey, it) }
        }

        // The bitmap's top-left sits at the bounds origin plus the offset, which shifts the shadow
        // down and right of the shape.
        shadowBitmap?.let { bitmap ->
            canvas.drawBitmap(
                bitmap,
                bounds.left + shadowOffsetX,
                bounds.top + shadowOffsetY,
                optimizedShadowBitmapPaint
            )
        }
    }

    private fun generateVectorCacheKey(width: Int, height: Int): String {
        return "vector_shadow_${vectorDrawableRes}_${width}x${height}_${shadowColor}_${shadowOffsetX}_${shadowOffsetY}_blur${adaptiveBlurRadius}"
    }

    /**
     * Alpha fades the shadow and the vector together.
     */
    override fun setAlpha(alpha: Int) {
        shadowPaint.alpha = alpha
        optimizedShadowBitmapPaint.alpha = alpha
        vectorDrawable.alpha = alpha
    }

    /**
     * Only the vector takes the filter; the shadow keeps its own tint.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        vectorDrawable.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
    }

    override fun getIntrinsicWidth(): Int = vectorDrawable.intrinsicWidth

    override fun getIntrinsicHeight(): Int = vectorDrawable.intrinsicHeight

    /**
     * The bitmap goes back to the pool under its pixel size, e.g. "pool_43x43", unless it is
     * recycled; any other drawable using the same key loses its cache entry too.
     */
    fun cleanup() {
        currentCacheKey?.let { key ->
            ShadowPictureDrawableWrapper.shadowBitmapCache.remove(key)?.let { bitmap ->
                if (!bitmap.isRecycled) {
                    val sizeKey = "pool_${bitmap.width}x${bitmap.height}"
                    ShadowPictureDrawableWrapper.addToPool(sizeKey, bitmap)
                }
            }
            currentCacheKey = null
        }
    }
}
