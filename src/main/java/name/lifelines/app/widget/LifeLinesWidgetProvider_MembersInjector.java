/*
 * Fills five fields of a LifeLinesWidgetProvider that already exists: its update tasks, renderer,
 * broadcast handler, preferences factory and updater. The constructor and create only store one
 * Provider per field. injectMembers asks each Provider for a value and passes it to a static
 * setter that assigns the field directly. Each static setter can also be called on its own to set
 * one field without touching the other four.
 */
package name.lifelines.app.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.widget.broadcast.WidgetBroadcastHandler;
import name.lifelines.app.widget.renderer.WidgetRenderer;
import name.lifelines.app.widget.utils.WidgetPreferencesFactory;
import name.lifelines.app.widget.work.WidgetUpdateTasks;

public final class LifeLinesWidgetProvider_MembersInjector implements MembersInjector<LifeLinesWidgetProvider> {
  private final Provider<WidgetUpdateTasks> widgetUpdateTasksProvider;

  /**
   * Supplies the widgetStateRenderer field. The Provider is named after that field, but its type
   * is the same WidgetRenderer that AppWidgetUpdater_Factory uses.
   */
  private final Provider<WidgetRenderer> widgetStateRendererProvider;

  private final Provider<WidgetBroadcastHandler> broadcastHandlerProvider;

  private final Provider<WidgetPreferencesFactory> widgetPreferencesFactoryProvider;

  private final Provider<WidgetUpdater> widgetUpdaterProvider;

  /**
   * The constructor takes the Providers in the same order that injectMembers later uses them, and
   * create passes them through unchanged.
   */
  public LifeLinesWidgetProvider_MembersInjector(
      Provider<WidgetUpdateTasks> widgetUpdateTasksProvider,
      Provider<WidgetRenderer> widgetStateRendererProvider,
      Provider<WidgetBroadcastHandler> broadcastHandlerProvider,
      Provider<WidgetPreferencesFactory> widgetPreferencesFactoryProvider,
      Provider<WidgetUpdater> widgetUpdaterProvider) {
    this.widgetUpdateTasksProvider = widgetUpdateTasksProvider;
    this.widgetStateRendererProvider = widgetStateRendererProvider;
    this.broadcastHandlerProvider = broadcastHandlerProvider;
    this.widgetPreferencesFactoryProvider = widgetPreferencesFactoryProvider;
    this.widgetUpdaterProvider = widgetUpdaterProvider;
  }

  public static MembersInjector<LifeLinesWidgetProvider> create(
      Provider<WidgetUpdateTasks> widgetUpdateTasksProvider,
      Provider<WidgetRenderer> widgetStateRendererProvider,
      Provider<WidgetBroadcastHandler> broadcastHandlerProvider,
      Provider<WidgetPreferencesFactory> widgetPreferencesFactoryProvider,
      Provider<WidgetUpdater> widgetUpdaterProvider) {
    return new LifeLinesWidgetProvider_MembersInjector(widgetUpdateTasksProvider, widgetStateRendererProvider, broadcastHandlerProvider, widgetPreferencesFactoryProvider, widgetUpdaterProvider);
  }

  @Override
  public void injectMembers(LifeLinesWidgetProvider instance) {
    // Fields are set in a fixed order, with one Provider call each. If a Provider throws, the
    // fields set before it stay assigned and the later ones remain unset.
    injectWidgetUpdateTasks(instance, widgetUpdateTasksProvider.get());
    injectWidgetStateRenderer(instance, widgetStateRendererProvider.get());
    injectBroadcastHandler(instance, broadcastHandlerProvider.get());
    injectWidgetPreferencesFactory(instance, widgetPreferencesFactoryProvider.get());
    injectWidgetUpdater(instance, widgetUpdaterProvider.get());
  }

  public static void injectWidgetUpdateTasks(LifeLinesWidgetProvider instance,
      WidgetUpdateTasks widgetUpdateTasks) {
    instance.widgetUpdateTasks = widgetUpdateTasks;
  }

  public static void injectWidgetStateRenderer(LifeLinesWidgetProvider instance,
      WidgetRenderer widgetStateRenderer) {
    // Assigns straight into the field, so LifeLinesWidgetProvider must keep widgetStateRenderer
    // visible within this package; the same holds for the other four fields.
    instance.widgetStateRenderer = widgetStateRenderer;
  }

  public static void injectBroadcastHandler(LifeLinesWidgetProvider instance,
      WidgetBroadcastHandler broadcastHandler) {
    instance.broadcastHandler = broadcastHandler;
  }

  public static void injectWidgetPreferencesFactory(LifeLinesWidgetProvider instance,
      WidgetPreferencesFactory widgetPreferencesFactory) {
    instance.widgetPreferencesFactory = widgetPreferencesFactory;
  }

  public static void injectWidgetUpdater(LifeLinesWidgetProvider instance,
      WidgetUpdater widgetUpdater) {
    // This is the last of the five setters that injectMembers calls, so once injectMembers returns
    // normally, every field has been filled.
    instance.widgetUpdater = widgetUpdater;
  }
}
