/*
 * Supplies an AdConfigManager for injection: get() asks the Context provider for a context and
 * passes it to the static provideAdConfigManager, which calls AdConfigModule.INSTANCE and rejects
 * a null result.
 */
package name.lifelines.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import name.lifelines.app.utils.AdConfigManager;

public final class AdConfigModule_ProvideAdConfigManagerFactory implements Factory<AdConfigManager> {
  private final Provider<Context> contextProvider;

  public AdConfigModule_ProvideAdConfigManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdConfigManager get() {
    return provideAdConfigManager(contextProvider.get());
  }

  public static AdConfigModule_ProvideAdConfigManagerFactory create(
      Provider<Context> contextProvider) {
    return new AdConfigModule_ProvideAdConfigManagerFactory(contextProvider);
  }

  /**
   * Usable without a Provider when a Context is already at hand; throws NullPointerException if
   * the module returns null.
   */
  public static AdConfigManager provideAdConfigManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AdConfigModule.INSTANCE.provideAdConfigManager(context));
  }
}
