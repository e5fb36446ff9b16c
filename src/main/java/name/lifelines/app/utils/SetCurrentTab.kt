/*
 * Wraps a single tab index in a value-comparable data class.
 */
package name.lifelines.app.utils

data class SetCurrentTab(
    val index : Int
)
