package name.lifelines.app.fragments.ai.happywheel.transition

// Pixel versions of the property set
data class PropertySetPx(
    val rootMarginPx: Int,
    val itemHeightPx: Int,
    val logoSizePx: Int,
    val logoLeftMarginPx: Int,
    val logoPaddingPx: Int,
    val playArrowSizePx: Int,
    val playMarginPx: Int,
    val textVerticalMarginPx: Int,
    val textLeftMarginPx: Int,
    val textContainerWidthPx: Int,
    val textContainerScale: Float
)
