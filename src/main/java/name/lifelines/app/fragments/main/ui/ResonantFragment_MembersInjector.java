/*
 * Injects nine dependencies into a ResonantFragment, starting with the Router and ending with a
 * FeedAdapter. injectMembers calls get() once on eight providers per call and passes the presenter
 * Provider itself, leaving presenter creation to the fragment. Every value is written through a
 * public static setter that assigns the fragment's field directly. create offers a static factory
 * equal to the constructor.
 */
package name.lifelines.app.fragments.main.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserRepository;
import name.lifelines.app.fragments.main.adapters.FeedAdapter;
import name.lifelines.app.fragments.main.adapters.SubFeedAdapter;
import name.lifelines.app.fragments.main.presenter.ResonantFragmentPresenter;
import name.lifelines.app.utils.ThemeManager;

public final class ResonantFragment_MembersInjector implements MembersInjector<ResonantFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ResonantFragmentPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<SubFeedAdapter> subFeedAdapterProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<FeedAdapter> feedAdapterProvider;

  /**
   * Keeps the providers unresolved; building this injector performs no lookups, so a failing
   * provider surfaces only when injectMembers runs.
   */
  public ResonantFragment_MembersInjector(Provider<Router> routerProvider, Provider<Bus> busProvider,
      Provider<ResonantFragmentPresenter> presenterProvider, Provider<Picasso> picassoProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Realm> realmProvider,
      Provider<SubFeedAdapter> subFeedAdapterProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<FeedAdapter> feedAdapterProvider) {
    this.routerProvider = routerProvider;
    this.busProvider = busProvider;
    this.presenterProvider = presenterProvider;
    this.picassoProvider = picassoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.realmProvider = realmProvider;
    this.subFeedAdapterProvider = subFeedAdapterProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.feedAdapterProvider = feedAdapterProvider;
  }

  public static MembersInjector<ResonantFragment> create(Provider<Router> routerProvider,
      Provider<Bus> busProvider, Provider<ResonantFragmentPresenter> presenterProvider,
      Provider<Picasso> picassoProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<Realm> realmProvider, Provider<SubFeedAdapter> subFeedAdapterProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<FeedAdapter> feedAdapterProvider) {
    return new ResonantFragment_MembersInjector(routerProvider, busProvider, presenterProvider, picassoProvider, userRepositoryProvider, realmProvider, subFeedAdapterProvider, themeManagerProvider, feedAdapterProvider);
  }

  @Override
  public void injectMembers(ResonantFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectBus(instance, busProvider.get());
    // Stores the Provider rather than a presenter; each get() the fragment later makes goes to
    // this same provider.
    injectPresenterProvider(instance, presenterProvider);
    injectPicasso(instance, picassoProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    // The Realm instance is stored as returned; this injector never closes or replaces it
    // afterwards.
    injectRealm(instance, realmProvider.get());
    injectSubFeedAdapter(instance, subFeedAdapterProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectFeedAdapter(instance, feedAdapterProvider.get());
  }

  /**
   * Static, so a caller can set just the Router on an existing fragment without building an
   * injector.
   */
  public static void injectRouter(ResonantFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectBus(ResonantFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectPresenterProvider(ResonantFragment instance,
      Provider<ResonantFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectPicasso(ResonantFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectUserRepository(ResonantFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Direct field assignment with no checks; a null Realm is stored, and a null instance throws
   * NullPointerException.
   */
  public static void injectRealm(ResonantFragment instance, Realm realm) {
    instance.realm = realm;
  }

  public static void injectSubFeedAdapter(ResonantFragment instance,
      SubFeedAdapter subFeedAdapter) {
    instance.subFeedAdapter = subFeedAdapter;
  }

  public static void injectThemeManager(ResonantFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  /**
   * Final step of injectMembers; it runs only after all eight earlier assignments have succeeded.
   */
  public static void injectFeedAdapter(ResonantFragment instance, FeedAdapter feedAdapter) {
    instance.feedAdapter = feedAdapter;
  }
}
