package name.lifelines.app.fragments.settings.main.cellmodels

/**
 * All four values are fixed at construction; this row reports view type 2.
 */
class SettingsItemCellModel(val logo: Int, val text: Int, val settingText: Int, val chevron: Int) : BaseSettingItemsCellModel() {
    override fun viewType(): Int {
        return 2
    }
}
