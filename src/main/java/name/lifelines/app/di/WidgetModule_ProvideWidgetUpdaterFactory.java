/*
 * Supplies a WidgetUpdater built from a Context and a WidgetRenderer. Both providers are stored
 * when the factory is built, but they are only asked for values when get runs. Each call then
 * delegates to WidgetModule.INSTANCE, so a renderer must be resolvable whenever an updater is
 * requested.
 */
package name.lifelines.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.widget.WidgetUpdater;
import name.lifelines.app.widget.renderer.WidgetRenderer;

public final class WidgetModule_ProvideWidgetUpdaterFactory implements Factory<WidgetUpdater> {
  private final Provider<Context> contextProvider;

  private final Provider<WidgetRenderer> widgetRendererProvider;

  public WidgetModule_ProvideWidgetUpdaterFactory(Provider<Context> contextProvider,
      Provider<WidgetRenderer> widgetRendererProvider) {
    this.contextProvider = contextProvider;
    this.widgetRendererProvider = widgetRendererProvider;
  }

  @Override
  public WidgetUpdater get() {
    // Java evaluates arguments left to right, so the context is resolved before the renderer. An
    // exception from either provider propagates out of get unchanged.
    return provideWidgetUpdater(contextProvider.get(), widgetRendererProvider.get());
  }

  public static WidgetModule_ProvideWidgetUpdaterFactory create(Provider<Context> contextProvider,
      Provider<WidgetRenderer> widgetRendererProvider) {
    return new WidgetModule_ProvideWidgetUpdaterFactory(contextProvider, widgetRendererProvider);
  }

  public static WidgetUpdater provideWidgetUpdater(Context context, WidgetRenderer widgetRenderer) {
    // A null updater from the module is rejected with a NullPointerException before the graph can
    // hand it out.
    return Preconditions.checkNotNullFromProvides(WidgetModule.INSTANCE.provideWidgetUpdater(context, widgetRenderer));
  }
}
