/*
 * Declares operations that redraw a widget, or its feed, from a WidgetState, optionally with a
 * given manager.
 */
package name.lifelines.app.widget

import android.appwidget.AppWidgetManager
import name.lifelines.app.widget.model.WidgetState

interface WidgetUpdater {
    fun updateAppWidget(appwidgetManager: AppWidgetManager?, widgetState: WidgetState)
    fun updateAppWidget(widgetState: WidgetState)
    fun updateAppWidgetFeed(widgetState: WidgetState)
}
