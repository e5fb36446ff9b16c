/*
 * Checks whether a package is installed and hides the soft keyboard; the Fragment and Activity
 * variants find a view and pass it to the Context version, which needs its window token.
 */
package name.lifelines.app.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

infix fun Context.isPackageExist(target: String) =
    this.packageManager.getInstalledApplications(0).any { it.packageName == target }

fun Context.hideKeyboard(view: View) {
    val inputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(
        view.windowToken,
        0
    )
}

fun Fragment.hideKeyboard() {
    // Does nothing when the fragment has no view or no activity.
    view?.let { activity?.hideKeyboard(it) }
}

fun Activity.hideKeyboard() {
    val view = this.currentFocus
    this.hideKeyboard(view ?: View(this))
}
