/*
 * Holds the content of one feature page: a title, an image and optional body text. The companion
 * object defines the fixed set of pages.
 */
package name.lifelines.app.fragments.splash_features.splash_feature.model

import name.lifelines.app.R

/**
 * image holds a drawable resource id from R, not bitmap data. text may be null, so code that shows
 * it must handle a missing body.
 */
data class Feature(val title: String, val image: Int, val text: String?) {

    companion object {
        /**
         * Contains two entries, both with non-null text. Their order in the array is the order in
         * which they are mapped into pages.
         */
        val FEATURES = arrayOf(
                Feature(
                    "Резонансное видео",
                    R.drawable.feature_1,
                    "Больше видеоконтента: теперь собираем и показываем подборку самых резонансных видео из сети на каждый день. Если вас это не интересует, то вы всегда можете отключить эту функцию в настройках."
                ),
                Feature(
                    "Иностранные медиа по странам",
                    R.drawable.feature_2,
                    "Для удобства выбора мы сгруппировали иностранные источники по странам в настройках персональной ленты."
                )
        )
    }

}
