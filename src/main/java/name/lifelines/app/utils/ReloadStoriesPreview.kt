/*
 * Declares a class with an empty constructor and no properties or methods.
 */
package name.lifelines.app.utils

class ReloadStoriesPreview()
