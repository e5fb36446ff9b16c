/*
 * Builds WidgetBroadcastHandler objects for Dagger from two providers, one for the widget
 * preferences factory and one for the widget updater. The instance path stores both providers and
 * resolves them on each get(). The static create and newInstance methods build the factory or the
 * handler directly.
 */
package name.lifelines.app.widget.broadcast;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.widget.WidgetUpdater;
import name.lifelines.app.widget.utils.WidgetPreferencesFactory;

public final class WidgetBroadcastHandler_Factory implements Factory<WidgetBroadcastHandler> {
  private final Provider<WidgetPreferencesFactory> widgetPreferencesFactoryProvider;

  private final Provider<WidgetUpdater> widgetUpdaterProvider;

  public WidgetBroadcastHandler_Factory(
      Provider<WidgetPreferencesFactory> widgetPreferencesFactoryProvider,
      Provider<WidgetUpdater> widgetUpdaterProvider) {
    this.widgetPreferencesFactoryProvider = widgetPreferencesFactoryProvider;
    this.widgetUpdaterProvider = widgetUpdaterProvider;
  }

  @Override
  public WidgetBroadcastHandler get() {
    // Each call asks both providers again and returns a new handler; nothing is cached here.
    return newInstance(widgetPreferencesFactoryProvider.get(), widgetUpdaterProvider.get());
  }

  public static WidgetBroadcastHandler_Factory create(
      Provider<WidgetPreferencesFactory> widgetPreferencesFactoryProvider,
      Provider<WidgetUpdater> widgetUpdaterProvider) {
    return new WidgetBroadcastHandler_Factory(widgetPreferencesFactoryProvider, widgetUpdaterProvider);
  }

  public static WidgetBroadcastHandler newInstance(
      WidgetPreferencesFactory widgetPreferencesFactory, WidgetUpdater widgetUpdater) {
    return new WidgetBroadcastHandler(widgetPreferencesFactory, widgetUpdater);
  }
}
