/*
 * Shows a list of DocumentAiCommand items as a wheel that seems endless: the RecyclerView sees 200
 * copies of the list, and each virtual position maps back to a real item by modulo. Each
 * WheelItemViewHolder resizes its own views through updateScale. The caller passes in how far the
 * item is from the center, and the holder blends three preset dp size sets across five distance
 * zones, caching the results in px. The same distance also drives the rounded background, the logo
 * tint and whether the logo animation runs. A blur is built once per holder on the shared
 * backgroundView, so that view should be set before binding. unbind, called on recycling, clears
 * every per-holder cache.
 */
package name.lifelines.app.fragments.ai.happywheel

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.caverock.androidsvg.SVG
import com.squareup.picasso.Picasso
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import javax.inject.Inject
import name.lifelines.app.R
import name.lifelines.app.databinding.LiWheelItemBinding
import name.lifelines.app.domain.data.DocumentAiCommand
import name.lifelines.app.extensions.getPx
import name.lifelines.app.fragments.ai.happywheel.transition.PropertySet
import name.lifelines.app.fragments.ai.happywheel.transition.PropertySetPx
import name.lifelines.app.fragments.ai.happywheel.transition.TransitionCache
import name.lifelines.app.fragments.ai.happywheel.transition.TransitionState
import name.lifelines.app.fragments.ai.happywheel.transition.TransitionZone
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.ThemeManager

/**
 * A single adapter serves all holders, so each inner holder reads backgroundView and
 * svgToPictureDrawable from this shared instance.
 */
