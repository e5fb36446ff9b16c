/*
 * Holds one settings row: a title and whether it is checked.
 */
package name.lifelines.app.fragments.settings

data class PersonalSettingsItem(
    var title: String,
    var isChecked: Boolean
)
