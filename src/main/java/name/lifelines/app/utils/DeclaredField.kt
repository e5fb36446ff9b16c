/*
 * Property delegate that reads and writes a named private field of a BottomSheetBehavior through
 * reflection. If the field is absent, reads return null cast unchecked to T, and writes do
 * nothing.
 */
package name.lifelines.app.utils

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.reflect.KProperty

class DeclaredField<T>(name: String) {

    private val field = BottomSheetBehavior::class.getDeclaredFieldOrNull(name)

    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalAccessException::class)
    operator fun <V: View> getValue(
        bottomSheetBehavior: BottomSheetBehavior<V>,
        property: KProperty<*>
    ) = field?.get(bottomSheetBehavior) as T

    operator fun <V : View> setValue(
        bottomSheetBehavior: BottomSheetBehavior<V>,
        property: KProperty<*>,
        value: T
    ) {
        field?.set(bottomSheetBehavior, value)
    }
}
