package name.lifelines.app.widget.utils

import dagger.assisted.AssistedFactory

/**
 * Custom factory of [WidgetPreferences], created for a given widget id
 * through assisted injection.
 */
@AssistedFactory
interface WidgetPreferencesFactory {
    /**
     * Each call builds a new instance bound to that widget's own preferences file.
     */
    fun create(widgetId: Int): WidgetPreferences
}
