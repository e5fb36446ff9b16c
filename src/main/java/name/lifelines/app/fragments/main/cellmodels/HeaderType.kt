/*
 * Names the kind of value a header cell was built from; each constant's Int argument is not kept
 * as a property.
 */
package name.lifelines.app.fragments.main.cellmodels

enum class HeaderType(value: Int) {

    /**
     * Дата
     */
    Date(0),

    /**
     * Тег
     */
    Tag(1),

    /**
     * Место
     */
    Location(2),

    /**
     * Категория
     */
    Category(3)
}
