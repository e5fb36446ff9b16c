package name.lifelines.app.widget.utils

/**
 * Custom factory of [WidgetPreferences], created for a given widget id; WidgetModule provides it.
 */
interface WidgetPreferencesFactory {
    /**
     * Each call builds a new instance bound to that widget's own preferences file.
     */
    fun create(widgetId: Int): WidgetPreferences
}
