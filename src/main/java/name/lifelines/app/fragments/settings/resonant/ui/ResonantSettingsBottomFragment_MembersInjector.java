/*
 * Fills the injectable members of a ResonantSettingsBottomFragment from four providers kept since
 * construction. injectMembers resolves the theme manager, the router and the event bus once each
 * and sets them through the base feed-settings injector. It then stores the presenter provider,
 * unresolved, on the fragment. The static create and injectPresenterProvider methods let other
 * code build this injector or set only the presenter field.
 */
package name.lifelines.app.fragments.settings.resonant.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.BaseBottomFeedSettingsFragment_MembersInjector;
import name.lifelines.app.fragments.settings.resonant.presenter.ResonantSettingsBottomFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class ResonantSettingsBottomFragment_MembersInjector implements MembersInjector<ResonantSettingsBottomFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ResonantSettingsBottomFragmentPresenter> presenterProvider;

  public ResonantSettingsBottomFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider,
      Provider<Router> routerProvider, Provider<Bus> busProvider,
      Provider<ResonantSettingsBottomFragmentPresenter> presenterProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.busProvider = busProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResonantSettingsBottomFragment> create(
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider,
      Provider<Bus> busProvider, Provider<ResonantSettingsBottomFragmentPresenter> presenterProvider) {
    return new ResonantSettingsBottomFragment_MembersInjector(themeManagerProvider, routerProvider, busProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ResonantSettingsBottomFragment instance) {
    // Each get() runs during injection, so every one of these dependencies must be obtainable when
    // injectMembers is called. The three inherited fields are set in theme, router, bus order.
    BaseBottomFeedSettingsFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseBottomFeedSettingsFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseBottomFeedSettingsFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(ResonantSettingsBottomFragment instance,
      Provider<ResonantSettingsBottomFragmentPresenter> presenterProvider) {
    // The provider object is stored, not a presenter, so each later get() by the fragment follows
    // whatever scoping that provider has.
    instance.presenterProvider = presenterProvider;
  }
}
