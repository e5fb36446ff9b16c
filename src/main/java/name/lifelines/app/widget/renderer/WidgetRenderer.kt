/*
 * One render call maps a WidgetState, plus a nullable scroll-to-top flag, to the RemoteViews for a
 * widget.
 */
package name.lifelines.app.widget.renderer

import android.widget.RemoteViews
import name.lifelines.app.widget.model.WidgetState

/**
 * Builds a widget's RemoteViews from its state.
 */
interface WidgetRenderer {
    fun render(widgetState: WidgetState, scrollToTheTop: Boolean?): RemoteViews
}
