/*
 * Wraps a User; the view type is a constant, so every instance uses one layout.
 */
package name.lifelines.app.fragments.settings.main.cellmodels

import com.dornetia.app.models.User

/**
 * The signed-in user's row at the top of the settings list; view type 4.
 */
class SettingsProfilePreviewCellModel(val user: User) : BaseSettingItemsCellModel() {
    override fun viewType(): Int {
        return 4
    }
}
