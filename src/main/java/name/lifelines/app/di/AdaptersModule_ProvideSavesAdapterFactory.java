/*
 * Supplies SavesAdapter instances for dependency injection by resolving a Realm, a Router and a
 * ThemeManager on each get() call and passing them to the module's provideSavesAdapter. The
 * factory holds only the three providers, so each get() reaches the module again.
 */
package name.lifelines.app.di;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import name.lifelines.app.fragments.favorites.adapters.SavesAdapter;
import name.lifelines.app.utils.ThemeManager;

public final class AdaptersModule_ProvideSavesAdapterFactory implements Factory<SavesAdapter> {
  private final Provider<Realm> realmProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> provideThemeManagerProvider;

  public AdaptersModule_ProvideSavesAdapterFactory(
      Provider<Realm> realmProvider,
      Provider<Router> routerProvider,
      Provider<ThemeManager> provideThemeManagerProvider) {
    this.realmProvider = realmProvider;
    this.routerProvider = routerProvider;
    this.provideThemeManagerProvider = provideThemeManagerProvider;
  }

  @Override
  public SavesAdapter get() {
    // Realm is resolved first, then Router, then ThemeManager; if the Realm provider throws, the
    // other two are never queried.
    return provideSavesAdapter(
        realmProvider.get(), routerProvider.get(), provideThemeManagerProvider.get());
  }

  public static AdaptersModule_ProvideSavesAdapterFactory create(
      Provider<Realm> realmProvider,
      Provider<Router> routerProvider,
      Provider<ThemeManager> provideThemeManagerProvider) {
    return new AdaptersModule_ProvideSavesAdapterFactory(
        realmProvider, routerProvider, provideThemeManagerProvider);
  }

  public static SavesAdapter provideSavesAdapter(
      Realm realm, Router router, ThemeManager themeManager) {
    // Throws NullPointerException when the module method returns null, so a SavesAdapter from here
    // is never null.
    return Preconditions.checkNotNullFromProvides(
        AdaptersModule.INSTANCE.provideSavesAdapter(realm, router, themeManager));
  }
}
