/*
 * Requires implementers to provide resume and pause handlers with no arguments or result.
 */
package name.lifelines.app.fragments.media

interface FragmentLifecycle {
    fun onResumeFragment()
    fun onPauseFragment()
}