class WheelRecyclerAdapter @Inject constructor(
    private val picasso: Picasso,
    private val themeManager: ThemeManager
) : RecyclerView.Adapter<WheelRecyclerAdapter.WheelItemViewHolder>() {

    /**
     * Returns null when the SVG string cannot be parsed or rendered. bind then shows no logo
     * drawable.
     */
    fun svgToPictureDrawable(svgString: String): android.graphics.drawable.PictureDrawable? {
        return try {
            val svg = SVG.getFromString(svgString)
            val picture = svg.renderToPicture()
            android.graphics.drawable.PictureDrawable(picture)
        } catch (e: Exception) {

            null
        }
    }
    /**
     * Holds one copy of the real commands. Virtual positions index into it only through
     * getRealPosition.
     */
    private val items = mutableListOf<DocumentAiCommand>()
    /**
     * Kept equal to items.size by updateItems. Every position mapping guards on it being above
     * zero, to avoid division by zero.
     */
    private var realItemCount = 0
    private var currentTheme: BaseTheme = themeManager.currentTheme
    private val loopMultiplier = 200 // Create 200x items for seamless looping
    /**
     * Starts at 0 because items is still empty while the fields are initialized. updateItems
     * replaces it with the middle-copy position.
     */
    private var centerPosition: Int = items.size / 2

    private var onItemClickListener: ((DocumentAiCommand, Int) -> Unit)? = null
    /**
     * The view whose content each holder's BlurView blurs. If it is still null, blur setup is
     * skipped and tried again on later updateBackgroundAndBlur calls.
     */
    var backgroundView: ViewGroup? = null

    init {
        // Ids are virtual positions (see getItemId), so each slot of the looped list keeps its own
        // id even though 200 slots show the same command.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WheelItemViewHolder {
        val binding = LiWheelItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = WheelItemViewHolder(binding)
        // Must be set before bind, which reads this lateinit context. The holder's init block uses
        // binding.root.context instead, so it runs safely before this assignment.
        holder.context = parent.context
        return holder
    }

    override fun onBindViewHolder(holder: WheelItemViewHolder, position: Int) {
        // With 5 commands, virtual position 503 binds items[3].
        val realPosition = getRealPosition(position)
        holder.bind(items[realPosition], onItemClickListener)
    }

    override fun onViewRecycled(holder: WheelItemViewHolder) {
        super.onViewRecycled(holder)
        // Cancels pending layout work and resets the sizes, caches and blur state, so a reused
        // holder starts from the defaults.
        holder.unbind()
    }

    override fun getItemCount(): Int {
        // With 5 commands this is 1000 positions. An empty list gives 0, so nothing is bound and
        // getRealPosition is never asked to index an empty list.
        return if (realItemCount > 0) realItemCount * loopMultiplier else 0
    }

    override fun getItemId(position: Int): Long {
        // The virtual position itself is the id. This is stable only while the list is not
        // replaced, because updateItems calls notifyDataSetChanged anyway.
        return position.toLong()
    }

    fun updateItems(items: List<DocumentAiCommand>) {
        this.items.clear()
        this.items.addAll(items)
        realItemCount = items.size
        // Computed after realItemCount is updated, because getVirtualCenterPosition reads it.
        centerPosition = getVirtualCenterPosition()
        // A full rebind is needed because every virtual position may now map to a different
        // command and the total count changes.
        notifyDataSetChanged()
    }

    fun setCenterPosition(position: Int) {
        centerPosition = position
    }

    fun setOnItemClickListener(listener: (DocumentAiCommand, Int) -> Unit) {
        onItemClickListener = listener
    }

    fun getItemAtPosition(position: Int): DocumentAiCommand? {
        // Returns null for an empty list before getRealPosition would fall back to index 0. The
        // indices check also catches negative positions, whose remainder is negative.
        if (realItemCount == 0) return null
        val realPosition = getRealPosition(position)
        return if (realPosition in items.indices) items[realPosition] else null
    }

    fun getOnItemClickListener(): ((DocumentAiCommand, Int) -> Unit)? = onItemClickListener

    fun getRealItemCount(): Int = realItemCount

    private fun getRealPosition(virtualPosition: Int): Int {
        // Kotlin's % keeps the sign of the dividend, so a negative virtual position gives a
        // negative result. Callers here pass adapter positions, which are 0 or more.
        return if (realItemCount > 0) virtualPosition % realItemCount else 0
    }

    fun getVirtualCenterPosition(): Int {
        return if (realItemCount > 0) {
            val middleRepeat = loopMultiplier / 2
            // With 200 copies middleRepeat is 100. For 5 items this gives 500 + 2 = 502, which
            // maps to items[2]. For 4 items it gives 400 + 2 = 402, which maps to items[2]. That
            // leaves about 100 copies of room to scroll in either direction.
            middleRepeat * realItemCount + (realItemCount / 2)
        } else {
            0
        }
    }


    /**
     * Inner so it can reach the adapter's backgroundView and svgToPictureDrawable. Each holder
     * keeps its own layout, transition and blur caches, and unbind resets them.
     */
    inner class WheelItemViewHolder(private val binding: LiWheelItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The px height last chosen by updateScale. unbind resets it to 0.
         */
        private var currentItemHeight: Int = 0

        private var rootLayoutParams: RecyclerView.LayoutParams? = null
        private var logoLayoutParams: ViewGroup.MarginLayoutParams? = null
        private var playArrowLayoutParams: ViewGroup.MarginLayoutParams? = null
        private var textContainerLayoutParams: ConstraintLayout.LayoutParams? = null
        private var isBlurSetup = false
        private val centeredSizeDp = 78
        private val nonCenteredSizeDp = 29
        private var lastBlurRadius = -1f
        private var lastCornerRadius = -1f
        private var lastRootMarginPx: Int = -1
        private var lastRootHeightPx: Int = -1
        private var lastLogoSizePx: Int = -1
        /**
         * The margin sentinels use Int.MIN_VALUE rather than -1 because logo and text margins can
         * be negative (the center logo margin is -54 dp).
         */
        private var lastLogoMarginPx: Int = Int.MIN_VALUE
        private var lastLogoPaddingPx: Int = -1
        private var lastPlayArrowSizePx: Int = -1
        private var lastPlayArrowMarginPx: Int = -1
        private var lastTextVerticalMarginPx: Int = -1
        private var lastTextLeftMarginPx: Int = Int.MIN_VALUE
        private var lastNormalizedDistance: Float = -1f
        /**
         * cachedDensity uses 0 to mean "not read yet" and is cleared by resetLayoutCache. density
         * is read once in init and used only to build the px property sets.
         */
        private var cachedDensity: Float = 0f
        private var density: Float = 0f
        /**
         * The dp values used by updateScale's fast path when the distance has not changed since
         * the last call.
         */
        private var cachedTransitionValues: TransitionCache? = null
        /**
         * Two distances closer than this count as equal for every cache here. It matches one step
         * of the 1001-entry lookup tables.
         */
        private val DISTANCE_THRESHOLD = 0.001f
        /**
         * Filled in by initializePreComputedValues from the init block, before any method that
         * reads these sets can run.
         */
        private lateinit var centerPropertiesPx: PropertySetPx
        private var cachedTransitionZone: TransitionZone? = null
        private var cachedZoneDistance: Float = -1f
        private var cachedPixelProperties: PropertySetPx? = null
        private var lastTransitionState: TransitionState? = null
        private lateinit var adjacentPropertiesPx: PropertySetPx
        private lateinit var distantPropertiesPx: PropertySetPx

        private var isGpuOptimized = false
        private var lastFrameTime = 0L
        private var pendingFrameCallback: Runnable? = null

        private var hasPendingBatchUpdate = false

        /**
         * dp values for the centered item. The negative logoLeftMargin pushes the large logo
         * partly past the item's start edge.
         */
        private val centerProperties = PropertySet(
            rootMargin = 0f,
            itemHeight = 94f,
            logoSize = 118f,
            logoLeftMargin = -54f,
            logoPadding = 0f,
            playArrowSize = 40f,
            playMargin = 2f,
            textVerticalMargin = 12f,
            textLeftMargin = 0f,
            textContainerWidth = 200f,
            textContainerScale = 1.0f
        )

        private val adjacentProperties = PropertySet(
            rootMargin = 18f,
            itemHeight = 84f,
            logoSize = 38f,
            logoLeftMargin = 10f,
            logoPadding = 0f,
            playArrowSize = 36f,
            playMargin = 3f,
            textVerticalMargin = 10f,
            textLeftMargin = 14f,
            textContainerWidth = 200f,
            textContainerScale = 0.9f
        )

        private val distantProperties = PropertySet(
            rootMargin = 40f,
            itemHeight = 48f,
            logoSize = 26f,
            logoLeftMargin = 12f,
            logoPadding = 2f,
            playArrowSize = 30f,
            playMargin = 2f,
            textVerticalMargin = 16.3f,
            textLeftMargin = 12f,
            textContainerWidth = 200f,
            textContainerScale = 0.75f
        )

        /**
         * Zone upper bounds on normalized distance: up to 0.1 is center, up to 0.25 blends center
         * to adjacent, up to 0.45 is adjacent, up to 0.7 blends adjacent to distant, and anything
         * above is distant.
         */
        private val transitionBoundaries = floatArrayOf(0.1f, 0.25f, 0.45f, 0.7f)

        /**
         * Returns the blended dp property set for a distance. updateScale stores it in
         * cachedTransitionValues. If the last stored state's progress is within DISTANCE_THRESHOLD
         * of this distance, the earlier result is returned without recomputing.
         */
        private fun calculateOptimizedTransitions(normalizedDistance: Float): PropertySet {
            val currentState = lastTransitionState
            if (currentState != null &&
                kotlin.math.abs(currentState.progress - normalizedDistance) < DISTANCE_THRESHOLD) {
                return currentState.properties
            }
            val zone = when {
                normalizedDistance <= transitionBoundaries[0] -> TransitionZone.CENTER
                normalizedDistance <= transitionBoundaries[1] -> TransitionZone.CENTER_TO_ADJACENT
                normalizedDistance <= transitionBoundaries[2] -> TransitionZone.ADJACENT
                normalizedDistance <= transitionBoundaries[3] -> TransitionZone.ADJACENT_TO_DISTANT
                else -> TransitionZone.DISTANT
            }
            val properties = when (zone) {
                TransitionZone.CENTER -> centerProperties
                TransitionZone.CENTER_TO_ADJACENT -> {
                    // Rescales the distance to 0..1 inside the blend zone. For example, 0.175
                    // gives (0.175 - 0.1) / 0.15 = 0.5, smoothstep keeps 0.5, and itemHeight
                    // becomes 94 * 0.5 + 84 * 0.5 = 89 dp.
                    val progress = (normalizedDistance - transitionBoundaries[0]) /
                            (transitionBoundaries[1] - transitionBoundaries[0])
                    fastSmoothStep(progress.coerceIn(0f, 1f)).let { smoothProgress ->
                        interpolateProperties(centerProperties, adjacentProperties, smoothProgress)
                    }
                }
                TransitionZone.ADJACENT -> adjacentProperties
                TransitionZone.ADJACENT_TO_DISTANT -> {
                    val progress = (normalizedDistance - transitionBoundaries[2]) /
                            (transitionBoundaries[3] - transitionBoundaries[2])
                    fastSmoothStep(progress.coerceIn(0f, 1f)).let { smoothProgress ->
                        interpolateProperties(adjacentProperties, distantProperties, smoothProgress)
                    }
                }
                TransitionZone.DISTANT -> distantProperties
            }
            // The third argument is passed as 0f. Only progress and properties are read back, in
            // the cache check above.
            lastTransitionState = TransitionState(zone, normalizedDistance, 0f, properties)
            return properties
        }
        
        /**
         * Approximates t * t * (3 - 2t) by linear interpolation between the two nearest of 1001
         * precomputed samples, so the curve flattens at both ends of each blend zone.
         */
        private fun fastSmoothStep(x: Float): Float {
            val clamped = x.coerceIn(0f, 1f)
            val scaledIndex = clamped * 1000f
            // Capped at 999 so that index + 1 stays within the 1001-entry table. For x = 1,
            // scaledIndex is 1000, index becomes 999, fraction is 1, and the result is exactly
            // smoothStepLUT[1000] = 1.
            val index = scaledIndex.toInt().coerceIn(0, 999)
            val fraction = scaledIndex - index
            return smoothStepLUT[index] + (smoothStepLUT[index + 1] - smoothStepLUT[index]) * fraction
        }

        /**
         * A plain linear blend of every field. progress 0 returns from's values and progress 1
         * returns to's values.
         */
        private fun interpolateProperties(from: PropertySet, to: PropertySet, progress: Float): PropertySet {
            val invProgress = 1f - progress
            return PropertySet(
                rootMargin = from.rootMargin * invProgress + to.rootMargin * progress,
                itemHeight = from.itemHeight * invProgress + to.itemHeight * progress,
                logoSize = from.logoSize * invProgress + to.logoSize * progress,
                logoLeftMargin = from.logoLeftMargin * invProgress + to.logoLeftMargin * progress,
                logoPadding = from.logoPadding * invProgress + to.logoPadding * progress,
                textVerticalMargin = from.textVerticalMargin * invProgress + to.textVerticalMargin * progress,
                textLeftMargin = from.textLeftMargin * invProgress + to.textLeftMargin * progress,
                playArrowSize = from.playArrowSize * invProgress + to.playArrowSize * progress,
                playMargin = from.playMargin * invProgress + to.playMargin * progress,
                textContainerWidth = from.textContainerWidth * invProgress + to.textContainerWidth * progress,
                textContainerScale = from.textContainerScale * invProgress + to.textContainerScale * progress
            )
        }

        /**
         * The px counterpart of calculateOptimizedTransitions, with the same zones and smoothstep,
         * blending the px sets built in init. It uses its own cache (cachedZoneDistance and
         * cachedPixelProperties), which resetLayoutCache clears.
         */
        private fun calculateOptimizedTransitionsPx(normalizedDistance: Float): PropertySetPx {
            // cachedZoneDistance starts at -1, so the first call with any distance from 0 to 1
            // always computes.
            if (kotlin.math.abs(cachedZoneDistance - normalizedDistance) < DISTANCE_THRESHOLD) {
                cachedPixelProperties?.let { return it }
            }
            val zone = when {
                normalizedDistance <= transitionBoundaries[0] -> TransitionZone.CENTER
                normalizedDistance <= transitionBoundaries[1] -> TransitionZone.CENTER_TO_ADJACENT
                normalizedDistance <= transitionBoundaries[2] -> TransitionZone.ADJACENT
                normalizedDistance <= transitionBoundaries[3] -> TransitionZone.ADJACENT_TO_DISTANT
                else -> TransitionZone.DISTANT
            }
            val properties = when (zone) {
                TransitionZone.CENTER -> centerPropertiesPx
                TransitionZone.CENTER_TO_ADJACENT -> {
                    val progress = (normalizedDistance - transitionBoundaries[0]) /
                            (transitionBoundaries[1] - transitionBoundaries[0])
                    fastSmoothStep(progress.coerceIn(0f, 1f)).let { smoothProgress ->
                        interpolatePropertiesPx(centerPropertiesPx, adjacentPropertiesPx, smoothProgress)
                    }
                }
                TransitionZone.ADJACENT -> adjacentPropertiesPx
                TransitionZone.ADJACENT_TO_DISTANT -> {
                    val progress = (normalizedDistance - transitionBoundaries[2]) /
                            (transitionBoundaries[3] - transitionBoundaries[2])
                    fastSmoothStep(progress.coerceIn(0f, 1f)).let { smoothProgress ->
                        interpolatePropertiesPx(adjacentPropertiesPx, distantPropertiesPx, smoothProgress)
                    }
                }
                TransitionZone.DISTANT -> distantPropertiesPx
            }
            cachedTransitionZone = zone
            cachedZoneDistance = normalizedDistance
            cachedPixelProperties = properties
            return properties
        }

        /**
         * Reads display density lazily and remembers it. A value of 0 means unread, so
         * resetLayoutCache forces a fresh read on next use.
         */
        private fun getCachedDensity(): Float {
            if (cachedDensity == 0f) {
                cachedDensity = binding.root.context.resources.displayMetrics.density
            }
            return cachedDensity
        }

        /**
         * Each blended px value is truncated toward zero by toInt. For example, blending -108 and
         * 20 px at 0.5 gives -44, and blending 15 and 20 at 0.5 gives 17 (from 17.5).
         */
        private fun interpolatePropertiesPx(from: PropertySetPx, to: PropertySetPx, progress: Float): PropertySetPx {
            val invProgress = 1f - progress
            return PropertySetPx(
                rootMarginPx = (from.rootMarginPx * invProgress + to.rootMarginPx * progress).toInt(),
                itemHeightPx = (from.itemHeightPx * invProgress + to.itemHeightPx * progress).toInt(),
                logoSizePx = (from.logoSizePx * invProgress + to.logoSizePx * progress).toInt(),
                logoLeftMarginPx = (from.logoLeftMarginPx * invProgress + to.logoLeftMarginPx * progress).toInt(),
                logoPaddingPx = (from.logoPaddingPx * invProgress + to.logoPaddingPx * progress).toInt(),
                playArrowSizePx = (from.playArrowSizePx * invProgress + to.playArrowSizePx * progress).toInt(),
                playMarginPx = (from.playMarginPx * invProgress + to.playMarginPx * progress).toInt(),
                textVerticalMarginPx = (from.textVerticalMarginPx * invProgress + to.textVerticalMarginPx * progress).toInt(),
                textLeftMarginPx = (from.textLeftMarginPx * invProgress + to.textLeftMarginPx * progress).toInt(),
                textContainerWidthPx = (from.textContainerWidthPx * invProgress + to.textContainerWidthPx * progress).toInt(),
                textContainerScale = from.textContainerScale * invProgress + to.textContainerScale * progress
            )
        }

        /**
         * Builds a top-to-bottom gradient with the same radius on all four corners, wrapped in a
         * single-layer LayerDrawable so it can be inset. The radius is used as given, in px;
         * callers convert it with getPx.
         */
        private fun createDrawableWithCustomCorners(colors: IntArray, radiusDp: Float, borderDp: Int = 0): LayerDrawable {
            val shape = GradientDrawable().apply {
                this.colors = colors
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                // Eight values, an x and a y radius for each of the four corners, clockwise from
                // top left.
                cornerRadii = floatArrayOf(
                    radiusDp, radiusDp, radiusDp, radiusDp,
                    radiusDp, radiusDp, radiusDp, radiusDp
                )
            }
            val layerDrawable = LayerDrawable(arrayOf(shape))
            // With the default border of 0 the gradient fills the whole bounds. A positive value
            // shrinks it on every side by that many px.
            layerDrawable.setLayerInset(0, borderDp, borderDp, borderDp, borderDp)
            return layerDrawable
        }

        /**
         * Builds a stroke-only rounded rectangle with no fill. Drawn on the border view, it
         * outlines the gradient behind it when the radii match.
         */
        private fun createDrawableBorder(radiusDp: Float, borderColor: Int, borderDp: Int = 4): LayerDrawable {
            val shape = GradientDrawable().apply {
                setStroke(borderDp, borderColor)
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                cornerRadii = floatArrayOf(
                    radiusDp, radiusDp, radiusDp, radiusDp,
                    radiusDp, radiusDp, radiusDp, radiusDp
                )
            }
            val layerDrawable = LayerDrawable(arrayOf(shape))
            return layerDrawable
        }

        /**
         * Connects the BlurView to targetView at most once per holder. It returns true if already
         * set up or on success. On failure it dims the BlurView to 0.3 alpha and returns false,
         * leaving isBlurSetup false so later calls try again.
         */
        private fun setupBlurOnce(blurView: BlurView, blurRadius: Float, targetView: ViewGroup): Boolean {
            if (isBlurSetup) return true
            return try {
                // Auto-update keeps the blur following changes in targetView's content without
                // per-frame calls from this class.
                blurView.setupWith(targetView)
                    .setFrameClearDrawable(null)
                    .setBlurAlgorithm(RenderScriptBlur(context))
                    .setBlurRadius(blurRadius)
                    .setHasFixedTransformationMatrix(false)
                    .setBlurAutoUpdate(true)
                lastBlurRadius = blurRadius
                isBlurSetup = true
                true
            } catch (e: Exception) {
                blurView.alpha = 0.3f
                isBlurSetup = false
                false
            }
        }

        /**
         * Changes the blur radius or the rounded clip outline only when the value moves past a
         * small threshold (0.1 for blur, 0.5 px for corners). lastCornerRadius starts at -1, so
         * the first call after setup always installs the outline.
         */
        private fun updateBlurProperties(blurView: BlurView, blurRadius: Float, cornerRadius: Float) {
            if (isBlurSetup && kotlin.math.abs(lastBlurRadius - blurRadius) > 0.1f) {
                try {
                    blurView.setBlurRadius(blurRadius)
                    lastBlurRadius = blurRadius
                } catch (e: Exception) {
                }
            }

            if (isBlurSetup && kotlin.math.abs(lastCornerRadius - cornerRadius) > 0.5f) {
                try {
                    // The provider captures this call's cornerRadius, so a later radius takes
                    // effect only when a new provider replaces this one.
                    blurView.outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View, outline: Outline) {
                            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
                        }
                    }
                    blurView.clipToOutline = true
                    lastCornerRadius = cornerRadius
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Converts the three dp sets to px once per holder. At density 2.625 the distant
         * textVerticalMargin of 16.3 dp becomes 42.78, truncated to 42 px, and the center logo
         * margin of -54 dp becomes -141 px.
         */
        private fun initializePreComputedValues() {
            density = binding.root.context.resources.displayMetrics.density
            centerPropertiesPx = PropertySetPx(
                (centerProperties.rootMargin * density).toInt(),
                (centerProperties.itemHeight * density).toInt(),
                (centerProperties.logoSize * density).toInt(),
                (centerProperties.logoLeftMargin * density).toInt(),
                (centerProperties.logoPadding * density).toInt(),
                (centerProperties.playArrowSize * density).toInt(),
                (centerProperties.playMargin * density).toInt(),
                (centerProperties.textVerticalMargin * density).toInt(),
                (centerProperties.textLeftMargin * density).toInt(),
                (centerProperties.textContainerWidth * density).toInt(),
                centerProperties.textContainerScale
            )
            adjacentPropertiesPx = PropertySetPx(
                (adjacentProperties.rootMargin * density).toInt(),
                (adjacentProperties.itemHeight * density).toInt(),
                (adjacentProperties.logoSize * density).toInt(),
                (adjacentProperties.logoLeftMargin * density).toInt(),
                (adjacentProperties.logoPadding * density).toInt(),
                (adjacentProperties.playArrowSize * density).toInt(),
                (adjacentProperties.playMargin * density).toInt(),
                (adjacentProperties.textVerticalMargin * density).toInt(),
                (adjacentProperties.textLeftMargin * density).toInt(),
                (adjacentProperties.textContainerWidth * density).toInt(),
                adjacentProperties.textContainerScale
            )
            distantPropertiesPx = PropertySetPx(
                (distantProperties.rootMargin * density).toInt(),
                (distantProperties.itemHeight * density).toInt(),
                (distantProperties.logoSize * density).toInt(),
                (distantProperties.logoLeftMargin * density).toInt(),
                (distantProperties.logoPadding * density).toInt(),
                (distantProperties.playArrowSize * density).toInt(),
                (distantProperties.playMargin * density).toInt(),
                (distantProperties.textVerticalMargin * density).toInt(),
                (distantProperties.textLeftMargin * density).toInt(),
                (distantProperties.textContainerWidth * density).toInt(),
                distantProperties.textContainerScale
            )
        }
        
        /**
         * Property initializers and init blocks run in declaration order. Code called from here
         * must not read smoothStepLUT, colorLUT, context or the pending-layout fields declared
         * further down, because they are not assigned yet.
         */
        init {
            initializePreComputedValues()
            updateTheme()
        }

        /**
         * Sets the texts and logo, then captures the current layout params objects, which
         * applyLayoutParameterChanges later edits in place. Sizes are not set here; they follow
         * from the caller's next updateScale.
         */
        fun bind(item: DocumentAiCommand, onItemClick: ((DocumentAiCommand, Int) -> Unit)?) {
            binding.title.text = item.title
            binding.subtitle.text = item.intro
            // Captured on every bind because resetLayoutCache nulls these references during
            // unbind, and RecyclerView may give the root new params.
            rootLayoutParams = binding.root.layoutParams as? RecyclerView.LayoutParams
            logoLayoutParams = binding.logo.layoutParams as? ViewGroup.MarginLayoutParams
            playArrowLayoutParams = binding.playArrow.layoutParams as? ViewGroup.MarginLayoutParams
            textContainerLayoutParams = binding.textContainer.layoutParams as? ConstraintLayout.LayoutParams
            // Cleared first so a recycled holder does not keep the previous item's logo when this
            // item has no icon or its SVG fails to parse.
            binding.logo.setImageDrawable(null)
            item.icon?.let { iconSvg ->
                this@WheelRecyclerAdapter.svgToPictureDrawable(iconSvg)?.let { drawable ->
                    val animatedDrawable = AnimatedRGBGradientPictureDrawable(
                        context = context,
                        pictureDrawable = drawable,
                        targetSizeDp = centerProperties.logoSize
                    )
                    binding.logo.setImageDrawable(animatedDrawable)
                    binding.logo.scaleType = ImageView.ScaleType.FIT_CENTER
                }
            }
            binding.playArrow.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.play_arrow))
            // Skipped when backgroundView is still null. updateBackgroundAndBlur will try again
            // once it is set.
            if(!isBlurSetup) {
                backgroundView?.let { bgView ->
                    setupBlurOnce(binding.wheelItemBlurContainer, 15f, bgView)
                }
            }
            // Clears any click listener left on the reused root view.
            binding.root.setOnClickListener(null)
        }

        /**
         * Stops before starting, so a logo that is already animating restarts rather than being
         * started twice.
         */
        fun startAnimation() {
            val drawable = binding.logo.drawable
            if (drawable is AnimatedRGBGradientPictureDrawable) {
                drawable.stopAnimation()
                drawable.startAnimation()
            }
        }

        fun stopAnimation() {
            val drawable = binding.logo.drawable
            if (drawable is AnimatedRGBGradientPictureDrawable) {
                drawable.stopAnimation()
            }
        }

        /**
         * Maps a px distance from the wheel center to sizes, margins, text scale, logo tint,
         * animation state and background. When animate is true and the holder has an adapter
         * position, the layout param changes are posted. The text, tint and background changes are
         * always applied at once.
         */
        fun updateScale(distanceFromCenter: Float, maxDistance: Float, positionFromCenter: Int, animate: Boolean = true, isScrolling: Boolean = false) {
            // Distances at or beyond 80% of maxDistance all count as 1. With maxDistance 300 and
            // distance 120, 120 / 240 = 0.5, which falls in the adjacent-to-distant blend with
            // progress (0.5 - 0.45) / 0.25 = 0.2.
            val normalizedDistance = (distanceFromCenter / (maxDistance * 0.8f)).coerceIn(0f, 1f)
            // Fast path: if the distance is unchanged and cached dp values exist, they are
            // converted with the current density and applied directly, never through the posted
            // update.
            if (kotlin.math.abs(lastNormalizedDistance - normalizedDistance) < DISTANCE_THRESHOLD) {
                val cache = cachedTransitionValues
                if (cache != null) {
                    val density = getCachedDensity()
                    applyLayoutParameterChanges(
                        (cache.targetMarginDp * density).toInt(),
                        (cache.targetHeightDp * density).toInt(),
                        (cache.logoMarginDp * density).toInt(),
                        (cache.logoSizeDp * density).toInt(),
                        (cache.logoPaddingDp * density).toInt(),
                        (cache.playArrowSizeDp * density).toInt(),
                        (cache.textVerticalMarginDp * density).toInt(),
                        (cache.textLeftMarginDp * density).toInt(),
                        (cache.playMarginDp * density).toInt()
                    )
                    updateVisualElements(normalizedDistance, positionFromCenter, isScrolling)
                    updateBackgroundAndBlur(normalizedDistance)
                    return
                }
            }
            // Posted sizes come from the px sets. The dp set computed next is kept only for the
            // fast path above.
            val transitionValuesPx = calculateOptimizedTransitionsPx(normalizedDistance)
            val targetMarginPx = transitionValuesPx.rootMarginPx
            val targetHeightPx = transitionValuesPx.itemHeightPx
            val logoSizePx = transitionValuesPx.logoSizePx
            val logoMarginPx = transitionValuesPx.logoLeftMarginPx
            val logoPaddingPx = transitionValuesPx.logoPaddingPx
            val playArrowSizePx = transitionValuesPx.playArrowSizePx
            val playMarginPx = transitionValuesPx.playMarginPx
            val textVerticalMarginPx = transitionValuesPx.textVerticalMarginPx
            val textLeftMarginPx = transitionValuesPx.textLeftMarginPx
            val currentProperties = calculateOptimizedTransitions(normalizedDistance)
            cachedTransitionValues = TransitionCache(
                currentProperties.rootMargin,
                currentProperties.itemHeight,
                currentProperties.logoSize,
                currentProperties.logoLeftMargin,
                currentProperties.logoPadding,
                currentProperties.playArrowSize,
                currentProperties.playMargin,
                currentProperties.textVerticalMargin,
                currentProperties.textLeftMargin,
                currentProperties.textContainerWidth,
                currentProperties.textContainerScale
            )
            // Written only on the full path, so the fast path compares against the last distance
            // that was actually computed.
            lastNormalizedDistance = normalizedDistance
            val updateAction = {
                applyLayoutParameterChanges(
                    targetMarginPx, targetHeightPx, logoMarginPx, logoSizePx,
                    logoPaddingPx, playArrowSizePx, textVerticalMarginPx,
                    textLeftMarginPx, playMarginPx
                )
            }
            // NO_POSITION means the holder is not attached to a current adapter item. In that case
            // the change is applied at once instead of being posted.
            if (animate && absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                scheduleLayoutUpdate(16L, updateAction)
            } else {
                updateAction()
            }
            updateVisualElements(normalizedDistance, positionFromCenter, isScrolling)
            updateBackgroundAndBlur(normalizedDistance)
            currentItemHeight = targetHeightPx
        }

        /**
         * Writes each group of layout params only when one of its values differs. Reassigning
         * layoutParams requests a new layout, so skipping unchanged groups avoids extra layout
         * passes while scrolling. Groups whose captured params are null (after unbind, before the
         * next bind) are skipped; only the logo padding is still applied.
         */
        private fun applyLayoutParameterChanges(
            targetMarginPx: Int, targetHeightPx: Int, logoMarginPx: Int, logoSizePx: Int,
            logoPaddingPx: Int, playArrowSizePx: Int, textVerticalMarginPx: Int,
            textLeftMarginPx: Int, playMarginPx: Int
        ) {
            rootLayoutParams?.let { params ->
                if (params.marginStart != targetMarginPx ||
                    params.marginEnd != targetMarginPx ||
                    params.height != targetHeightPx) {
                    params.marginStart = targetMarginPx
                    params.marginEnd = targetMarginPx
                    params.height = targetHeightPx
                    binding.root.layoutParams = params
                }
            }
            logoLayoutParams?.let { params ->
                if (params.marginStart != logoMarginPx ||
                    params.width != logoSizePx ||
                    params.height != logoSizePx) {
                    params.marginStart = logoMarginPx
                    params.width = logoSizePx
                    params.height = logoSizePx
                    binding.logo.layoutParams = params
                }
            }
            // Padding is the same on all four sides. A mismatch on any side resets all four.
            if (binding.logo.paddingLeft != logoPaddingPx ||
                binding.logo.paddingTop != logoPaddingPx ||
                binding.logo.paddingRight != logoPaddingPx ||
                binding.logo.paddingBottom != logoPaddingPx) {
                binding.logo.setPadding(logoPaddingPx, logoPaddingPx, logoPaddingPx, logoPaddingPx)
            }
            // playMarginPx is used for the text's end margin as well as the arrow's margins, so
            // the gap between text and arrow follows one value.
            textContainerLayoutParams?.let { params ->
                if (params.topMargin != textVerticalMarginPx ||
                    params.bottomMargin != textVerticalMarginPx ||
                    params.marginEnd != playMarginPx ||
                    params.marginStart != textLeftMarginPx) {
                    params.topMargin = textVerticalMarginPx
                    params.bottomMargin = textVerticalMarginPx
                    params.marginEnd = playMarginPx
                    params.marginStart = textLeftMarginPx
                    // This also sets the width to MATCH_CONSTRAINT whenever a text margin changes,
                    // replacing the fixed px width that updateVisualElements may have set.
                    params.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    params.horizontalBias = 0.0f
                    binding.textContainer.layoutParams = params
                }
            }
            playArrowLayoutParams?.let { params ->
                if (params.width != playArrowSizePx ||
                    params.height != playArrowSizePx ||
                    params.marginStart != playMarginPx ||
                    params.marginEnd != playMarginPx) {
                    params.width = playArrowSizePx
                    params.height = playArrowSizePx
                    params.marginStart = playMarginPx
                    params.marginEnd = playMarginPx
                    binding.playArrow.layoutParams = params
                }
            }
        }

        /**
         * Handles what is not layout params: subtitle visibility, text container width and scale,
         * logo tint and whether the logo animation runs. Both the fast and the full path of
         * updateScale call it.
         */
        private fun updateVisualElements(normalizedDistance: Float, positionFromCenter: Int, isScrolling: Boolean) {
            // Only the center item and its two neighbours (positionFromCenter -1, 0 or 1) show the
            // subtitle.
            val shouldShowText = kotlin.math.abs(positionFromCenter) < 2
            binding.subtitle.visibility = if (shouldShowText) View.VISIBLE else View.GONE
            val transitionValuesPx = calculateOptimizedTransitionsPx(normalizedDistance)
            val textContainerParams = binding.textContainer.layoutParams
            // The width is written only when it changes, to avoid requesting layout on every call.
            if (textContainerParams.width != transitionValuesPx.textContainerWidthPx) {
                textContainerParams.width = transitionValuesPx.textContainerWidthPx
                binding.textContainer.layoutParams = textContainerParams
            }
            // A pivot at x 0 makes the text shrink toward its start edge. pivotY uses the current
            // height, which is 0 before the first layout pass.
            binding.textContainer.pivotX = 0f
            binding.textContainer.pivotY = binding.textContainer.height / 2f
            binding.textContainer.scaleX = transitionValuesPx.textContainerScale
            binding.textContainer.scaleY = transitionValuesPx.textContainerScale
            val clampedDistance = normalizedDistance.coerceIn(0f, 1f)
            // The table has 1001 entries, so a distance of 1 maps to index 1000 without overflow.
            val lutIndex = (clampedDistance * 1000f).toInt().coerceIn(0, 1000)
            val logoTintColor = colorLUT[lutIndex]
            binding.logo.imageTintList = ColorStateList.valueOf(logoTintColor)
            // The logo animates only when the item is within 0.05 of the center and the wheel is
            // not scrolling. Any other state stops it.
            if (clampedDistance <= 0.05f && !isScrolling) {
                startAnimation()
            } else {
                stopAnimation()
            }
        }
        
        /**
         * Recomputes the corner radius from the distance and installs new background and border
         * drawables on every call, then applies or sets up the blur to match.
         */
        private fun updateBackgroundAndBlur(normalizedDistance: Float) {
            // The corner radius shrinks in two linear pieces: 20 dp at distance 0, 17 dp at 0.5,
            // 15 dp at 1. For 0.25 it gives 20 - 1.5 = 18.5, truncated to 18 before conversion to
            // px.
            val cornerRadius = if (normalizedDistance <= 0.5f) {
                20f - (3f * (normalizedDistance * 2f))
            } else {
                17f - (2f * ((normalizedDistance - 0.5f) * 2f))
            }
            val colors = intArrayOf(0xCCFFFFFF.toInt(), 0x66FFFFFF)
            // Both drawables get the same px radius so the 1 px border lines up with the
            // gradient's corners.
            binding.wheelItemContainer.background = createDrawableWithCustomCorners(colors, getPx(cornerRadius.toInt()).toFloat())
            binding.border.background = createDrawableBorder(getPx(cornerRadius.toInt()).toFloat(), 0x44FFFFFF, getPx(1))
            // The blur radius stays at 15. In practice only the corner clip changes after setup.
            if (isBlurSetup) {
                val blurRadius = 15f
                updateBlurProperties(binding.wheelItemBlurContainer, blurRadius, getPx(cornerRadius.toInt()).toFloat())
            } else {
                backgroundView?.let { bgView ->
                    if (setupBlurOnce(binding.wheelItemBlurContainer, 15f, bgView)) {
                        updateBlurProperties(binding.wheelItemBlurContainer, 15f, getPx(cornerRadius.toInt()).toFloat())
                    }
                }
            }
        }

        /**
         * Keeps at most one posted update per holder by removing the previous Runnable before
         * posting. A call arriving within 16 ms of the last accepted one leaves that Runnable
         * posted and only replaces the action it applies.
         */
        private fun scheduleOptimizedLayoutUpdate(delayMs: Long, action: () -> Unit) {
            latestLayoutAction = action
            val now = System.currentTimeMillis()
            if (now - lastFrameTime < 16L && pendingLayoutRunnable != null) {
                return
            }
            pendingLayoutRunnable?.let { binding.root.removeCallbacks(it) }
            lastFrameTime = now
            pendingLayoutRunnable = Runnable {
                // The delayed Runnable posts a frame callback rather than running the action
                // itself. The action is read when that frame runs, so the newest action stored by
                // a throttled call is the one applied.
                Choreographer.getInstance().postFrameCallback {
                    latestLayoutAction?.invoke()
                }
            }
            binding.root.postDelayed(pendingLayoutRunnable, delayMs)
        }

        private var pendingLayoutRunnable: Runnable? = null
        private var latestLayoutAction: (() -> Unit)? = null

        private fun scheduleLayoutUpdate(delayMs: Long, action: () -> Unit) {
            scheduleOptimizedLayoutUpdate(delayMs, action)
        }

        private val layoutParamsPool = mutableListOf<RecyclerView.LayoutParams>()
        private val marginParamsPool = mutableListOf<ViewGroup.MarginLayoutParams>()
        private val batchedUpdates = mutableMapOf<String, Any>()

        /**
         * Returns the holder to center-like defaults so a reused view does not show the previous
         * item's sizes. Pending work and caches are cleared first, then explicit sizes are
         * restored.
         */
        fun unbind() {
            // Removes the delayed Runnable if it has not run yet. It is nulled so the next
            // schedule call is not throttled against it.
            pendingLayoutRunnable?.let { binding.root.removeCallbacks(it) }
            pendingLayoutRunnable = null
            cleanupBlurView()
            currentItemHeight = 0
            // Nulls the captured layout params. bind must capture them again before updateScale
            // can change root, logo, text or arrow params.
            resetLayoutCache()
            binding.subtitle.visibility = View.VISIBLE
            binding.subtitle.alpha = 1f
            val textContainerParams = binding.textContainer.layoutParams as? ConstraintLayout.LayoutParams
            textContainerParams?.let {
                it.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                it.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                it.horizontalBias = 0.0f
                binding.textContainer.layoutParams = it
            }
            binding.title.layoutParams = binding.title.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.subtitle.layoutParams = binding.subtitle.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.title.ellipsize = TextUtils.TruncateAt.END
            binding.title.isSingleLine = false
            binding.subtitle.ellipsize = TextUtils.TruncateAt.END
            binding.subtitle.maxLines = 3
            binding.subtitle.minLines = 1
            binding.subtitle.isSingleLine = false
            binding.subtitle.setHorizontallyScrolling(false)
            binding.subtitle.maxWidth = Int.MAX_VALUE
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            // The restored sizes are in dp converted with the density, which is re-read here
            // because resetLayoutCache cleared it just above.
            val playArrowSize = (60 * getCachedDensity()).toInt()
            binding.playArrow.layoutParams = binding.playArrow.layoutParams.apply {
                width = playArrowSize
                height = playArrowSize
            }
            val resetConstraintParams = binding.root.layoutParams as? RecyclerView.LayoutParams
            resetConstraintParams?.let {
                it.height = (94 * getCachedDensity()).toInt()
                it.marginStart = 0
                it.marginEnd = 0
                binding.root.layoutParams = it
            }
            val resetLogoParams = binding.logo.layoutParams as? ViewGroup.MarginLayoutParams
            resetLogoParams?.let {
                val centerSize = (128 * getCachedDensity()).toInt()
                it.width = centerSize
                it.height = centerSize
                it.marginStart = (-54 * getCachedDensity()).toInt()
                binding.logo.layoutParams = it
            }
            // Restores 15 dp of padding on every side. Distance-driven padding replaces it on the
            // next updateScale.
            val resetPadding = ((getCachedDensity()) * (15)).toInt()
            binding.logo.setPadding(resetPadding, resetPadding, resetPadding, resetPadding)
            // Stops and cleans up the animated logo drawable before the view is reused. bind then
            // replaces or clears the drawable.
            binding.logo.drawable?.let { drawable ->
                if (drawable is AnimatedRGBGradientPictureDrawable) {
                    drawable.stopAnimation()
                    drawable.cleanup()
                }
            }
            val reSetupParams = binding.textContainer.layoutParams as? ViewGroup.MarginLayoutParams
            reSetupParams?.let {
                it.bottomMargin = (getCachedDensity() * 12).toInt()
                it.topMargin = it.bottomMargin
                it.marginStart = 0
                it.marginEnd = 0
                binding.textContainer.layoutParams = it
            }
            getVirtualCenterPosition()
        }
        
        /**
         * Restores every cache to its "unknown" sentinel. Clearing lastNormalizedDistance and the
         * cached values forces the next updateScale onto the full path even for the same distance.
         */
        private fun resetLayoutCache() {
            lastRootMarginPx = -1
            lastRootHeightPx = -1
            lastLogoSizePx = -1
            // Int.MIN_VALUE again rather than -1, for the margins that can be negative.
            lastLogoMarginPx = Int.MIN_VALUE
            lastLogoPaddingPx = -1
            lastPlayArrowSizePx = -1
            lastPlayArrowMarginPx = -1
            lastTextVerticalMarginPx = -1
            lastTextLeftMarginPx = Int.MIN_VALUE
            cachedDensity = 0f
            cachedTransitionValues = null
            lastNormalizedDistance = -1f
            cachedTransitionZone = null
            cachedZoneDistance = -1f
            cachedPixelProperties = null
            rootLayoutParams = null
            logoLayoutParams = null
            playArrowLayoutParams = null
            textContainerLayoutParams = null
            isGpuOptimized = false
            lastFrameTime = 0L
            pendingFrameCallback = null
            batchedUpdates.clear()
            hasPendingBatchUpdate = false
        }
        
        /**
         * Removes the rounded clip and marks the blur as not set up, so the next bind or
         * updateBackgroundAndBlur connects the BlurView to backgroundView again.
         */
        private fun cleanupBlurView() {
            if (isBlurSetup) {
                try {
                    binding.wheelItemBlurContainer.outlineProvider = null
                    binding.wheelItemBlurContainer.clipToOutline = false
                } catch (e: Exception) {
                }
            }
            isBlurSetup = false
            lastBlurRadius = -1f
            lastCornerRadius = -1f
        }

        /**
         * Applies fixed parsed colors to the title and subtitle. It is called once per holder,
         * from init.
         */
        private fun updateTheme() {
            val textColor = Color.parseColor("#605AA0")
            val secondaryTextColor = Color.parseColor("#8A323232")
            binding.title.setTextColor(textColor)
            binding.subtitle.setTextColor(secondaryTextColor)
        }

        /**
         * Assigned by onCreateViewHolder right after construction. bind and setupBlurOnce read it,
         * so neither may run before that assignment.
         */
        lateinit var context: Context

        /**
         * 1001 samples of smoothstep at steps of 0.001, read by fastSmoothStep. Index 0 is 0,
         * index 500 is 0.5 and index 1000 is 1.
         */
        private val smoothStepLUT = FloatArray(1001) { i ->
            val t = i / 1000f
            t * t * (3f - 2f * t)
        }

        // Logo tint: red near the center, fading to gray further away
        private val colorLUT = IntArray(1001) { i ->
            val t = i / 1000f
            when {
                t <= 0.05f -> 0xFFFF0000.toInt()
                t >= 0.5f -> 0xFF808080.toInt()
                else -> {
                    // Between distances 0.05 and 0.5, each channel moves linearly from 130 to 128,
                    // and all three channels stay equal. At 0.275 fadeProgress is 0.5 and each
                    // channel is 65 + 64 = 129.
                    val fadeProgress = (t - 0.05f) / 0.45f
                    val gray = (130f * (1f - fadeProgress) + 128f * fadeProgress).toInt()
                    (0xFF shl 24) or (gray shl 16) or (gray shl 8) or gray
                }
            }
        }
    }
}
