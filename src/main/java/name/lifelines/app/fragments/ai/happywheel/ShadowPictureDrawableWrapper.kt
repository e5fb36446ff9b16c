/*
 * Draws a PictureDrawable with a tinted, blurred drop shadow behind it, shifted by a fixed offset.
 * draw() calls drawShadow first. drawShadow sizes a shadow rect that includes blur padding and
 * looks it up in an LRU cache shared by every instance. On a miss it renders the picture into a
 * bitmap, reused from a size-keyed pool when one is free, and draws that bitmap through a paint
 * that recolours it to the shadow colour. The picture is then drawn in bounds shrunk by the
 * offset. The companion's cache, pool, pending futures, counters and two-thread executor are
 * process-wide, and shutdown stops that executor.
 */
package name.lifelines.app.fragments.ai.happywheel

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.util.Log

import androidx.collection.LruCache

import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

import name.lifelines.app.extensions.px

/**
 * Optimized Shadow PictureDrawable dengan advanced bitmap management
 * Features: Bitmap pooling, async operations, size-based optimization
 */
open class ShadowPictureDrawableWrapper(
    private val pictureDrawable: PictureDrawable,
    private val shadowColor: Int = Color.parseColor("#40605AA0"),
    private val shadowOffsetX: Float = 2.6875f,
    private val shadowOffsetY: Float = 2.6875f,
    private val targetSizeDp: Float = 118f // Size context for optimization
) : Drawable() {

    /**
     * Every wrapper instance shares these structures. Cache keys start with "shadow_" and pool
     * keys have the form "pool_WxH", so a bitmap moves from cache to pool only through cleanup.
     */
    companion object {
        // Enhanced caching system
        internal val shadowBitmapCache: LruCache<String, Bitmap> =
            object : LruCache<String, Bitmap>(10 * 1024 * 1024) { // 10MB cache
                // The 10MB limit is counted in bytes, so a 120x120 ARGB_8888 bitmap uses 57,600 of
                // it.
                override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
            }
        /**
         * Holds spare bitmaps keyed by exact pixel size. Concurrent queues are used because
         * executor threads and the drawing thread both add and take bitmaps.
         */
        private val bitmapPool = ConcurrentHashMap<String, ConcurrentLinkedQueue<Bitmap>>()

        // Common bitmap sizes (dp) untuk pooling
        private val commonSizes = arrayOf(48, 84, 94, 120, 150)
        /**
         * addToPool recycles any bitmap offered once its key already holds this many.
         */
        private val maxPoolSize = 5 // Max bitmaps per size category

    private const val TAG = "ShadowOptimization"

        // Async bitmap generation
        private val bitmapGenerationExecutor = Executors.newFixedThreadPool(2) { r ->
            Thread(r, "ShadowBitmapGenerator").apply {
                // Generation threads run one step below normal priority.
                priority = Thread.NORM_PRIORITY - 1
            }
        }
        /**
         * Holds in-flight async creations by cache key, so a repeat request for the same key gets
         * the existing future instead of a new task.
         */
        private val pendingOperations = ConcurrentHashMap<String, CompletableFuture<Bitmap?>>()

        // Performance tracking
        private val creationTimeMs = AtomicLong(0)
        /**
         * Hits and misses are counted per pool lookup in getBitmapFromPool. Their sum sets the
         * logging interval and the averages in logPerformanceStats.
         */
        private val poolHits = AtomicLong(0)
        private val poolMisses = AtomicLong(0)
        private val asyncOperations = AtomicLong(0)

        // Pre-warming bitmap pool
        fun preWarmBitmapPool() {
            // Runs on the generation executor, so the caller returns at once.
            bitmapGenerationExecutor.submit {
                commonSizes.forEach { size ->
                    val px = size.px
                    // The key must match getBitmapFromPool's format. These bitmaps are square, so
                    // they serve only square requests of exactly that pixel size.
                    val poolKey = "pool_${px}x${px}"
                    // Each size gets up to 3 new bitmaps. The pool cap of 5 still applies if the
                    // key already holds some.
                    repeat(3) { // Pre-create 3 bitmaps per size
                        try {
                            val bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888)
                            // If one allocation runs out of memory, only that bitmap is skipped,
                            // and the remaining attempts still run.
                            addToPool(poolKey, bitmap)
                        } catch (e: OutOfMemoryError) {
                            // Ignore during pre-warming
                        }
                    }
                }
            }
        }

        // Enhanced bitmap pool management
        private fun getBitmapFromPool(width: Int, height: Int): Bitmap? {
            // Only an exact width and height match is reused. There is no nearest-size fallback.
            val poolKey = "pool_${width}x${height}"
            bitmapPool[poolKey]?.poll()?.let { bitmap ->
                poolHits.incrementAndGet()
                // The drawable paints over whatever the bitmap holds, so old pixels are cleared
                // before reuse.
                bitmap.eraseColor(Color.TRANSPARENT)
                return bitmap
            }

            poolMisses.incrementAndGet()
            return null
        }

        internal fun addToPool(poolKey: String, bitmap: Bitmap?) {
            // Null or recycled bitmaps are dropped silently.
            if (bitmap != null && !bitmap.isRecycled) {
                val pool = bitmapPool.getOrPut(poolKey) { ConcurrentLinkedQueue() }
                if (pool.size < maxPoolSize) {
                    pool.offer(bitmap)
                } else {
                    // The bitmap is recycled here, so the caller must not draw with it afterwards.
                    bitmap.recycle()
                }
            }
        }

        // Create shadow bitmap dengan pooling
        internal fun createOptimizedShadowBitmap(
            drawable: Drawable,
            width: Int,
            height: Int,
            blurPadding: Int,
            cacheKey: String
        ): Bitmap? {
            val startTime = System.currentTimeMillis()

            try {
                // Try to get from pool first
                val pooledBitmap = getBitmapFromPool(width, height)
                // Pooled bitmaps get a plain Canvas, without the draw filter that the new-bitmap
                // path sets below.
                if (pooledBitmap != null) {
                    // Reuse pooled bitmap
                    val canvas = Canvas(pooledBitmap)
                    // The shape is kept clear of the right and bottom padding so the blur has
                    // room. With width 105 and padding 8, it fills 0..97. This overwrites the
                    // drawable's own bounds.
                    drawable.bounds = Rect(0, 0, width - blurPadding, height - blurPadding)
                    drawable.draw(canvas)

                    trackPerformance("Pool Hit", System.currentTimeMillis() - startTime)
                    return pooledBitmap
                }

                // Create new bitmap if pool empty
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // Clears the dither flag and adds anti-aliasing and bitmap filtering for every
                // paint drawn on this canvas.
                canvas.drawFilter = PaintFlagsDrawFilter(
                    Paint.DITHER_FLAG,
                    Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                )

                canvas.isHardwareAccelerated

                drawable.bounds = Rect(0, 0, width - blurPadding, height - blurPadding)
                drawable.draw(canvas)

                trackPerformance("New Creation", System.currentTimeMillis() - startTime)
                return bitmap
            } catch (e: OutOfMemoryError) {
                // On out-of-memory, all shared state is emptied: pooled bitmaps are recycled and
                // pending futures are cancelled. Returning null makes drawShadow skip the shadow.
                clearAllCaches()
                return null
            } catch (e: Exception) {
                // Other exceptions also return null, but leave the caches untouched.
                return null
            }
        }

        // Async bitmap creation
        internal fun createShadowBitmapAsync(
            drawable: Drawable,
            width: Int,
            height: Int,
            blurPadding: Int,
            cacheKey: String
        ): CompletableFuture<Bitmap?> {

            // Check if operation already pending
            pendingOperations[cacheKey]?.let { return it }

            // The work runs on the two generation threads, not the caller's thread.
            val future = CompletableFuture.supplyAsync({
                asyncOperations.incrementAndGet()
                createOptimizedShadowBitmap(drawable, width, height, blurPadding, cacheKey)
            }, bitmapGenerationExecutor)

            // Clean up after completion
            val trackedFuture = future.whenComplete { _, _ ->
                pendingOperations.remove(cacheKey)
            }

            // Store pending operation
            pendingOperations[cacheKey] = trackedFuture

            // The stored and returned future is the whenComplete stage, so its key is removed on
            // success, failure or cancellation.
            return trackedFuture
        }

        // Performance tracking
        private fun trackPerformance(operation: String, durationMs: Long) {
            // Durations add up across all threads. The average in logPerformanceStats divides this
            // total by the lookup count.
            creationTimeMs.addAndGet(durationMs)

            // Log stats every 50 operations
            if ((poolHits.get() + poolMisses.get()) % 50 == 0L) {
                // Stats log when hits plus misses is a multiple of 50, such as just after the 50th
                // lookup. A multiple passed by a failed creation, or by another thread, is not
                // logged.
                logPerformanceStats()
            }
        }

        fun logPerformanceStats() {
            val hits = poolHits.get()
            val totalOps = poolMisses.get() + hits
            // For example, 30 hits out of 40 lookups gives 75.0.
            val hitRate = if (totalOps > 0) (hits * 100f / totalOps) else 0f
            val avgTime = if (totalOps > 0) creationTimeMs.get() / totalOps else 0L

            // Cache size is divided by 1024 because sizeOf counts bytes.
            Log.i(TAG, """
                Shadow Bitmap Performance Stats:
                - Pool Hit Rate: ${hitRate}% (${hits}/$totalOps)
                - Avg Creation Time: ${avgTime}ms
                - Async Operations: ${asyncOperations.get()}
                - Cache Size: ${shadowBitmapCache.size() / 1024}KB
                - Pool Sizes: ${bitmapPool.entries.map { "${it.key}=${it.value.size}" }}
            """.trimIndent())
        }

        // Cleanup methods
        fun clearAllCaches() {
            // Cache entries are only dropped here, not recycled, while pooled bitmaps are recycled
            // below.
            shadowBitmapCache.evictAll()
            bitmapPool.values.forEach { queue ->
                queue.forEach { it.recycle() }
                queue.clear()
            }
            bitmapPool.clear()
            // Cancelling fires each future's whenComplete removal, and the clear below empties the
            // map regardless.
            pendingOperations.values.forEach { it.cancel(true) }
            pendingOperations.clear()
        }

        fun clearCache() {
            // Does the same as clearAllCaches.
            clearAllCaches()
        }

        fun getCacheSize(): String {
            // The pool figure counts size keys, not bitmaps.
            return "Cache: ${shadowBitmapCache.size() / 1024}KB, Pool: ${bitmapPool.size} queues"
        }

        // Shutdown executor
        fun shutdown() {
            clearAllCaches()
            // After this, the executor rejects new tasks, including later preWarmBitmapPool or
            // createShadowBitmapAsync calls.
            bitmapGenerationExecutor.shutdown()
            try {
                // Waits up to one second for running tasks, then interrupts them.
                if (!bitmapGenerationExecutor.awaitTermination(1, TimeUnit.SECONDS)) {
                    bitmapGenerationExecutor.shutdownNow()
                }
            } catch (e: InterruptedException) {
                // An interrupt during the wait also forces an immediate stop.
                bitmapGenerationExecutor.shutdownNow()
            }
        }
    }

    /**
     * Stores the key of the last shadow this instance drew, which cleanup removes.
     */
    private var currentCacheKey: String? = null

    // Adaptive blur radius berdasarkan size
    private val adaptiveBlurRadius by lazy {
        // Computed once on first use. The default 118dp gives 3.5, 50dp gives 2.5 and 30dp gives
        // 1.8.
        when {
            targetSizeDp >= 100f -> 3.5f // Large shadows
            targetSizeDp >= 40f -> 2.5f  // Medium shadows
            else -> 1.8f // Small shadows
        }
    }

    // Single paint untuk shadow
    private val shadowPaint = Paint().apply {
        isAntiAlias = true
        color = shadowColor
        style = Paint.Style.FILL
        maskFilter = BlurMaskFilter(adaptiveBlurRadius, BlurMaskFilter.Blur.NORMAL)
        isFilterBitmap = true
        isDither = true
    }

    // Optimized paint untuk bitmap shadow
    private val optimizedShadowBitmapPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            // SRC_IN replaces each pixel's colour with shadowColor and keeps the bitmap's alpha,
            // so the rendered picture becomes a flat silhouette. The mask filter uses the same
            // radius as shadowPaint.
            colorFilter = PorterDuffColorFilter(shadowColor, PorterDuff.Mode.SRC_IN)
            maskFilter = BlurMaskFilter(adaptiveBlurRadius, BlurMaskFilter.Blur.NORMAL)
            isFilterBitmap = true
            isDither = true
        }
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // Empty bounds draw neither shadow nor picture.
        if (bounds.isEmpty) return

        // Adjust bounds dengan shadow offset
        val adjustedBounds = Rect().apply {
            left = bounds.left
            top = bounds.top
            // The fractional offset is truncated. A right edge of 100 minus 2.6875 gives 97.
            right = (bounds.right - shadowOffsetX).toInt()
            bottom = (bounds.bottom - shadowOffsetY).toInt()
        }

        // Draw shadow dengan enhanced bitmap cache
        drawShadow(canvas, bounds)

        // Draw actual picture dengan adjusted bounds
        pictureDrawable.bounds = adjustedBounds
        // The bounds assignment above must stay after drawShadow. Building a shadow bitmap sets
        // pictureDrawable's bounds to the shape's rect inside the bitmap.
        pictureDrawable.draw(canvas)
    }

    internal  fun drawShadow(canvas: Canvas, bounds: Rect) {
        // Adjust bounds
        val adjustedBounds = Rect().apply {
            left = bounds.left
            top = bounds.top
            right = (bounds.right - shadowOffsetX).toInt()
            bottom = (bounds.bottom - shadowOffsetY).toInt()
        }

        // Add padding untuk blur
        val blurPadding = (adaptiveBlurRadius * 2.5f).toInt()
        val shadowBounds = Rect().apply {
            left = adjustedBounds.left
            top = adjustedBounds.top
            // For bounds 0,0,100,100 and padding 8, the right edge is 97 plus 8, which is 105. The
            // cap at 108 leaves it unchanged.
            right = (adjustedBounds.left + adjustedBounds.width() + blurPadding)
                .coerceAtMost(bounds.right + blurPadding)
            bottom = (adjustedBounds.top + adjustedBounds.height() + blurPadding)
                .coerceAtMost(bounds.bottom + blurPadding)
        }

        // Try cache first
        currentCacheKey = generateCacheKey(shadowBounds.width(), shadowBounds.height())
        // Width and height are part of the key, so a resized wrapper gets a new entry.
        var shadowBitmap = shadowBitmapCache.get(currentCacheKey!!)

        // Create if not in cache
        if (shadowBitmap == null) {
            // A missing shadow is built synchronously on the drawing thread.
            shadowBitmap = createOptimizedShadowBitmap(
                pictureDrawable,
                shadowBounds.width(),
                shadowBounds.height(),
                blurPadding,
                currentCacheKey!!
            )

            // Adding an entry can evict older ones. Evicted bitmaps are neither recycled nor
            // pooled.
            shadowBitmap?.let { bitmap ->
                shadowBitmapCache.put(currentCacheKey!!, bitmap)
            }
        }

        // Draw shadow
        shadowBitmap?.let {
            // The bitmap holds the shape at its own size with the blur padding past its right and
            // bottom, so the shadow is the shape moved by the offset.
            canvas.drawBitmap(it, bounds.left + shadowOffsetX, bounds.top + shadowOffsetY, optimizedShadowBitmapPaint)
        }
    }

    private fun generateCacheKey(width: Int, height: Int): String {
        // Simple but effective cache key
        val pictureHash = pictureDrawable.picture?.toString()?.hashCode() ?: 0
        // Any change in picture identity string, size, colour, offset or blur gives a separate
        // entry. A null picture puts 0 in the hash slot.
        return "shadow_${pictureHash}_${width}x${height}_${shadowColor}_${shadowOffsetX}_${shadowOffsetY}_blur$adaptiveBlurRadius"
    }

    override fun setAlpha(alpha: Int) {
        // Alpha goes to both paints and to the picture, so shadow and shape fade together.
        shadowPaint.alpha = alpha
        optimizedShadowBitmapPaint.alpha = alpha
        pictureDrawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Only the picture gets the caller's filter. The shadow keeps its SRC_IN tint.
        pictureDrawable.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // The shadow is partly transparent, so the drawable is always reported as translucent.
        return android.graphics.PixelFormat.TRANSLUCENT
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
    }

    override fun getIntrinsicWidth(): Int {
        // Reports the picture's own size. Drawing past bounds is not counted: in the 100x100
        // example, the shadow bitmap reaches about 107.7.
        return pictureDrawable.intrinsicWidth
    }

    override fun getIntrinsicHeight(): Int {
        return pictureDrawable.intrinsicHeight
    }

    /**
     * Removes this instance's entry from the shared cache, so other instances with the same key
     * also lose it. The returned bitmap keeps its shadow pixels until getBitmapFromPool erases it.
     */
    internal open fun cleanup() {
        // Clean current cache entry
        currentCacheKey?.let { key ->
            val cachedBitmap = shadowBitmapCache.remove(key)

            // Return to pool if valid
            cachedBitmap?.let { bitmap ->
                if (!bitmap.isRecycled) {
                    val poolKey = "pool_${bitmap.width}x${bitmap.height}"
                    addToPool(poolKey, bitmap)
                }
            }

            // With the key cleared, a second call does nothing.
            currentCacheKey = null
        }
    }
}
