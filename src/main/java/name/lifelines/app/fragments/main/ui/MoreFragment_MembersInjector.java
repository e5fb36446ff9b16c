/*
 * Wires a MoreFragment with its presenter Provider, a Router, a ThemeManager and a
 * PersonalSourcesManager. injectMembers hands over the presenter Provider untouched and calls
 * get() once on each of the other three providers per invocation, in that order. It then writes
 * every value straight into the fragment's fields through the static setters, which callers may
 * also use one at a time.
 */
package name.lifelines.app.fragments.main.ui;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import name.lifelines.app.fragments.main.presenter.MoreFragmentPresenter;
import name.lifelines.app.utils.PersonalSourcesManager;
import name.lifelines.app.utils.ThemeManager;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<MoreFragmentPresenter> presenterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<PersonalSourcesManager> personalSourcesManagerProvider;

  /**
   * Stores the four providers without calling them; construction performs no lookup, and create is
   * an equivalent static factory.
   */
  public MoreFragment_MembersInjector(Provider<MoreFragmentPresenter> presenterProvider,
      Provider<Router> routerProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<PersonalSourcesManager> personalSourcesManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.personalSourcesManagerProvider = personalSourcesManagerProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<MoreFragmentPresenter> presenterProvider, Provider<Router> routerProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<PersonalSourcesManager> personalSourcesManagerProvider) {
    return new MoreFragment_MembersInjector(presenterProvider, routerProvider, themeManagerProvider, personalSourcesManagerProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    injectPresenterProvider(instance, presenterProvider);
    injectRouter(instance, routerProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectPersonalSourcesManager(instance, personalSourcesManagerProvider.get());
  }

  public static void injectPresenterProvider(MoreFragment instance,
      Provider<MoreFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRouter(MoreFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectThemeManager(MoreFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectPersonalSourcesManager(MoreFragment instance,
      PersonalSourcesManager personalSourcesManager) {
    instance.personalSourcesManager = personalSourcesManager;
  }
}
