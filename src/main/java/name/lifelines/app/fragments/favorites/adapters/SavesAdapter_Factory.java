/*
 * Builds SavesAdapter instances from providers of a Realm, a router and a theme manager. get pulls
 * one value from each provider on every call and passes them to newInstance, so each adapter
 * receives whatever Realm its provider returns at that moment.
 */
package name.lifelines.app.fragments.favorites.adapters;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class SavesAdapter_Factory implements Factory<SavesAdapter> {
  private final Provider<Realm> realmProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public SavesAdapter_Factory(Provider<Realm> realmProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.realmProvider = realmProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public SavesAdapter get() {
    return newInstance(realmProvider.get(), routerProvider.get(), themeManagerProvider.get());
  }

  public static SavesAdapter_Factory create(Provider<Realm> realmProvider,
      Provider<Router> routerProvider, Provider<ThemeManager> themeManagerProvider) {
    return new SavesAdapter_Factory(realmProvider, routerProvider, themeManagerProvider);
  }

  /**
   * Constructs the adapter directly from values, with no provider lookup.
   */
  public static SavesAdapter newInstance(Realm realm, Router router, ThemeManager themeManager) {
    return new SavesAdapter(realm, router, themeManager);
  }
}
