/*
 * Fills the theme manager, router and bus fields of a BaseBottomFeedSettingsFragment that already
 * exists. The constructor and create only keep the three providers. injectMembers then takes one
 * value from each, in that order, and assigns it through a static helper that can also be used on
 * its own to set a single field.
 */
package name.lifelines.app.fragments.settings;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class BaseBottomFeedSettingsFragment_MembersInjector implements MembersInjector<BaseBottomFeedSettingsFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Bus> busProvider;

  public BaseBottomFeedSettingsFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider,
      Provider<Router> routerProvider, Provider<Bus> busProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BaseBottomFeedSettingsFragment> create(
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider,
      Provider<Bus> busProvider) {
    return new BaseBottomFeedSettingsFragment_MembersInjector(themeManagerProvider, routerProvider, busProvider);
  }

  /**
   * Each call fetches fresh values from the providers. If a provider throws, the fields after it
   * in this sequence remain unassigned.
   */
  @Override
  public void injectMembers(BaseBottomFeedSettingsFragment instance) {
    injectThemeManager(instance, themeManagerProvider.get());
    injectRouter(instance, routerProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectThemeManager(BaseBottomFeedSettingsFragment instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectRouter(BaseBottomFeedSettingsFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectBus(BaseBottomFeedSettingsFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
