/*
 * Supplies a GeographyPersonalSettingsFragment with a Cicerone Router, a ThemeManager and a
 * presenter Provider. injectMembers resolves the router and theme manager at once and writes them
 * through BaseGeographySettingsBottomFragment_MembersInjector, which sets the base fragment's
 * fields. It then stores the presenter Provider unresolved, so the fragment decides when to call
 * get.
 */
package name.lifelines.app.fragments.settings.personal.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.BaseGeographySettingsBottomFragment_MembersInjector;
import name.lifelines.app.fragments.settings.personal.presenter.GeographyPersonalSettingsFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class GeographyPersonalSettingsFragment_MembersInjector implements MembersInjector<GeographyPersonalSettingsFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  /**
   * Never resolved here; the fragment receives the Provider and calls get itself.
   */
  private final Provider<GeographyPersonalSettingsFragmentPresenter> presenterProvider;

  public GeographyPersonalSettingsFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<GeographyPersonalSettingsFragmentPresenter> presenterProvider) {
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GeographyPersonalSettingsFragment> create(
      Provider<Router> routerProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<GeographyPersonalSettingsFragmentPresenter> presenterProvider) {
    return new GeographyPersonalSettingsFragment_MembersInjector(
        routerProvider, themeManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GeographyPersonalSettingsFragment instance) {
    // The router is obtained before the theme manager. A get that throws leaves the later fields
    // unset.
    BaseGeographySettingsBottomFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseGeographySettingsBottomFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(
      GeographyPersonalSettingsFragment instance,
      Provider<GeographyPersonalSettingsFragmentPresenter> presenterProvider) {
    // A null instance throws NullPointerException on this write.
    instance.presenterProvider = presenterProvider;
  }
}
