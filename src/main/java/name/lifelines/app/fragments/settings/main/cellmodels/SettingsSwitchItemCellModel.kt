/*
 * Settings switch cell with fixed logo and text Ints, a mutable Boolean state, and view type 5.
 */
package name.lifelines.app.fragments.settings.main.cellmodels

class SettingsSwitchItemCellModel(val logo: Int, val text: Int, var state: Boolean) : BaseSettingItemsCellModel() {
    override fun viewType(): Int {
        return 5
    }
}
