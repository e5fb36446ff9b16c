/*
 * Creates CategorySourceContainerAdapter objects in two steps. get() builds the adapter through
 * its constructor with a ThemeManager, then sets its router field through the members injector.
 * create and newInstance are static entry points; newInstance alone runs only the constructor step
 * and leaves the router unset.
 */
package name.lifelines.app.fragments.settings.adapter;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class CategorySourceContainerAdapter_Factory implements Factory<CategorySourceContainerAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  public CategorySourceContainerAdapter_Factory(
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public CategorySourceContainerAdapter get() {
    // Constructor injection runs first, so the adapter's constructor runs before the Router is
    // injected and cannot rely on it.
    CategorySourceContainerAdapter instance = newInstance(themeManagerProvider.get());
    // This assignment is what makes the router usable; code that builds the adapter through
    // newInstance must make this call itself.
    CategorySourceContainerAdapter_MembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  public static CategorySourceContainerAdapter_Factory create(
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider) {
    return new CategorySourceContainerAdapter_Factory(themeManagerProvider, routerProvider);
  }

  public static CategorySourceContainerAdapter newInstance(ThemeManager themeManager) {
    return new CategorySourceContainerAdapter(themeManager);
  }
}
