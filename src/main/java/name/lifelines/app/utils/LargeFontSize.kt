/*
 * Supplies the large set of BaseFontSize values: Int sizes for body text, line height and titles,
 * and Float sizes for settings screens, all fixed constants.
 */
package name.lifelines.app.utils

class LargeFontSize: BaseFontSize {

    override fun textSize(): Int {
        return 18
    }

    override fun textLineSize(): Int {
        return 28
    }

    override fun titleSize(): Int {
        return 24
    }

    override fun settingsSettingSize(): Float {
        return 16F
    }

    override fun settingsTitleSize(): Float {
        return 24F
    }

    override fun settingsSubtitleSize(): Float {
        return 14F
    }

    override fun settingsSize(): Float {
        return 18F
    }
}
