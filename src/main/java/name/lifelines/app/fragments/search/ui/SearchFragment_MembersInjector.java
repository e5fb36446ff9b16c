/*
 * Fills the dependency fields of a SearchFragment that has already been constructed, using nine
 * providers handed in when the injector is built. The constructor and create only store those
 * providers, and no value is requested until injectMembers runs. That method takes one value from
 * each provider and writes it through a static helper per field. The presenter is handled
 * differently: the provider itself is stored on the fragment, so the fragment decides when a
 * presenter is obtained and how many times. The static helpers can also be called alone to set one
 * field without touching the rest.
 */
package name.lifelines.app.fragments.search.ui;

import com.github.terrakok.cicerone.Router;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

import name.lifelines.app.domain.repository.UserRepository;
import name.lifelines.app.fragments.main.adapters.SubFeedAdapter;
import name.lifelines.app.fragments.search.presenter.SearchFragmentPresenter;
import name.lifelines.app.utils.AdConfigManager;
import name.lifelines.app.utils.ThemeManager;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  /**
   * Passed to the fragment unchanged. The other eight providers are instead resolved once per
   * injectMembers call.
   */
  private final Provider<SearchFragmentPresenter> presenterProvider;

  private final Provider<Router> routerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<SubFeedAdapter> subFeedAdapterProvider;

  private final Provider<AdConfigManager> adConfigManagerProvider;

  /**
   * Only keeps references. No provider is called here, so building an injector creates none of the
   * dependencies.
   */
  public SearchFragment_MembersInjector(Provider<SearchFragmentPresenter> presenterProvider,
      Provider<Router> routerProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<Realm> realmProvider, Provider<Bus> busProvider, Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<SubFeedAdapter> subFeedAdapterProvider,
      Provider<AdConfigManager> adConfigManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.realmProvider = realmProvider;
    this.busProvider = busProvider;
    this.picassoProvider = picassoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.subFeedAdapterProvider = subFeedAdapterProvider;
    this.adConfigManagerProvider = adConfigManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor. It takes the providers in the same order.
   */
  public static MembersInjector<SearchFragment> create(
      Provider<SearchFragmentPresenter> presenterProvider, Provider<Router> routerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Realm> realmProvider,
      Provider<Bus> busProvider, Provider<Picasso> picassoProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<SubFeedAdapter> subFeedAdapterProvider,
      Provider<AdConfigManager> adConfigManagerProvider) {
    return new SearchFragment_MembersInjector(presenterProvider, routerProvider, userRepositoryProvider, realmProvider, busProvider, picassoProvider, themeManagerProvider, subFeedAdapterProvider, adConfigManagerProvider);
  }

  /**
   * Every provider except the presenter one is asked for a value on each call. Whether the
   * fragment gets a shared or a fresh instance therefore depends on how each provider is scoped.
   * If a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(SearchFragment instance) {
    // No get() is called here, because the presenter is created later by the fragment through the
    // stored provider.
    injectPresenterProvider(instance, presenterProvider);
    injectRouter(instance, routerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectRealm(instance, realmProvider.get());
    injectBus(instance, busProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectSubFeedAdapter(instance, subFeedAdapterProvider.get());
    injectAdConfigManager(instance, adConfigManagerProvider.get());
  }

  /**
   * Stores the provider rather than a presenter, so each get() the fragment makes is answered by
   * that provider's own scoping.
   */
  public static void injectPresenterProvider(SearchFragment instance,
      Provider<SearchFragmentPresenter> presenterProvider) {
    // Assigns the field directly, so the field must stay non-private and visible from this package
    // for this to compile.
    instance.presenterProvider = presenterProvider;
  }

  public static void injectRouter(SearchFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectUserRepository(SearchFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectRealm(SearchFragment instance, Realm realm) {
    instance.realm = realm;
  }

  public static void injectBus(SearchFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectPicasso(SearchFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectThemeManager(SearchFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectSubFeedAdapter(SearchFragment instance, SubFeedAdapter subFeedAdapter) {
    instance.subFeedAdapter = subFeedAdapter;
  }

  public static void injectAdConfigManager(SearchFragment instance,
      AdConfigManager adConfigManager) {
    instance.adConfigManager = adConfigManager;
  }
}
