/*
 * Adds a navigateTo overload that takes a clearContainer flag.
 */
package name.lifelines.app.extensions

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Forward with the screens' clearContainer flag: false adds the fragment over the current one
 * instead of replacing it. Cicerone keeps the flag on the FragmentScreen, so the screen is
 * forwarded as a copy that carries it.
 */
fun Router.navigateTo(screen: Screen, clearContainer: Boolean) {
    if (screen is FragmentScreen) {
        // The copy keeps the screen key and builds its fragment through the original screen's
        // factory.
        navigateTo(FragmentScreen(screen.screenKey, clearContainer) { screen.createFragment(it) })
    } else {
        // Screens that are not fragments, such as activity screens, ignore the flag.
        navigateTo(screen)
    }
}
