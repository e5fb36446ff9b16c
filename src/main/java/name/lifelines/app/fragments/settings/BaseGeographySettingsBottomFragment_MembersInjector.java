/*
 * Fills the router and theme manager fields of an existing BaseGeographySettingsBottomFragment.
 * The providers are only stored until injectMembers asks each for one value, router first, and
 * assigns it through a static helper usable on its own.
 */
package name.lifelines.app.fragments.settings;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class BaseGeographySettingsBottomFragment_MembersInjector implements MembersInjector<BaseGeographySettingsBottomFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public BaseGeographySettingsBottomFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<BaseGeographySettingsBottomFragment> create(
      Provider<Router> routerProvider, Provider<ThemeManager> themeManagerProvider) {
    return new BaseGeographySettingsBottomFragment_MembersInjector(routerProvider, themeManagerProvider);
  }

  /**
   * A failing router provider stops the call before the theme manager is fetched, leaving that
   * field unset.
   */
  @Override
  public void injectMembers(BaseGeographySettingsBottomFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectRouter(BaseGeographySettingsBottomFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectThemeManager(BaseGeographySettingsBottomFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
