/*
 * Injects a PersonalSettingsBottomFragment with a ThemeManager, a Router, an Otto Bus and a
 * presenter Provider. The first three are resolved during injectMembers and written through
 * BaseBottomFeedSettingsFragment_MembersInjector, which sets the fields the base fragment
 * declares. The presenter Provider is then assigned directly and left unresolved, so the fragment
 * obtains the presenter whenever it calls get.
 */
package name.lifelines.app.fragments.settings.personal.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.settings.BaseBottomFeedSettingsFragment_MembersInjector;
import name.lifelines.app.fragments.settings.personal.presenter.PersonalSettingsBottomFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class PersonalSettingsBottomFragment_MembersInjector implements MembersInjector<PersonalSettingsBottomFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Bus> busProvider;

  /**
   * Passed through without get being called on it.
   */
  private final Provider<PersonalSettingsBottomFragmentPresenter> presenterProvider;

  public PersonalSettingsBottomFragment_MembersInjector(
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider,
      Provider<Bus> busProvider,
      Provider<PersonalSettingsBottomFragmentPresenter> presenterProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.busProvider = busProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalSettingsBottomFragment> create(
      Provider<ThemeManager> themeManagerProvider, Provider<Router> routerProvider,
      Provider<Bus> busProvider,
      Provider<PersonalSettingsBottomFragmentPresenter> presenterProvider) {
    return new PersonalSettingsBottomFragment_MembersInjector(
        themeManagerProvider, routerProvider, busProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PersonalSettingsBottomFragment instance) {
    // The order is theme manager, then router, then bus. A failing get stops injection with the
    // earlier fields already set.
    BaseBottomFeedSettingsFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseBottomFeedSettingsFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseBottomFeedSettingsFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(
      PersonalSettingsBottomFragment instance,
      Provider<PersonalSettingsBottomFragmentPresenter> presenterProvider) {
    // Writes the field directly; a null instance throws NullPointerException.
    instance.presenterProvider = presenterProvider;
  }
}
