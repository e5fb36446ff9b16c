package name.lifelines.app.fragments.ai.happywheel.transition

/**
 * Result of transition calculation
 */
data class TransitionState(
    val zone: TransitionZone,
    val progress: Float,        // Raw progress within zone
    val easedProgress: Float,   // Progress after easing function applied
    val properties: PropertySet
)
