/*
 * Supplies a WidgetRenderer by resolving a Context and handing it to the module's provision
 * method. Each get call resolves the context anew and asks WidgetModule.INSTANCE for a result,
 * with no caching in this class.
 */
package name.lifelines.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.widget.renderer.WidgetRenderer;

public final class WidgetModule_ProvideWidgetRendererFactory implements Factory<WidgetRenderer> {
  private final Provider<Context> contextProvider;

  public WidgetModule_ProvideWidgetRendererFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetRenderer get() {
    return provideWidgetRenderer(contextProvider.get());
  }

  public static WidgetModule_ProvideWidgetRendererFactory create(Provider<Context> contextProvider) {
    return new WidgetModule_ProvideWidgetRendererFactory(contextProvider);
  }

  public static WidgetRenderer provideWidgetRenderer(Context context) {
    // The module's result passes through a null check, so a null renderer fails here instead of
    // later, where it is used.
    return Preconditions.checkNotNullFromProvides(WidgetModule.INSTANCE.provideWidgetRenderer(context));
  }
}
