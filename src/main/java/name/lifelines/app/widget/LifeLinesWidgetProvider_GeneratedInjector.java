/*
 * Declares the single method through which a LifeLinesWidgetProvider receives its injected fields.
 */
package name.lifelines.app.widget;

public interface LifeLinesWidgetProvider_GeneratedInjector {
  void injectLifeLinesWidgetProvider(LifeLinesWidgetProvider lifeLinesWidgetProvider);
}
