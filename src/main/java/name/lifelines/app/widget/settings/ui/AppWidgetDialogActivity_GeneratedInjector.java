/*
 * Declares the one method through which an AppWidgetDialogActivity receives its injected members.
 */
package name.lifelines.app.widget.settings.ui;

public interface AppWidgetDialogActivity_GeneratedInjector {
  void injectAppWidgetDialogActivity(AppWidgetDialogActivity appWidgetDialogActivity);
}
