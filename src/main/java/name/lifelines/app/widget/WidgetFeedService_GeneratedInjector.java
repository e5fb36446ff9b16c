/*
 * Declares the single method through which a WidgetFeedService receives its injected fields.
 */
package name.lifelines.app.widget;

public interface WidgetFeedService_GeneratedInjector {
  void injectWidgetFeedService(WidgetFeedService widgetFeedService);
}
