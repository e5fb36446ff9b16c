/*
 * Holds the ad unit identifiers for native and banner ads.
 */
package name.lifelines.app.constants

object AdConstants {

    const val NATIVE_AD_ID = "R-M-XXXXXXX-1"
    const val BANNER_AD_ID = "R-M-XXXXXXX-2"
}
