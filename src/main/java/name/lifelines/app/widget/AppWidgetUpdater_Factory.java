/*
 * Produces AppWidgetUpdater objects from a Context and a WidgetRenderer, each drawn from a
 * Provider only when get is called. newInstance is the single place that calls the
 * AppWidgetUpdater constructor, and both get and callers that already hold both values use it.
 */
package name.lifelines.app.widget;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.widget.renderer.WidgetRenderer;

public final class AppWidgetUpdater_Factory implements Factory<AppWidgetUpdater> {
  private final Provider<Context> contextProvider;

  private final Provider<WidgetRenderer> widgetRendererProvider;

  public AppWidgetUpdater_Factory(Provider<Context> contextProvider,
      Provider<WidgetRenderer> widgetRendererProvider) {
    this.contextProvider = contextProvider;
    this.widgetRendererProvider = widgetRendererProvider;
  }

  @Override
  public AppWidgetUpdater get() {
    // The Context is resolved before the renderer, matching the order of the constructor's
    // parameters.
    return newInstance(contextProvider.get(), widgetRendererProvider.get());
  }

  public static AppWidgetUpdater_Factory create(Provider<Context> contextProvider,
      Provider<WidgetRenderer> widgetRendererProvider) {
    return new AppWidgetUpdater_Factory(contextProvider, widgetRendererProvider);
  }

  public static AppWidgetUpdater newInstance(Context context, WidgetRenderer widgetRenderer) {
    return new AppWidgetUpdater(context, widgetRenderer);
  }
}
