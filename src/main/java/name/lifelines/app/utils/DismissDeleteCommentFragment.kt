/*
 * Declares an empty class with no members, parameters or behavior.
 */
package name.lifelines.app.utils

class DismissDeleteCommentFragment
