/*
 * Settings button cell that holds an Int title and reports view type 3.
 */
package name.lifelines.app.fragments.settings.main.cellmodels

class SettingsButtonCellModel(var title: Int) : BaseSettingItemsCellModel() {
    override fun viewType(): Int {
        return 3
    }
}
