/*
 * Declares a class with no body, supertypes or constructor parameters.
 */
package name.lifelines.app.fragments.media.utils

class MediaMediatorImpl
