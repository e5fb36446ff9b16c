/*
 * Settings subtitle cell that holds a mutable String title and reports view type 1.
 */
package name.lifelines.app.fragments.settings.main.cellmodels

class SettingsSubtitleCellModel(var title: String) : BaseSettingItemsCellModel() {
    override fun viewType(): Int {
        return 1
    }
}
