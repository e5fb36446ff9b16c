package name.lifelines.app.fragments.ai.happywheel.transition

// Combined transition cache with all measurements
data class TransitionCache(
    val targetMarginDp: Float,
    val targetHeightDp: Float,
    val logoSizeDp: Float,
    val logoMarginDp: Float,
    val logoPaddingDp: Float,
    val playArrowSizeDp: Float,
    val playMarginDp: Float,
    val textVerticalMarginDp: Float,
    val textLeftMarginDp: Float,
    val textContainerWidthDp: Float,
    val textContainerScale: Float
)
