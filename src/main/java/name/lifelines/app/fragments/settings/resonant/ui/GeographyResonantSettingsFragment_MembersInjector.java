/*
 * Fills the injectable members of a GeographyResonantSettingsFragment from a router, a theme
 * manager and a presenter provider supplied at construction. On each injectMembers call the router
 * and theme manager are resolved with get() and handed to the base geography-settings injector.
 * The presenter provider is stored unresolved, so the fragment obtains presenters later on its own
 * schedule.
 */
package name.lifelines.app.fragments.settings.resonant.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.BaseGeographySettingsBottomFragment_MembersInjector;
import name.lifelines.app.fragments.settings.resonant.presenter.GeographyGlobalSettingsFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class GeographyResonantSettingsFragment_MembersInjector implements MembersInjector<GeographyResonantSettingsFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<GeographyGlobalSettingsFragmentPresenter> presenterProvider;

  public GeographyResonantSettingsFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<GeographyGlobalSettingsFragmentPresenter> presenterProvider) {
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GeographyResonantSettingsFragment> create(
      Provider<Router> routerProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<GeographyGlobalSettingsFragmentPresenter> presenterProvider) {
    return new GeographyResonantSettingsFragment_MembersInjector(routerProvider, themeManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GeographyResonantSettingsFragment instance) {
    // Both calls set fields declared on the base geography fragment, using values resolved now,
    // unlike the presenter below.
    BaseGeographySettingsBottomFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseGeographySettingsBottomFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(GeographyResonantSettingsFragment instance,
      Provider<GeographyGlobalSettingsFragmentPresenter> presenterProvider) {
    // Storing the provider instead of calling get() defers presenter creation until the fragment
    // asks for one.
    instance.presenterProvider = presenterProvider;
  }
}
