/*
 * Fills the injectable fields of a FragmentMainFeedDetails that was created somewhere else.
 * injectMembers reads a router, a bus, a theme manager and a Realm from their providers and writes
 * them straight into the fragment. The presenter field gets the provider itself instead of an
 * instance. Each static inject method makes one assignment and can also be called on its own. The
 * fragment's fields must be reachable from this package, or these assignments would not compile.
 */
package name.lifelines.app.fragments.main_feed_details.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

import name.lifelines.app.fragments.main_feed_details.presenter.MainFeedDetailsPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class FragmentMainFeedDetails_MembersInjector implements MembersInjector<FragmentMainFeedDetails> {
  private final Provider<MainFeedDetailsPresenter> presenterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Realm> realmProvider;

  public FragmentMainFeedDetails_MembersInjector(
      Provider<MainFeedDetailsPresenter> presenterProvider, Provider<Router> routerProvider,
      Provider<Bus> busProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<Realm> realmProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.busProvider = busProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<FragmentMainFeedDetails> create(
      Provider<MainFeedDetailsPresenter> presenterProvider, Provider<Router> routerProvider,
      Provider<Bus> busProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<Realm> realmProvider) {
    // Only stores the five providers. None of them is asked for a value until injectMembers runs.
    return new FragmentMainFeedDetails_MembersInjector(presenterProvider, routerProvider, busProvider, themeManagerProvider, realmProvider);
  }

  @Override
  public void injectMembers(FragmentMainFeedDetails instance) {
    // The provider is stored instead of a presenter, so no presenter is built during injection.
    // The fragment decides when to call get, and how many times.
    injectPresenterProvider(instance, presenterProvider);
    injectRouter(instance, routerProvider.get());
    injectBus(instance, busProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    // The Realm instance is taken from its provider here, at injection time. The fragment keeps
    // that same reference until the field is assigned again.
    injectRealm(instance, realmProvider.get());
  }

  public static void injectPresenterProvider(FragmentMainFeedDetails instance,
      Provider<MainFeedDetailsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRouter(FragmentMainFeedDetails instance, Router router) {
    instance.router = router;
  }

  public static void injectBus(FragmentMainFeedDetails instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectThemeManager(FragmentMainFeedDetails instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectRealm(FragmentMainFeedDetails instance, Realm realm) {
    instance.realm = realm;
  }
}
