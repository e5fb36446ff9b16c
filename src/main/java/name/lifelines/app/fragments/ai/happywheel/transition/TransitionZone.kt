package name.lifelines.app.fragments.ai.happywheel.transition

/**
 * Zone configuration for transition interpolation
 */
enum class TransitionZone {
    /**
     * Zones run outward from the center, and each transition zone sits between two fully held
     * states.
     */
    CENTER,                 // Fully center state
    CENTER_TO_ADJACENT,     // Transition zone between center and first adjacent ring
    ADJACENT,               // Fully adjacent state
    ADJACENT_TO_DISTANT,    // Transition zone between first adjacent and distant rings
    DISTANT                 // Fully distant state
}
