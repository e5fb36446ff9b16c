/*
 * Builds OtherSourceAdapter instances, which need only a ThemeManager. get resolves the provider
 * on each call and forwards the result to newInstance, which calls the constructor, so every get
 * returns a new adapter. create wraps a provider in a new factory.
 */
package name.lifelines.app.fragments.details.adapters;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class OtherSourceAdapter_Factory implements Factory<OtherSourceAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  public OtherSourceAdapter_Factory(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public OtherSourceAdapter get() {
    return newInstance(themeManagerProvider.get());
  }

  public static OtherSourceAdapter_Factory create(Provider<ThemeManager> themeManagerProvider) {
    return new OtherSourceAdapter_Factory(themeManagerProvider);
  }

  public static OtherSourceAdapter newInstance(ThemeManager themeManager) {
    return new OtherSourceAdapter(themeManager);
  }
}
