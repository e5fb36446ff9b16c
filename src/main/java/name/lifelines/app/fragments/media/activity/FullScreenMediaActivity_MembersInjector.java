/*
 * Fills a FullScreenMediaActivity's theme manager and bus fields. injectMembers pulls one object
 * from each stored provider, theme manager first, and assigns it through the static inject
 * methods. Each call to injectMembers asks both providers again.
 */
package name.lifelines.app.fragments.media.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.utils.ThemeManager;

public final class FullScreenMediaActivity_MembersInjector implements MembersInjector<FullScreenMediaActivity> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Bus> busProvider;

  public FullScreenMediaActivity_MembersInjector(Provider<ThemeManager> themeManagerProvider,
      Provider<Bus> busProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<FullScreenMediaActivity> create(
      Provider<ThemeManager> themeManagerProvider, Provider<Bus> busProvider) {
    return new FullScreenMediaActivity_MembersInjector(themeManagerProvider, busProvider);
  }

  @Override
  public void injectMembers(FullScreenMediaActivity instance) {
    injectThemeManager(instance, themeManagerProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * This is static so the single assignment can be made without building an injector object.
   */
  public static void injectThemeManager(FullScreenMediaActivity instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectBus(FullScreenMediaActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
