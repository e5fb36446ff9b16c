/*
 * Empty class with no fields or methods; instances differ only by identity.
 */
package name.lifelines.app.utils

class UpdateDeleteComment
