/*
 * Declares next, previous, play and pause calls, each given its caller.
 */
package name.lifelines.app.fragments.media.utils

interface MediaMediator {

    fun next(sender: Any?)

    fun prev(sender: Any?)

    fun play(sender: Any?)

    fun pause(sender: Any?)

}
