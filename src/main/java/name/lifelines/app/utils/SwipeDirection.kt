package name.lifelines.app.utils

/**
 * Which way a SingleDirectionViewPager may be swiped: RIGHT moves on to the page on the right
 * (the finger goes left), LEFT back to the page on the left.
 */
enum class SwipeDirection {
    ALL, LEFT, RIGHT, NONE
}
