/*
 * Cell model with no data of its own, reporting view type 4.
 */
package name.lifelines.app.fragments.main.cellmodels

class SettingsButtonCellModel: BaseCellModel() {
    override fun viewType(): Int = 4

}
