/*
 * Supplies sizes as Int for text, text line and title, and as Float for settings entries.
 */
package name.lifelines.app.utils

interface BaseFontSize {
    fun textSize() : Int
    fun textLineSize() : Int
    fun titleSize() : Int
    fun settingsSize() : Float
    fun settingsTitleSize(): Float
    fun settingsSubtitleSize(): Float
    fun settingsSettingSize(): Float
}
