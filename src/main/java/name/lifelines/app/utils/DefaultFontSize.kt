/*
 * Fixed default text sizes: whole numbers for titles and body text, floats for the settings
 * screens.
 */
package name.lifelines.app.utils

class DefaultFontSize : BaseFontSize {
    override fun titleSize() = 20
    override fun textSize() = 16
    override fun textLineSize() = 28

    override fun settingsTitleSize() = 20f
    override fun settingsSize() = 14f
    override fun settingsSubtitleSize() = 12f

    override fun settingsSettingSize() = 14f
}
