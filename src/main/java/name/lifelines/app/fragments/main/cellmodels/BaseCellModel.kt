/*
 * Base for cell models; subclasses override viewType, which defaults to 0.
 */
package name.lifelines.app.fragments.main.cellmodels

open class BaseCellModel {
    open fun viewType(): Int {
        return 0
    }
}
