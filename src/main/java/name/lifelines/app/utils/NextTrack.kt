/*
 * Declares an empty class with no members or behavior.
 */
package name.lifelines.app.utils

class NextTrack
