/*
 * Contract for adding and removing OnBackClickListener instances; implementers decide how the
 * listeners are invoked.
 */
package name.lifelines.app.utils

interface BackButtonHandler {
    fun addBackClickListener(onBackClickListener: OnBackClickListener)
    fun removeBackClickListener(onBackClickListener: OnBackClickListener)
}
