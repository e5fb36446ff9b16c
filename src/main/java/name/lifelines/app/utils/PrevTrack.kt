/*
 * Declares an empty class with no properties or methods.
 */
package name.lifelines.app.utils

class PrevTrack
