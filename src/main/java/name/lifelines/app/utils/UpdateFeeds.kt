/*
 * Empty class with no constructor parameters, fields or methods.
 */
package name.lifelines.app.utils

class UpdateFeeds
