/*
 * Geographic scope levels; each holds its own string, e.g. FEDERAL carries "country".
 */
package name.lifelines.app.domain

enum class GeoScaleType(val scale: String) {
    WORLD("world"),
    FEDERAL("country"),
    LOCAL("region")
}
