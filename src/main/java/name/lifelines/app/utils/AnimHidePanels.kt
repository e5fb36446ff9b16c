/*
 * Declares an empty class that holds no state and defines no behavior.
 */
package name.lifelines.app.utils

class AnimHidePanels
