package name.lifelines.app.utils

/**
 * Line size 20 leaves 8 units above the text size of 12.
 */
class SmallFontSize : BaseFontSize{
    override fun textSize(): Int = 12

    override fun settingsSize(): Float = 14F

    override fun titleSize(): Int = 16

    override fun textLineSize(): Int = 20

    override fun settingsTitleSize(): Float = 20F

    override fun settingsSubtitleSize(): Float = 12F

    override fun settingsSettingSize(): Float = 14F
}
