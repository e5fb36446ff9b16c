/*
 * Marker class with no fields or methods, so only its type matters.
 */
package name.lifelines.app.utils

class UpdateTheme
