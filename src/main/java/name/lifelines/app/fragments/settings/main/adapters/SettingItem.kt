/*
 * Resource ids for one settings row; a null setting shows no value.
 */
package name.lifelines.app.fragments.settings.main.adapters

@Deprecated("We don't use this anymore")
data class SettingItem(
    val logo: Int,
    val text: Int,
    val setting: Int?,
    val chevron: Int
)
