/*
 * Supplies a WidgetPreferencesFactory by resolving a Context from its provider and passing it to
 * the provision method on the WidgetModule singleton. The injection graph obtains this factory
 * through create and then calls get whenever the dependency is needed. Nothing is cached here, so
 * every get asks the module again.
 */
package name.lifelines.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.widget.utils.WidgetPreferencesFactory;

public final class WidgetModule_ProvideWidgetPreferencesFactoryFactory implements Factory<WidgetPreferencesFactory> {
  private final Provider<Context> contextProvider;

  public WidgetModule_ProvideWidgetPreferencesFactoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetPreferencesFactory get() {
    return provideWidgetPreferencesFactory(contextProvider.get());
  }

  public static WidgetModule_ProvideWidgetPreferencesFactoryFactory create(
      Provider<Context> contextProvider) {
    return new WidgetModule_ProvideWidgetPreferencesFactoryFactory(contextProvider);
  }

  public static WidgetPreferencesFactory provideWidgetPreferencesFactory(Context context) {
    // A null return from the module becomes an immediate NullPointerException here, so a null
    // value never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(WidgetModule.INSTANCE.provideWidgetPreferencesFactory(context));
  }
}
