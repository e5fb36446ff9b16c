/*
 * Declares an empty class Logout with no members.
 */
package name.lifelines.app.utils

class Logout
