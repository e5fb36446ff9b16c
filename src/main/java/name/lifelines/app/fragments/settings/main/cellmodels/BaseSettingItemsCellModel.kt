/*
 * Base for the settings cell models: it reports view type 0, and each subclass shown overrides it
 * with its own value.
 */
package name.lifelines.app.fragments.settings.main.cellmodels

import name.lifelines.app.fragments.main.cellmodels.BaseCellModel

open class BaseSettingItemsCellModel : BaseCellModel() {
    override fun viewType(): Int {
        return 0
    }
}
