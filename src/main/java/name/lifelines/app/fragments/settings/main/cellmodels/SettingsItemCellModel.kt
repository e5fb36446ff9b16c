/*
 * Settings row cell that copies its four Int constructor arguments, in order, into read-only
 * properties with other names, and reports view type 2.
 */
package name.lifelines.app.fragments.settings.main.cellmodels

class SettingsItemCellModel(icon: Int, stringResId: Int, iconSettingResId: Int, iconNextMenuResId: Int) : BaseSettingItemsCellModel() {
    val logo = icon
    val text = stringResId
    val settingText = iconSettingResId
    val chevron = iconNextMenuResId

    override fun viewType(): Int {
        return 2
    }
}
