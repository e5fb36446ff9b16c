package name.lifelines.app.fragments.ai.happywheel.transition

// Property set of the transition
data class PropertySet(
    val rootMargin: Float,
    val itemHeight: Float,
    val logoSize: Float,
    val logoLeftMargin: Float,
    val logoPadding: Float,
    val playArrowSize: Float,
    val playMargin: Float,
    val textVerticalMargin: Float,
    val textLeftMargin: Float,
    val textContainerWidth: Float,
    val textContainerScale: Float
)
